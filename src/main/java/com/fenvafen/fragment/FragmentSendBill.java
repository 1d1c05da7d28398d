/*
 * Lists orders from getOrdersByStatus for the stored user id, always with status "1", and supports
 * an optional time-slot filter. There are four request methods in two pairs. initDataExpress and
 * toFilter replace the list. loadMoreExpressData and toFilterLoadMore append to it. Whether
 * timeStr is null decides which pair pull-to-refresh and load-more use. The filter is set by a
 * ListTimeAdapter_FragmentPostBill event and cleared by a Clear event. Clicking rl_filter opens a
 * CommonPopWin of time slots, chosen by a stored flag. The shared page counter follows the same
 * increment-then-roll-back rule in both load-more methods.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.adapter.SendBillAdapter;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.PopupWindow.CommonPopWin;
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

public class FragmentSendBill extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_btn_run)
    LinearLayout ll_btn_run;
    @BindView(R.id.running)
    ImageButton running;
    @BindView(R.id.take_package)
    ImageButton takePackage;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_time_filter)
    TextView tv_time_filter;
    @BindView(R.id.ll_btn_take)
    LinearLayout ll_btn_take;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.fund_right)
    ImageView fund_right;
    private SendBillAdapter sendBillAdapter;
    /**
     * Holds only the most recent page's orders, because every callback overwrites it. The
     * accumulated rows live in the adapter.
     */
    private List<PostOrderFinishBean.orders> expressOrders = new ArrayList<>();
    /**
     * A 1-based page number. It is reset to 1 before each replacing load, incremented before each
     * appending load, and decremented when an appending load fails.
     */
    private int page = 1;
    /**
     * Null means no filter. A non-null value is sent as "dateStr" and routes refresh and load-more
     * to the filtered methods.
     */
    private String timeStr;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendbill,null);
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        initViews();
        initDataExpress();
        return view;
    }

    /**
     * Loads the first page without a dateStr parameter and replaces the list. It is used for the
     * initial load, for an unfiltered refresh, and after the reload and Clear events.
     */
    private void initDataExpress() {
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getActivity()));
        params.put("status","1");
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/getOrdersByStatus", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                refreshLayout.finishRefresh();
                // The count label is set before the code is checked, so it updates even on a
                // non-success reply. For example, a count of 5 displays as "(5个)".
                tv_num.setText("("+response.getCount()+"个)");
                if (response.getCode().equals("success")){
                    expressOrders = response.getOrders();
                    if (expressOrders.size()>0){
                        ll_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Clear before update so that a reload replaces the page-1 rows instead of
                        // duplicating them.
                        sendBillAdapter.clearList();
                        sendBillAdapter.updateList(expressOrders);
                    }else {
                        // When there are no orders, the placeholder is shown in place of the list.
                        ll_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                }else {
                    // A non-success reply keeps the current rows and shows only the server
                    // message.
                    ToastUtil.showShort(getContext(),response.getMessage());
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

    /**
     * Fetches the page that onLoadmore has just incremented and appends it to the adapter.
     */
    private void loadMoreExpressData() {
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getActivity()));
        params.put("status","1");
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/getOrdersByStatus", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                refreshLayout.finishRefresh();
                tv_num.setText("("+response.getCount()+"个)");
                if (response.getCode().equals("success")){
                    expressOrders = response.getOrders();
                    if (expressOrders.size()>0){
                        refreshLayout.finishLoadmore();
                        sendBillAdapter.updateList(expressOrders);
                    }else {
                        // An empty page turns load-more off until a refresh calls
                        // setLoadmoreFinished(false).
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }else {
                    // Steps back so that the next swipe asks for the same page again.
                    page--;
                    refreshLayout.finishLoadmore();
                    ToastUtil.showShort(getContext(),response.getMessage());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        sendBillAdapter = new SendBillAdapter(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sendBillAdapter);

        // Load-more is not offered until the loaded rows fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state, so that paging works again after the
                // refresh.
                FragmentSendBill.this.refreshLayout.setLoadmoreFinished(false);
                page = 1;
                // A refresh keeps the active time filter and reloads its first page, instead of
                // dropping back to the unfiltered list.
                if (timeStr!=null){
                    toFilter(timeStr);
                }else {
                    initDataExpress();
                }
            }
        });

        // 上拉加载更多监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request is chosen. Both appending methods
                // decrement it again on failure.
                page++;
                if (timeStr!=null){
                    toFilterLoadMore(timeStr);
                }else {
                    loadMoreExpressData();
                }
            }
        });
    }
    //筛选后加载更多
    private void toFilterLoadMore(String timeStr) {
        // Same as loadMoreExpressData, except that the chosen time slot is sent as "dateStr".
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getActivity()));
        params.put("status","1");
        params.put("dateStr",timeStr);
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/getOrdersByStatus", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                refreshLayout.finishRefresh();
                tv_num.setText("("+response.getCount()+"个)");
                if (response.getCode().equals("success")){
                    expressOrders = response.getOrders();
                    if (expressOrders.size()>0){
                        refreshLayout.finishLoadmore();
                        sendBillAdapter.updateList(expressOrders);
                    }else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }else {
                    page--;
                    refreshLayout.finishLoadmore();
                    ToastUtil.showShort(getContext(),response.getMessage());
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
    public void onEventMainThread(EventCenter eventCenter){
        // Reloads the unfiltered first page when the event's boolean data is true. timeStr is left
        // unchanged, so the next refresh or load-more returns to the filtered requests.
        if (eventCenter.getEventCode() == EventCode.SendBillAdapter_FragmentSendBill){
            if (eventCenter != null) {
                if ((boolean) eventCenter.getData()) {
                    page = 1;
                    initDataExpress();
                }
            }
        }
        //按时间筛选
        if (eventCenter.getEventCode() == EventCode.ListTimeAdapter_FragmentPostBill){
            if (eventCenter != null) {
                // The data is cast to String. A null value clears the filter without sending any
                // request.
                timeStr = (String) eventCenter.getData();
                if (timeStr != null){
                    tv_time_filter.setText(timeStr);
                    // Sets the arrow icon back to the collapsed image once a slot is chosen.
                    fund_right.setBackgroundResource(R.mipmap.down_select);
                    page = 1;
                    // A new filter always starts from page 1 and replaces the list.
                    toFilter(timeStr);
                }
            }
        }
        //重置筛选
        if (eventCenter.getEventCode() == EventCode.Clear){
            if (eventCenter != null) {
                if ((boolean) eventCenter.getData()) {
                    // The reset clears the label, the filter and the page, and then reloads the
                    // unfiltered list.
                    tv_time_filter.setText("");
                    timeStr = null;
                    page = 1;
                    initDataExpress();
                }
            }
        }

    }

    /**
     * Like initDataExpress, but sends dateStr and replaces the list with the first page of the
     * filtered results.
     */
    private void toFilter(String dateStr) {
        RequestParams params = new RequestParams();
        params.put( "userId",SpUtils.getManId(getActivity()));
        params.put("status","1");
        params.put("dateStr",dateStr);
        params.put("page",String.valueOf(page));
        getCommonData(params, "http://www.express-service.example:8888/getOrdersByStatus", new MyJsonCallBack<PostOrderFinishBean>() {
            @Override
            public void onResponse(PostOrderFinishBean response) {
                refreshLayout.finishRefresh();
                tv_num.setText("("+response.getCount()+"个)");
                if (response.getCode().equals("success")){
                    expressOrders = response.getOrders();
                    if (expressOrders.size()>0){
                        ll_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        sendBillAdapter.clearList();
                        sendBillAdapter.updateList(expressOrders);
                    }else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtil.showShort(getContext(),response.getMessage());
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

    /**
     * Builds two fixed slot lists, and the stored flag chooses between them. An empty or missing
     * flag shows a toast and opens no popup. "0" shows schoolTimes, and "1" shows officeTimes. Any
     * other value does nothing.
     */
    @OnClick(R.id.rl_filter)
    public void onViewClicked() {
        List<String> officeTimes = new ArrayList<>();
        List<String> schoolTimes = new ArrayList<>();
        schoolTimes.add("10:00-11:00");
        schoolTimes.add("11:00-12:00");
        schoolTimes.add("12:00-13:00");
        schoolTimes.add("14:00-15:00");
        schoolTimes.add("15:00-16:00");
        schoolTimes.add("16:00-17:00");
        schoolTimes.add("17:00-18:00");
        schoolTimes.add("18:00-19:00");
        officeTimes.add("09:30-10:30");
        officeTimes.add("10:30-11:30");
        officeTimes.add("13:00-14:00");
        officeTimes.add("14:00-15:00");
        officeTimes.add("15:00-16:00");
        officeTimes.add("16:00-17:00");
        officeTimes.add("17:00-18:00");
        // TextUtils.isEmpty is true for both null and "", so the equals calls below only run on a
        // non-empty value.
        if (TextUtils.isEmpty(SpUtils.getFlagAddresss(getActivity()))) {
            ToastUtil.showLong(getActivity(), "暂未分配配送区域");
        }else if (SpUtils.getFlagAddresss(getActivity()).equals("0")){
            CommonPopWin commonPopWin = new CommonPopWin(getActivity(), schoolTimes);
            commonPopWin.showAsDropDown(rlFilter);
            commonPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The arrow shows the expanded image while the popup is open, and the dismiss listener
            // restores the collapsed one.
            fund_right.setBackgroundResource(R.mipmap.up_select);
            commonPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fund_right.setBackgroundResource(R.mipmap.down_select);
                }
            });
        }else if (SpUtils.getFlagAddresss(getActivity()).equals("1")){
            CommonPopWin commonPopWin = new CommonPopWin(getActivity(), officeTimes);
            commonPopWin.showAsDropDown(rlFilter);
            commonPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            fund_right.setBackgroundResource(R.mipmap.up_select);
            commonPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fund_right.setBackgroundResource(R.mipmap.down_select);
                }
            });
        }


    }
}
