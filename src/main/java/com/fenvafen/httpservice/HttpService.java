/*
 * Sends requests through one shared OkHttpClient with 15-second connect and read timeouts: post
 * encodes RequestParams as a form body, get appends them as query parameters, and both hand off to
 * enqueue. enqueue runs the call asynchronously, parses a successful body with the shared Gson
 * into the type the callback reports, and posts either onResponse or onError to the main-thread
 * Handler. Entries with null values are skipped in both paths.
 */
package com.fenvafen.httpservice;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求：getCommonData 以表单 POST，getCommonDataByGet 以 GET 带查询参数
 */
public class HttpService {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Public so other code can parse with the same settings; the date format affects Date fields
     * only.
     */
    public static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * Bound to the main looper so callbacks may touch views directly.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static <T> void post(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    public static <T> void get(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        // The url must be a valid http or https URL: HttpUrl.parse returns null otherwise and
        // newBuilder then throws.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    private static <T> void enqueue(Request request, final MyJsonCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // A non-2xx status becomes an IOException so it reaches onError through the
                    // same catch as parse failures; a 404 arrives as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing runs on OkHttp's worker thread; only the finished object crosses to
                    // the main thread.
                    final T t = gson.fromJson(response.body().string(), callBack.getType());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(t);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(call, response, e);
                        }
                    });
                } finally {
                    // Closed in finally whether or not the body was read, so the connection is
                    // released on every path; the onError runnable still receives this closed
                    // response.
                    response.close();
                }
            }
        });
    }
}
