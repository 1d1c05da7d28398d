/*
 * Adapter base that stores the context for subclasses and for the failure toast, and offers the
 * shared POST helper. It leaves holder creation, binding and item count to subclasses such as
 * CommonTimeAdapter.
 */
package com.fenvafen.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.fenvafen.httpservice.HttpService;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.ToastUtil;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public <T> void getCommonData(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.post(params, url, callBack);
    }

    public void error(Exception e) {
        Log.e(getClass().getSimpleName(), "error", e);
        ToastUtil.showShort(context, "网络连接失败，请稍后重试");
    }
}
