/*
 * Feeds a RecyclerView with finished orders of type ExpressOrderFinishBean.orders, appended by
 * updateList and emptied by clearList. Each row shows the commission, the recipient name, the
 * score or a no-rating label, and the update date as year-month-day. Both call controls dial the
 * recipient. A row tap opens OrderFinishInfo with the order and isSendOrder true. The delete
 * button runs checkDel and then toDelOrder, which asks the server to remove the order and posts a
 * refresh event on any response.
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
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.activity.OrderFinishInfo;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.ExpressOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SendBillFinishAdapter extends BaseRecyclerAdapter {
    /**
     * Row data indexed by adapter position for binding, clicks and deletion.
     */
    private List<ExpressOrderFinishBean.orders> list = new ArrayList<>();

    public SendBillFinishAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the existing rows; null or empty input only redraws.
     */
    public void updateList(List<ExpressOrderFinishBean.orders> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout for every row regardless of viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sendfinish_item, parent, false);
        return new SendBillFinishHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SendBillFinishHolder itemBill = (SendBillFinishHolder) holder;
        //赋值
        itemBill.itemView.setTag(position);
        // Recycled rows get the wrap-content height reset on every bind.
        itemBill.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemBill.tvMoney.setText("￥" + list.get(position).getExpressCommission());
        itemBill.tvName.setText("收件人：" + list.get(position).getExpressUserName());
        // The button and the call area share one rule: a non-empty mobile number is dialed through
        // IntentUtils, and an empty one gives a no-contact toast.
        itemBill.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckTextUtil.isEmpty(list.get(position).getExpressMobileNum())) {
                    IntentUtils.call(context, list.get(position).getExpressMobileNum());
                } else {
                    ToastUtil.showShort(context, "没有联系方式");
                }
            }
        });
        itemBill.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckTextUtil.isEmpty(list.get(position).getExpressMobileNum())) {
                    IntentUtils.call(context, list.get(position).getExpressMobileNum());
                } else {
                    ToastUtil.showShort(context, "没有联系方式");
                }
            }
        });

        // Text and star are set in both branches, so a recycled row never keeps the previous row's
        // star. For example, an empty score gives the no-rating label with the star GONE.
        if (CheckTextUtil.isEmpty(list.get(position).getScore())) {
            itemBill.tvScore.setText("暂无评价");
            itemBill.ivStar.setVisibility(View.GONE);
        } else {
            itemBill.tvScore.setText(list.get(position).getScore());
            itemBill.ivStar.setVisibility(View.VISIBLE);
        }
        // A new formatter is built per bind with a four-digit year, two-digit month and two-digit
        // day joined by hyphens. Format.format accepts a Date or a Number of epoch milliseconds
        // and throws IllegalArgumentException for anything else, null included.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(list.get(position).getUpdateTime());
        itemBill.tvTime.setText("配送日期：" + date);

        // Deletion always goes through the confirmation dialog, with the bound position.
        itemBill.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDel(position);
            }
        });


        itemBill.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The sendOrders key and isSendOrder true set these rows apart from
                // PostBillFinishAdapter, which opens the same screen with postOrders and false.
                b.putSerializable("sendOrders", list.get(position));
                b.putBoolean("isSendOrder", true);
                IntentUtils.openActivity(context, OrderFinishInfo.class, b);
            }
        });
    }

    /**
     * The negative button only dismisses; deletion needs the positive one.
     */
    private void checkDel(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除此订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toDelOrder(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the user id from SpUtils and the order id while the loading dialog shows. The response
     * code is not checked: every response toasts the server's message and posts the refresh event,
     * whatever its code. The adapter's list itself is not changed here.
     */
    private void toDelOrder(final int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(context));
        params.put("orderId", list.get(position).getId());
        getCommonData(params, "http://api.example:8888/removeExpressOrderById", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                ShowDialogUtils.loadingDisMiss();
                ToastUtil.showShort(context, bean.getMessage());
                EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.SendBillFinishAdapter_FragmentSendFinish, true));
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // Base handling runs first, then the loading dialog closes and the exception,
                // possibly null, goes to the base error helper.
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
     * Caches the child views of the row layout, found once when the holder is created.
     */
    class SendBillFinishHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney, tvName, tvTime;
        private ImageButton btnCall, btnDel;
        private TextView tvPingjia;
        private LinearLayout llCall;
        private TextView tvScore;
        private ImageView ivStar;

        public SendBillFinishHolder(View view) {
            super(view);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            btnCall = (ImageButton) view.findViewById(R.id.btn_call);
            btnDel = (ImageButton) view.findViewById(R.id.btn_del);
            tvPingjia = (TextView) view.findViewById(R.id.tv_pingjia);
            llCall = (LinearLayout) view.findViewById(R.id.ll_call);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            ivStar = (ImageView) view.findViewById(R.id.iv_star);
        }
    }

    /**
     * Empties and redraws, then returns the same list object, now empty, that the adapter keeps
     * using.
     */
    public List<ExpressOrderFinishBean.orders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
