/*
 * Shows a paged list of orders fetched from a server for the user id kept in SpUtils. onCreateView
 * binds the views, registers for EventBus events, sets up the list and its pull gestures, and then
 * loads page 1. Pull-to-refresh and the reload event both reset page to 1 and replace the
 * adapter's contents. Load-more first increments page and appends the result. The page field is
 * the only state shared between the two paths, so each failure path of load-more steps it back
 * down.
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
import com.fenvafen.adapter.PostBillFinishAdapter;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.PostOrderFinishBean;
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

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPostFinish extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Created in initView, which runs before the first request, so every response callback finds
     * it set.
     */
    private PostBillFinishAdapter postBillFinishAdapter;
    /**
     * A 1-based page number sent as the "page" parameter. For example, if a load-more for page 3
     * fails, page returns to 2, and the next swipe asks for page 3 again.
     */
    private int page = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_postfinish,null);
        ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroyView, so events are handled only while this view
        // exists.
        EventBus.getDefault().register(this);
        // initView must come before initDataExpress, because the response callbacks use the
        // adapter and the refresh layout that it sets up.
        initView();
        initDataExpress();
        return view;
    }

    /**
     * Fetches the current page and replaces the whole list with it. Every caller either relies on
     * the initial value of 1 or sets page to 1 just before calling.
     */
    private void initDataExpress() {
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getContext()));
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/listExpressOrderEndingByUser", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                // The refresh indicator is stopped first, whatever the outcome, so a failed or
                // empty reply never leaves it spinning.
                refreshLayout.finishRefresh();
                if (response.getCode().equals("success")){
                    if(response.getOrders()!=null&&!response.getOrders().isEmpty()){
                        ll_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Clearing before updating makes a refresh replace the rows instead of
                        // appending duplicates of page 1.
                        postBillFinishAdapter.clearList();
                        postBillFinishAdapter.updateList(response.getOrders());
                    }else {
                        // A null or empty order list swaps the RecyclerView for the no-data
                        // placeholder.
                        ll_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }else {
                    // On a non-success code the list stays as it was, and only the server's
                    // message is shown.
                    ToastUtil.showShort(getContext(),response.getMessage());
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        postBillFinishAdapter = new PostBillFinishAdapter(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(postBillFinishAdapter);

        // Load-more is not offered until the loaded rows fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by finishLoadmoreWithNoMoreData, so paging can
                // resume after a refresh.
                FragmentPostFinish.this.refreshLayout.setLoadmoreFinished(false);
                page = 1;
                initDataExpress();
            }
        });

        // 上拉加载更多监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and the callbacks undo this when the
                // request does not succeed.
                page++;
                loadMoreExpressData();
            }
        });
    }

    /**
     * Same request as initDataExpress, but the rows are appended without clearing, so earlier
     * pages stay visible.
     */
    private void loadMoreExpressData() {
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getContext()));
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/listExpressOrderEndingByUser", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                refreshLayout.finishRefresh();
                if (response.getCode().equals("success")){
                    if(response.getOrders()!=null&&!response.getOrders().isEmpty()){
                        refreshLayout.finishLoadmore();
                        postBillFinishAdapter.updateList(response.getOrders());
                    }else {
                        // An empty page marks the end of the data. Load-more stays off until the
                        // next refresh resets it.
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }else {
                    // Rolls the page back so that a retry asks for the same page again.
                    page--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    ToastUtil.showShort(getContext(),response.getMessage());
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
    public void onEventMainThread(EventCenter eventCenter){
        // Reacts only to this event code. Its data is cast to boolean, and true reloads from page
        // 1.
        if (eventCenter.getEventCode() == EventCode.PostBillFinishAdapter_FragmentPostFinish){
            if (eventCenter != null) {
                if ((boolean) eventCenter.getData()) {
                    page = 1;
                    initDataExpress();
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
