/*
 * Lists a user's sent express orders in a RecyclerView, binding each row by its order status and
 * wiring the row's buttons to confirmation dialogs and server requests. All rows come from one
 * list, which updateList appends to and clearList empties; both refresh the whole view. On each
 * bind, the order's status decides which views are visible, which image the main button shows and
 * which action it starts, and rows in the four handled statuses open the order's detail screen
 * when tapped. Each action follows the same path: a click opens an AlertDialog, and confirming it
 * shows a loading dialog and sends a request through the inherited getCommonData. The request's
 * callback hides the loading dialog, then shows a toast or opens a screen, and may post an
 * EventBus event.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.activity.EvaluateActivity;
import com.fenvafen.activity.PostBillInfoActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.PostBillAlreadyBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 *寄件数据
 */
public class PostBillAreadyAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the data for every row. Only updateList adds to it and only clearList empties it, and
     * getItemCount reads its size. The positions that the click handlers capture are indexes into
     * this list.
     */
    private List<PostBillAlreadyBean.expressOrders> list = new ArrayList<>();

    /**
     * Dialogs, toasts and screen launches below all use the inherited context field rather than a
     * view's context.
     */
    public PostBillAreadyAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the held rows rather than replacing them, so call clearList first to start a
     * fresh list. For example, 10 held rows plus a page of 5 gives 15 rows. A null or empty
     * argument adds nothing but still triggers a full refresh.
     */
    public void updateList(List<PostBillAlreadyBean.expressOrders> list) {
        if(list != null && list.size() >0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever viewType is, which matches getItemViewType
        // keeping the base value.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sendtasknow_item, parent, false);
        return new PostBillAreadyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PostBillAreadyHolder postBillHolder = (PostBillAreadyHolder) holder;
        postBillHolder.itemView.setTag(position);
        // Resets the height to wrap content on each bind, so the row takes the height of its bound
        // content.
        postBillHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only statuses 0, 1, 2 and 5 have a case. Each case sets the visibility of rlMiss,
        // btnCall, btnCancel and llTimeOut and the image and listener of btnOk, because a recycled
        // holder keeps whatever the previous row set. Any other status leaves the views as they
        // were.
        switch (list.get(position).getOrderStatus()){
            case 0:
                //待抢单
                postBillHolder.ivPackStatus.setBackgroundResource(R.mipmap.ic_packge_waiting_qiang);
                postBillHolder.rlMiss.setVisibility(View.GONE);
                postBillHolder.tvAds.setText("下单时间: " + list.get(position).getCreateTime());
                postBillHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postBillHolder.btnCall.setVisibility(View.GONE);
                postBillHolder.btnCancel.setVisibility(View.GONE);
                postBillHolder.llTimeOut.setVisibility(View.GONE);
                // In this status the main button shows the cancel image and opens the cancel
                // dialog, while the separate text cancel button stays hidden.
                postBillHolder.btnOk.setBackgroundResource(R.mipmap.ic_cancle_order);
                postBillHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkCancel(position);
                    }
                });
                // Passes the whole order object to the detail screen under the key myOrder, so its
                // class must be Serializable. Every handled status sets this same listener.
                postBillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("myOrder", list.get(position));
                        IntentUtils.openActivity(context, PostBillInfoActivity.class, bundle);
                    }
                });
                break;
            case 1:
                //已接单
                postBillHolder.ivPackStatus.setBackgroundResource(R.mipmap.package_wait);
                // Accepted orders show the name from getGetOrderUserName, a star rating and the
                // call controls. The address line shows the receipt verification code in place of
                // the order time.
                postBillHolder.rlMiss.setVisibility(View.VISIBLE);
                postBillHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postBillHolder.tvName.setText(list.get(position).getGetOrderUserName());
                postBillHolder.ratingBar.setVisibility(View.VISIBLE);
                // An empty score shows zero stars. Otherwise the text is parsed as a decimal, such
                // as "4.5".
                if(CheckTextUtil.isEmpty(list.get(position).getScore())){
                    postBillHolder.ratingBar.setRating(0);
                }else {
                    postBillHolder.ratingBar.setRating(Float.valueOf(list.get(position).getScore()));
                }
                postBillHolder.tvAds.setText("收货验证码: " + list.get(position).getExpressVerificationCode());
                postBillHolder.btnCall.setVisibility(View.VISIBLE);
                postBillHolder.btnCancel.setVisibility(View.GONE);
                postBillHolder.llTimeOut.setVisibility(View.GONE);
                // The call button and llCall both dial the number from getGetOrderUserMobileNum,
                // or show a toast when that number is empty, so either tap target behaves the
                // same.
                postBillHolder.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())){
                            IntentUtils.call(context,list.get(position).getGetOrderUserMobileNum());
                        }else {
                            ToastUtil.showShort(context,"没有留下联系方式");
                        }
                    }
                });
                postBillHolder.llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())){
                            IntentUtils.call(context,list.get(position).getGetOrderUserMobileNum());
                        }else {
                            ToastUtil.showShort(context,"没有留下联系方式");
                        }
                    }
                });
                // In this status the main button switches to the confirm-receipt image and routes
                // through toCheckSureOrder.
                postBillHolder.btnOk.setBackgroundResource(R.mipmap.ic_sure_get);
                postBillHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCheckSureOrder(position);
                    }
                });
                postBillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("myOrder", list.get(position));
                        IntentUtils.openActivity(context, PostBillInfoActivity.class, bundle);
                    }
                });break;
            // Binds the same way as status 1 except for the status icon, including the call
            // controls and the confirm-receipt action.
            case 2:
                //到达
                postBillHolder.ivPackStatus.setBackgroundResource(R.mipmap.package_arrive);
                postBillHolder.rlMiss.setVisibility(View.VISIBLE);
                postBillHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postBillHolder.tvName.setText(list.get(position).getGetOrderUserName());
                postBillHolder.ratingBar.setVisibility(View.VISIBLE);
                postBillHolder.llTimeOut.setVisibility(View.GONE);
                if(CheckTextUtil.isEmpty(list.get(position).getScore())){
                    postBillHolder.ratingBar.setRating(0);
                }else {
                    postBillHolder.ratingBar.setRating(Float.valueOf(list.get(position).getScore()));
                }
                postBillHolder.tvAds.setText("收货验证码: " + list.get(position).getExpressVerificationCode());
                postBillHolder.btnCall.setVisibility(View.VISIBLE);
                postBillHolder.btnCancel.setVisibility(View.GONE);
                postBillHolder.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())){
                            IntentUtils.call(context,list.get(position).getGetOrderUserMobileNum());
                        }else {
                            ToastUtil.showShort(context,"没有留下联系方式");
                        }
                    }
                });
                postBillHolder.llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())){
                            IntentUtils.call(context,list.get(position).getGetOrderUserMobileNum());
                        }else {
                            ToastUtil.showShort(context,"没有留下联系方式");
                        }
                    }
                });
                postBillHolder.btnOk.setBackgroundResource(R.mipmap.ic_sure_get);
                postBillHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCheckSureOrder(position);
                    }
                });
                postBillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("myOrder", list.get(position));
                        IntentUtils.openActivity(context, PostBillInfoActivity.class, bundle);
                    }
                });
                break;
            case 5:
                //待激活
                postBillHolder.ivPackStatus.setBackgroundResource(R.mipmap.ic_wating_active);
                postBillHolder.rlMiss.setVisibility(View.GONE);
                postBillHolder.tvAds.setText("下单时间: " + list.get(position).getCreateTime());
                // Only this status shows llTimeOut and the text cancel button. The main button
                // switches to activation.
                postBillHolder.llTimeOut.setVisibility(View.VISIBLE);
                postBillHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postBillHolder.btnCall.setVisibility(View.GONE);
                postBillHolder.btnCancel.setVisibility(View.VISIBLE);
                postBillHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkCancel(position);
                    }
                });
                postBillHolder.btnOk.setBackgroundResource(R.mipmap.ic_btn_active);
                postBillHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCheckActiveOrder(position);
                    }
                });
                postBillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("myOrder", list.get(position));
                        IntentUtils.openActivity(context, PostBillInfoActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Asks for confirmation before reactivating. Only the positive button sends the request; the
     * negative button just dismisses the dialog. The position is the one captured when the row was
     * bound.
     */
    private void toCheckActiveOrder(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否重新激活订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toActiveOrder(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Uses the same dialog pattern as toCheckActiveOrder, calling toSureOrder when confirmed. It
     * is reached from the main button in statuses 1 and 2.
     */
    private void toCheckSureOrder(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认收货？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toSureOrder(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Uses the same dialog pattern, calling cancelOrder when confirmed. It is reached from the
     * main button in status 0 and from the text cancel button in status 5.
     */
    private void checkCancel(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要取消此订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelOrder(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the order id to the activation endpoint and shows a loading dialog until a callback
     * runs. The refresh event is posted after both a success code and a failure code, so listeners
     * hear about either outcome. A network error instead hides the loading dialog and passes the
     * exception to the inherited error method without posting the event.
     */
    private void toActiveOrder(final int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", list.get(position).getId());
        getCommonData(params, "http://api.example:8888/activateOrder", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                // Only the exact code string success counts as success; any other code shows the
                // failure toast.
                if(response.getCode().equals("success")) {
                    ToastUtil.showShort(context, "激活订单成功");
                }else {
                    ToastUtil.showShort(context, "激活订单失败");
                }
                // The event carries the PostBillAreadyAdapter_FragmentPostBillAready code and
                // true, and any subscriber to that code receives it.
                EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    /**
     * Sends the order id with status "4" to the shared status endpoint. Unlike activation, this
     * posts the refresh event only on success; a failure code just shows a toast and leaves the
     * list as it is.
     */
    private void cancelOrder(final int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", list.get(position).getId());
        params.put("status", "4");
        getCommonData(params, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                if(response.getCode().equals("success")) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                }else {
                    ToastUtil.showShort(context, "取消订单失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // Same error path as the other requests: the base callback's handling runs first,
                // then the loading dialog is hidden and the inherited error method receives the
                // exception, which may be null.
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    /**
     * Sends the order id with status "3" to the same endpoint that cancelOrder uses. On success it
     * opens EvaluateActivity with the order id under the key orderId, then posts the refresh
     * event. On a failure code it only shows a toast.
     */
    private void toSureOrder(final int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", list.get(position).getId());
        params.put("status", "3");
        getCommonData(params, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                if(response.getCode().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", list.get(position).getId());
                    // Opens the evaluation screen before the event is posted, so the screen is
                    // launched whether or not anything subscribes to the event.
                    IntentUtils.openActivity(context, EvaluateActivity.class, bundle);
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                }else {
                    ToastUtil.showShort(context, "确认收货失败");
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

    @Override
    public int getItemCount() {
        // The row count is exactly the size of the held list, with no header or footer rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base adapter's view type unchanged, so onCreateViewHolder can safely ignore
        // viewType.
        return super.getItemViewType(position);
    }

    /**
     * Empties the held list, refreshes the view and returns the same list object rather than a
     * copy. A caller that keeps the returned list sees any rows that updateList adds later.
     */
    public List<PostBillAlreadyBean.expressOrders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }

    /**
     * Caches the row's child views once per inflated row, so binds do not repeat findViewById.
     * Each id must match a view of the cast type in list_sendtasknow_item.
     */
    class PostBillAreadyHolder extends RecyclerView.ViewHolder {

        private ImageView ivPackStatus;
        private TextView tvName;
        private TextView tvAds;
        private ImageButton btnCall;
        private ImageButton btnOk;
        private TextView tvMoney;
        /**
         * A star rating view from the ratingstar library. It is shown and given the order's score
         * only in statuses 1 and 2.
         */
        private RatingStarView ratingBar;
        private RelativeLayout rlMiss;
        private LinearLayout llTimeOut;
        /**
         * The text cancel control, which is made visible and given a listener only in status 5.
         */
        private TextView btnCancel;
        /**
         * A second tap target for calling, shown alongside btnCall and given the same dialing
         * listener in statuses 1 and 2.
         */
        private LinearLayout llCall;

        public PostBillAreadyHolder(View itemView) {
            super(itemView);
            this.ivPackStatus = (ImageView) itemView.findViewById(R.id.iv_pack_status);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvAds = (TextView) itemView.findViewById(R.id.tv_ads);
            this.btnCall = (ImageButton) itemView.findViewById(R.id.btn_call);
            this.btnOk = (ImageButton) itemView.findViewById(R.id.btn_ok);
            this.tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            this.ratingBar = (RatingStarView) itemView.findViewById(R.id.rb);
            this.rlMiss = (RelativeLayout) itemView.findViewById(R.id.rl_miss);
            this.llTimeOut = (LinearLayout) itemView.findViewById(R.id.ll_time_out);
            this.btnCancel = (TextView) itemView.findViewById(R.id.btn_cancel);
            this.llCall = (LinearLayout) itemView.findViewById(R.id.ll_call);
        }
    }
}
