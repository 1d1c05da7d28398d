/*
 * PopupWindow base that keeps the context it was built with and offers the same POST and GET
 * helpers as BaseActivity. On failure it logs and shows the network toast with that context.
 */
package com.fenvafen.base;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;

import com.fenvafen.httpservice.HttpService;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.ToastUtil;

public class BasePopWin extends PopupWindow {

    /**
     * Held for the failure toast and for subclasses.
     */
    protected Context context;

    public BasePopWin(Context context) {
        super(context);
        this.context = context;
    }

    public <T> void getCommonData(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.post(params, url, callBack);
    }

    public <T> void getCommonDataByGet(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.get(params, url, callBack);
    }

    public void error(Exception e) {
        Log.e(getClass().getSimpleName(), "error", e);
        ToastUtil.showShort(context, "网络连接失败，请稍后重试");
    }
}
