/*
 * Fragment base with the shared POST helper and failure handler.
 */
package com.fenvafen.base;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.fenvafen.httpservice.HttpService;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.ToastUtil;

public class BaseFragment extends Fragment {

    public <T> void getCommonData(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.post(params, url, callBack);
    }

    public void error(Exception e) {
        Log.e(getClass().getSimpleName(), "error", e);
        // A fragment that is not attached has no context, so the toast is skipped while the error
        // is still logged.
        if (getContext() != null) {
            ToastUtil.showShort(getContext(), "网络连接失败，请稍后重试");
        }
    }
}
