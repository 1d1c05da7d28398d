/*
 * Base for the callbacks HttpService fills: getType recovers T from the subclass declaration so
 * Gson knows what to build, onResponse receives the parsed value, and onError by default only logs
 * the failure with the request URL.
 */
package com.fenvafen.httpservice;

import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求回调：应答的 JSON 按子类声明的泛型解析，在主线程回调
 */
public abstract class MyJsonCallBack<T> {

    public abstract void onResponse(T t);

    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
        Log.e("MyJsonCallBack", "request failed: " + (call == null ? "" : call.request().url()), e);
    }

    /** 子类声明的 T */
    Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // Reached when the direct superclass is not parameterized, such as a subclass of a
        // subclass; Gson then builds plain maps and lists.
        return Object.class;
    }
}
