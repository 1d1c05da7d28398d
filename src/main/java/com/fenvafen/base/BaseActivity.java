/*
 * Common base for screens. It registers each instance with ActivityCollector from onCreate until
 * onDestroy and wires the shared title bar. It also passes requests to HttpService by POST or GET,
 * with a shared failure handler.
 */
package com.fenvafen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.httpservice.HttpService;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only here, so it is null until onCreate runs.
        mContext = this;
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 标题栏：标题文字，左侧返回
     */
    protected void initTitleBar(String title) {
        // The content view must already be set and contain tv_title_name and lin_back. Otherwise
        // the lookups return null and setText fails.
        TextView tvTitle = findViewById(R.id.tv_title_name);
        tvTitle.setText(title);
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Logged in means the stored user id is not empty.
     */
    public boolean isLogin() {
        return !CheckTextUtil.isEmpty(SpUtils.getManId(this));
    }

    public <T> void getCommonData(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.post(params, url, callBack);
    }

    public <T> void getCommonDataByGet(RequestParams params, String url, MyJsonCallBack<T> callBack) {
        HttpService.get(params, url, callBack);
    }

    /**
     * Logs the exception under the subclass's simple name and shows a generic network-failure
     * toast. The callbacks pass e through as given.
     */
    public void error(Exception e) {
        Log.e(getClass().getSimpleName(), "error", e);
        ToastUtil.showShort(this, "网络连接失败，请稍后重试");
    }
}
