/*
 * Shows the user's finished express orders in a pull-to-refresh list, loading them page by page
 * from the listExpressOrderEndingByGetOrderUser endpoint. onCreateView binds the views, registers
 * with EventBus, sets up the list and refresh callbacks in initView, and then fetches page 1.
 * Pull-down resets page to 1 and replaces the rows through initDataExpress. Pull-up increments
 * page and appends rows through loadMoreExpressData, which steps page back on failure. An EventBus
 * event with a true payload also reloads from page 1.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.adapter.SendBillFinishAdapter;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.ExpressOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSendFinish extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SendBillFinishAdapter sendBillFinishAdapter;
    /**
     * Holds only the orders from the latest successful response, not every row on screen. Each
     * response replaces it, and it is then handed to the adapter.
     */
    private List<ExpressOrderFinishBean.orders> orders = new ArrayList<>();
    /**
     * Last requested page, starting at 1. For example, after two pull-ups it is 3, and if that
     * third load fails it goes back to 2.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendfinish, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initView();
        initDataExpress();
        return view;
    }

    /**
     * Loads the page held in page, which callers set to 1 first. It then replaces the adapter's
     * rows, or shows the empty placeholder when the page has no orders.
     */
    private void initDataExpress() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SpUtils.getManId(getContext()));
        requestParams.put("page", String.valueOf(page));
        String url = "http://api.example:8888/listExpressOrderEndingByGetOrderUser";
        getCommonData(requestParams, url, new MyJsonCallBack<ExpressOrderFinishBean>() {
            @Override
            public void onResponse(ExpressOrderFinishBean expressOrderFinishBean) {
                // Ends the pull-down spinner before the code is checked, so it stops on server
                // errors too.
                refreshLayout.finishRefresh();
                if (expressOrderFinishBean.getCode().equals("success")) {
                    orders = expressOrderFinishBean.getOrders();
                } else {
                    ToastUtil.showShort(getContext(), expressOrderFinishBean.getMessage());
                    // On a non-success code the old rows stay on screen and only the server
                    // message is shown.
                    return;
                }
                if (orders.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Clearing before adding makes a refresh replace the rows instead of stacking
                    // page 1 on top of the earlier results.
                    sendBillFinishAdapter.clearList();
                    sendBillFinishAdapter.updateList(orders);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefresh();
                error(e);
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        sendBillFinishAdapter = new SendBillFinishAdapter(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sendBillFinishAdapter);
        // Keeps pull-up loading from firing while the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables pull-up, which finishLoadmoreWithNoMoreData may have switched off
                // after an empty page.
                FragmentSendFinish.this.refreshLayout.setLoadmoreFinished(false);
                page = 1;
                initDataExpress();
            }
        });//下拉刷新

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadMoreExpressData sends the next page
                // number; it is decremented again if that request fails.
                page++;
                loadMoreExpressData();
            }
        });
    }

    private void loadMoreExpressData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SpUtils.getManId(getContext()));
        requestParams.put("page", String.valueOf(page));
        String url = "http://api.example:8888/listExpressOrderEndingByGetOrderUser";
        getCommonData(requestParams, url, new MyJsonCallBack<ExpressOrderFinishBean>() {
            @Override
            public void onResponse(ExpressOrderFinishBean expressOrderFinishBean) {
                refreshLayout.finishRefresh();
                if (expressOrderFinishBean.getCode().equals("success")) {
                    orders = expressOrderFinishBean.getOrders();
                } else {
                    // Undoes the increment from onLoadmore so the next pull-up asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    ToastUtil.showShort(getContext(), expressOrderFinishBean.getMessage());
                    return;
                }
                if (orders.size() > 0) {
                    refreshLayout.finishLoadmore();
                    // Appends to the existing rows, since this path never calls clearList.
                    sendBillFinishAdapter.updateList(orders);
                } else {
                    // An empty page marks the list as finished, and it stays that way until a
                    // pull-down resets it.
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }

            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                error(e);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventCenter cevent) {
        if (cevent.getEventCode() == EventCode.SendBillFinishAdapter_FragmentSendFinish){                  //重新加载数据
            // The payload is cast to boolean, so events with this code must carry a Boolean; only
            // true triggers a reload from page 1.
            if ((boolean) cevent.getData()){
                page = 1;
                initDataExpress();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
