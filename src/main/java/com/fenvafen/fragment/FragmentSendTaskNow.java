/*
 * Shows the user's orders with status 2 from the getOrdersByStatus endpoint in a pull-to-refresh
 * list. Pull-down reloads page 1 and replaces the rows; pull-up requests the next page and appends
 * it. The fragment also listens on EventBus for three codes: a reload request, a bitmap to show in
 * an ImageLoaderDialog, and a close request that dismisses that dialog and reloads. These
 * callbacks share the page field, the last response list and the dialog. Registration happens in
 * onCreateView and is undone in onDestroyView.
 */
package com.fenvafen.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.adapter.SendBillNowAdapter;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.dialog.ImageLoaderDialog;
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

public class FragmentSendTaskNow extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SendBillNowAdapter sendBillNowAdapter;
    /**
     * Holds only the orders from the last successful response; the adapter keeps the rows actually
     * shown.
     */
    private List<PostOrderFinishBean.orders> expressOrders = new ArrayList<>();
    /**
     * Last requested page, starting at 1. A pull-up raises it first and a failed load lowers it
     * again, so if pages 1 and 2 loaded and page 3 failed, it is back at 2.
     */
    private int page = 1;    //页码
    /**
     * Set when a ShowQRcode event opens the dialog, and used again by FinishQR_AND_Refresh to
     * dismiss it.
     */
    private ImageLoaderDialog imageLoaderDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendtasknow, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initDataExpress();
        return view;
    }

    private void initDataExpress() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SpUtils.getManId(getActivity()));
        // Both this loader and loadMoreExpressData ask only for orders with status 2.
        requestParams.put("status", "2");
        requestParams.put("page", String.valueOf(page));
        String url = "http://api.example:8888/getOrdersByStatus";
        getCommonData(requestParams, url, new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean postOrderFinishBean) {
                // Stops the refresh spinner before the code check so it ends on both success and
                // server error.
                refreshLayout.finishRefresh();
                if (postOrderFinishBean.getCode().equals("success")) {
                    expressOrders = postOrderFinishBean.getOrders();
                } else {
                    ToastUtil.showShort(getContext(), postOrderFinishBean.getMessage());
                    return;
                }
                if (expressOrders.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Clearing first means a refresh replaces the rows instead of adding page 1
                    // after the old ones.
                    sendBillNowAdapter.clearList();
                    sendBillNowAdapter.updateList(expressOrders);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    // An empty first page hides the list and shows the no-data view.
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        sendBillNowAdapter = new SendBillNowAdapter(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sendBillNowAdapter);
        // Pull-up stays disabled while the rows do not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data state left by an earlier empty page, so pull-up works
                // again after a refresh.
                FragmentSendTaskNow.this.refreshLayout.setLoadmoreFinished(false);
                page = 1;
                initDataExpress();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so loadMoreExpressData sends the next page number.
                page++;
                loadMoreExpressData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private void loadMoreExpressData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SpUtils.getManId(getActivity()));
        requestParams.put("status", "2");
        requestParams.put("page", String.valueOf(page));
        String url = "http://api.example:8888/getOrdersByStatus";
        getCommonData(requestParams, url, new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean postOrderFinishBean) {
                refreshLayout.finishRefresh();
                if (postOrderFinishBean.getCode().equals("success")) {
                    expressOrders = postOrderFinishBean.getOrders();
                } else {
                    // Rolls back the increment made in onLoadmore so the same page is requested
                    // next time.
                    page--;
                    refreshLayout.finishLoadmore();
                    ToastUtil.showShort(getContext(), postOrderFinishBean.getMessage());
                    return;
                }
                if (expressOrders.size() > 0) {
                    refreshLayout.finishLoadmore();
                    sendBillNowAdapter.updateList(expressOrders);
                } else {
                    // Ends pull-up until the next refresh calls setLoadmoreFinished(false).
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                page--;
                error(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventCenter cevent) {
        if (cevent.getEventCode() == EventCode.SendBillNowAdapter_FragmentSendTaskNow) {                  //重新加载数据
            // The payload is cast to boolean, so events with this code must carry a Boolean; false
            // does nothing.
            if ((boolean) cevent.getData()) {
                page = 1;
                initDataExpress();
            }
        }
        if (cevent.getEventCode() == EventCode.ShowQRcode) {                  //查看大图
            // A null bitmap is ignored and no dialog opens.
            Bitmap bitmap = (Bitmap) cevent.getData();
            if (bitmap != null) {
                imageLoaderDialog = new ImageLoaderDialog(getActivity(), bitmap);
                imageLoaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A ColorDrawable of 0 is fully transparent, so only the dialog's content is
                // drawn.
                imageLoaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                imageLoaderDialog.show();
                // Lets the back key close the dialog as well.
                imageLoaderDialog.setCancelable(true);
            }
        }
        if (cevent.getEventCode() == EventCode.FinishQR_AND_Refresh) {                  //点击关闭
            // This code's payload must also be a Boolean; only true closes the dialog and reloads.
            boolean bitmap = (boolean) cevent.getData();
            if (bitmap) {
                // Dismisses the dialog opened by the last ShowQRcode event, so this event is
                // expected only after such a dialog exists.
                imageLoaderDialog.dismiss();
                page = 1;
                initDataExpress();
            }
        }
    }
}
