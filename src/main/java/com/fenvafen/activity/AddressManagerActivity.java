/*
 * Shows the addresses saved for the user id kept in preferences, in a pull-to-refresh list, and
 * lets the user add more up to five. On creation it registers with the default EventBus, binds
 * views, sets up the list and refresh control, then loads the list. The same request runs on
 * pull-to-refresh and when an add-address event asks for a reload. Each successful response
 * replaces the shared ads list and adsCount, which switch between the empty placeholder and the
 * list and gate the add button.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.adapter.AddressRecycleAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.AddressListBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.btn_add_ads)
    Button btnAddAds;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the intent in initViews, before any request is sent, and passed to the adapter on
     * every list update.
     */
    private boolean chooseAds;

    private AddressRecycleAdapter adsAdapter;
    private List<AddressListBean.Addresses> ads = new ArrayList<>();
    /**
     * Count from the last successful load. A failed request or a non-success code leaves it
     * unchanged, and onViewClicked compares it with 5.
     */
    private int adsCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressmanager);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initViews must run before initData, because the response handler calls
        // adsAdapter.updateList and the adapter is created in initViews.
        initViews();
        initData();
    }
    /**
     * Sends the same request as initData, but ends the pull-down animation instead of a loading
     * dialog.
     */
    private void refreshData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(getApplicationContext()));
        getCommonData(params, "http://www.express-app.example:8888/listFullAddress", new MyJsonCallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean response) {
                // Called before the code check, so the spinner stops on success and on a
                // server-reported failure alike.
                refreshLayout.finishRefresh();
                if (response.getCode().equals("success")) {
                    ads = response.getAddresses();
                    // An empty list shows the no-data layout. A list of, say, 3 addresses sets
                    // adsCount to 3, shows the list and passes it to the adapter with chooseAds.
                    if (ads.isEmpty() || ads.size() <= 0) {
                        adsCount = 0;
                        ll_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adsCount = ads.size();
                        ll_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adsAdapter.updateList(ads, chooseAds);
                    }
                } else {
                    // Non-success codes leave ads, adsCount and the views as they were and only
                    // show the server's message.
                    ToastUtil.showShort(getApplicationContext(), response.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefresh();
                // Stops the refresh first, then hands the exception to the inherited error
                // handler.
                error(e);
            }
        });
    }
    /**
     * Used for the first load and for event-triggered reloads. It shows a loading dialog, which
     * both callbacks dismiss.
     */
    private void initData() {

        ShowDialogUtils.showLoading(this);
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(getApplicationContext()));
        getCommonData(params, "http://www.express-app.example:8888/listFullAddress", new MyJsonCallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean response) {
                ShowDialogUtils.loadingDisMiss();
                if (response.getCode().equals("success")) {
                    ads = response.getAddresses();
                    if (ads.isEmpty() || ads.size() <= 0) {
                        adsCount = 0;
                        ll_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adsCount = ads.size();
                        ll_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adsAdapter.updateList(ads, chooseAds);
                    }
                } else {
                    ToastUtil.showShort(getApplicationContext(), response.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    private void initViews() {
        initTitleBar("地址管理");

        // Defaults to false when the caller passes no extra.
        chooseAds = getIntent().getBooleanExtra("chooseAds", false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adsAdapter = new AddressRecycleAdapter(AddressManagerActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adsAdapter);

        // Only pull-down refresh is enabled. The request sends just the user id, with no paging
        // parameters.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }
    //添加地址
    @OnClick(R.id.btn_add_ads)
    void onViewClicked() {
        // The limit depends on the count from the last load. With 5 loaded addresses, a toast
        // appears and AddAddressActivity is not opened.
        if (adsCount==5){
            ToastUtil.show(this,"最多添加5个地址",2);
            return;
        }
        IntentUtils.openActivity(this, AddAddressActivity.class);
    }
    /**
     * 刷新列表或关闭页面
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        // An add-address event carries a Bundle. A true Refresh flag reloads through initData, so
        // the loading dialog appears.
        if (event.getEventCode() == EventCode.AddAddressActivity_AddressManagerActivity) {
            if (event != null) {
                Bundle b = (Bundle) event.getData();
                boolean refresh = b.getBoolean("Refresh");
                if(refresh) {
                    initData();
                }
            }
        }
        // An adapter event carries a Boolean. True closes this screen.
        if (event.getEventCode() == EventCode.AddressRecycleAdapter_AddressManagerActivity) {
            if (event != null) {
                boolean finish = (Boolean) event.getData();
                if(finish) {
                    finish();
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
