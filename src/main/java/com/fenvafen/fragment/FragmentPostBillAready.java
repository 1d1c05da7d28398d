/*
 * Lists the current user's express orders in a pull-to-refresh list, loading them on view
 * creation, on every pull and whenever an EventCenter with code
 * PostBillAreadyAdapter_FragmentPostBillAready arrives. Each successful load replaces the adapter
 * contents and switches between the list and the empty-state view; a non-success code shows the
 * server message instead. Registration with EventBus happens in onCreateView and unregistration in
 * onDestroyView, so the two must stay paired: EventBus rejects registering the same subscriber
 * twice.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvafen.R;
import com.fenvafen.adapter.PostBillAreadyAdapter;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.PostBillAlreadyBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订单：进行中的订单，订单状态变化（事件 11）后刷新
 */
public class FragmentPostBillAready extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View llNoData;
    private PostBillAreadyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_postfinish, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llNoData = view.findViewById(R.id.ll_no_data);
        adapter = new PostBillAreadyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The request sends no paging parameters, so there is nothing further to load.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Registered before the first load, so a status-change event can already trigger a reload
        // while this view exists.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(getContext()));
        getCommonData(params, "http://www.express-service.example:8888/listExpressOrderByUser", new MyJsonCallBack<PostBillAlreadyBean>() {
            @Override
            public void onResponse(PostBillAlreadyBean response) {
                // Called before the code check so the spinner stops on both success and failure
                // replies.
                refreshLayout.finishRefresh();
                if (response.getCode().equals("success")) {
                    // Clearing first means a refresh that returns no orders leaves the adapter
                    // empty rather than showing stale ones.
                    adapter.clearList();
                    // Null and empty are treated alike; zero orders hides the list and shows the
                    // no-data view.
                    boolean empty = response.getExpressOrders() == null || response.getExpressOrders().isEmpty();
                    if (!empty) {
                        adapter.updateList(response.getExpressOrders());
                    }
                    llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.showShort(getContext(), response.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // Also stops the spinner on network or parse failure, else the pull indicator
                // would stay up.
                refreshLayout.finishRefresh();
                error(e);
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload it starts and the view updates that follow run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCode.PostBillAreadyAdapter_FragmentPostBillAready) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
