/*
 * Lists the two membership options, 年卡 and 月卡, in a RecyclerView and closes itself when a purchase
 * succeeds. It registers with the default EventBus when created and unregisters when destroyed. In
 * between, it reacts only to the event code that PayVipActivity posts after a successful payment.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvafen.R;
import com.fenvafen.adapter.MyVipAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

/**
 * 开通会员：年卡、月卡，支付成功后关闭
 */
public class JoinVipActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        initTitleBar("开通会员");
        // Registration here is paired with unregister in onDestroy, so the bus stops holding this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyVipAdapter adapter = new MyVipAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.updateList(Arrays.asList("年卡", "月卡"));
    }

    /**
     * MAIN delivery runs finish on the UI thread even if the event is posted from another thread;
     * events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCode.PayVipActivity_JoinVipActivity) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
