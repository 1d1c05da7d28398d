/*
 * Shows express orders as rows whose icon and actions depend on order status, and drives the
 * confirm-receipt flow. updateList appends orders and clearList empties them; onBindViewHolder
 * binds statuses 1 and 2, wiring call, scan and detail taps. The confirm button launches a QR
 * scanner through the host Activity, whose result arrives with REQUEST_CODE_SCAN. toOverOrder asks
 * the user to confirm, and toSureOrder sends the order id with status "3", then on a "success"
 * reply opens the evaluation screen and posts two EventBus events.
 */
package com.fenvafen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.activity.EvaluateActivity;
import com.fenvafen.activity.OrderInfoActivity;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PostBillAlreadyAdapter extends BaseRecyclerAdapter {

    /**
     * Orders in display order; every listener below indexes into it by the position captured at
     * bind time.
     */
    private List<PostBillAlreadyBean.expressOrders> list = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult in toScan; the host Activity's
     * onActivityResult has to check for 111 to pick up the scan result.
     */
    private int REQUEST_CODE_SCAN = 111;

    public PostBillAlreadyAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces; a null or empty list adds nothing but still refreshes the
     * view.
     */
    public void updateList(List<PostBillAlreadyBean.expressOrders> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_post_already_item, parent, false);
        return new PostBillAlreadyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PostBillAlreadyHolder postHolder = (PostBillAlreadyHolder) holder;
        postHolder.itemView.setTag(position);
        // Reset before the switch because the default branch sets height to 0; without this, a
        // holder collapsed for an unknown status would stay collapsed after being rebound to
        // status 1 or 2.
        postHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;

        // Only statuses 1 and 2 are bound. Any other status gets no height, so a recycled holder
        // shows nothing of another order.
        switch (list.get(position).getOrderStatus()) {
            case 1:
                postHolder.ivPackStatus.setBackgroundResource(R.mipmap.package_wait);
                // The commission is shown as the bean returns it, prefixed with the currency sign,
                // with no formatting or rounding here.
                postHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postHolder.tvName.setText("配送员:" + list.get(position).getGetOrderUserName());
                postHolder.tvTime.setText(list.get(position).getCreateTime());
                postHolder.tvAds.setText(list.get(position).getUserAddress());
                // The button and the surrounding layout get the same handler, so either tap area
                // dials the number from getGetOrderUserMobileNum.
                postHolder.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When CheckTextUtil reports the number empty, the user gets a toast and
                        // no call is started.
                        if (CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                            ToastUtil.showShort(context, "没有留下联系方式");
                        } else {
                            IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                        }
                    }
                });

                postHolder.llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                            ToastUtil.showShort(context, "没有留下联系方式");
                        } else {
                            IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                        }
                    }
                });

                // Both bound statuses use this icon, and the button opens the scanner rather than
                // confirming receipt directly.
                postHolder.btnOk.setBackgroundResource(R.mipmap.ic_sure_get);
                postHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toScan();
                    }
                });

                // A tap anywhere else on the row opens the order details.
                postHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The order is passed to OrderInfoActivity under "orderInfo".
                        bundle.putSerializable("orderInfo", list.get(position));
                        IntentUtils.openActivity(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            // Status 2 differs from status 1 only in the status icon; every other view and
            // listener is bound identically.
            case 2:
                // Status 2 shows the arrived icon.
                postHolder.ivPackStatus.setBackgroundResource(R.mipmap.package_arrive);
                postHolder.tvMoney.setText("￥" + list.get(position).getExpressCommission());
                postHolder.tvName.setText("配送员:" + list.get(position).getGetOrderUserName());
                postHolder.tvTime.setText(list.get(position).getCreateTime());
                postHolder.tvAds.setText(list.get(position).getUserAddress());
                postHolder.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                            ToastUtil.showShort(context, "没有留下联系方式");
                        } else {
                            IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                        }
                    }
                });
                postHolder.llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                            ToastUtil.showShort(context, "没有留下联系方式");
                        } else {
                            IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                        }
                    }
                });

                postHolder.btnOk.setBackgroundResource(R.mipmap.ic_sure_get);
                postHolder.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toScan();
                    }
                });

                postHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderInfo", list.get(position));
                        IntentUtils.openActivity(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            default:
                postHolder.itemView.getLayoutParams().height = 0;
                break;
        }

    }


    /**
     * Requires context to be an Activity, because startActivityForResult is an Activity method;
     * any other Context fails with a ClassCastException at the cast below.
     */
    private void toScan() {
        Intent intent = new Intent(context, CaptureActivity.class);
        /*ZxingConfig是配置类
         *可以设置是否显示底部布局，闪光灯，相册，
         * 是否播放提示音  震动
         * 设置扫描框颜色等
         * */
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.white);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
        config.setFullScreenScan(false);//是否全屏扫描
        config.setShowbottomLayout(false);//扫描框下方的布局是否显示（相册和灯光）
        intent.putExtra("zxingConfig", config);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Only the positive button proceeds, calling toSureOrder with the same position; the negative
     * button just dismisses the dialog.
     */
    private void toOverOrder(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认收货？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                toSureOrder(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Shows a loading indicator before sending the request; the success and error callbacks both
     * dismiss it, so it closes whichever way the request ends.
     */
    private void toSureOrder(final int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        // onResponse indexes the list at this position again, so the list must still hold this
        // order when the reply arrives.
        params.put("orderId", list.get(position).getId());
        params.put("status", "3");

        getCommonData(params, "http://www.app.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                // Dismissed before the reply code is checked, so the indicator closes on success
                // and failure replies alike.
                ShowDialogUtils.loadingDisMiss();
                // On "success" this opens EvaluateActivity for the same order id. It then asks
                // both order lists to reload. Any other code shows a failure toast.
                if (bean.getCode().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", list.get(position).getId());
                    IntentUtils.openActivity(context, EvaluateActivity.class, bundle);
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillFinishAdapter_FragmentPostFinish, true));
                } else {
                    ToastUtil.showShort(context, "确认收货失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback's error handling runs first; e may be null according to its
                // annotation and is handed to error() as it is.
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up each view once per inflated row, so a bind only sets content and listeners.
     */
    class PostBillAlreadyHolder extends RecyclerView.ViewHolder {

        private ImageView ivPackStatus;
        private TextView tvName;
        private TextView tvAds;
        private ImageButton btnCall;
        private ImageButton btnOk;
        private TextView tvMoney;
        private LinearLayout llCall;
        private TextView tvTime;

        public PostBillAlreadyHolder(View view) {
            super(view);

            ivPackStatus = (ImageView) view.findViewById(R.id.iv_pack_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAds = (TextView) view.findViewById(R.id.tv_ads);
            btnCall = (ImageButton) view.findViewById(R.id.btn_call);
            btnOk = (ImageButton) view.findViewById(R.id.btn_ok);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            llCall = (LinearLayout) view.findViewById(R.id.ll_call);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Empties the backing list in place and returns that same list object, so the caller holds the
     * adapter's own list.
     */
    public List<PostBillAlreadyBean.expressOrders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
