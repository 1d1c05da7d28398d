/*
 * Shows the user's wallet log as a list. It binds an empty adapter, requests the log for the
 * stored user id, and fills the adapter from the response. A response whose code is not success
 * leaves the list empty and shows the server's message; network errors go to the activity's error
 * handler.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvafen.R;
import com.fenvafen.adapter.WalletLogAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.WalletLogBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单：余额的收支明细
 */
public class MyBillActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        initTitleBar("账单");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so the response callback can fill it when the data arrives, which happens
        // after onCreate has returned.
        final WalletLogAdapter adapter = new WalletLogAdapter(this);
        recyclerView.setAdapter(adapter);
        RequestParams params = new RequestParams();
        // The user id comes from the values saved through SpUtils; the request is sent once each
        // time the activity is created.
        params.put("userId", SpUtils.getManId(this));
        getCommonData(params, "http://www.courier.example:8888/selectWalletLogByUserId", new MyJsonCallBack<WalletLogBean>() {
            @Override
            public void onResponse(WalletLogBean bean) {
                if (bean.getCode().equals("success")) {
                    adapter.updateList(bean.getData());
                } else {
                    ToastUtil.showShort(MyBillActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }
}
