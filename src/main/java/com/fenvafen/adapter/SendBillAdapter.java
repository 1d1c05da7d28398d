/*
 * Feeds a RecyclerView with orders reusing PostOrderFinishBean.orders as the row model, kept in a
 * list callers append to with updateList and empty with clearList. Each row shows the recipient
 * name and the order's extra description, hides the money field, and turns the confirm button into
 * a take-bag control. Pressing it runs toOverOrder, which asks for confirmation, and then
 * toChangeOrderStatus, which sends a status update and on success posts two EventBus events. The
 * call area dials the recipient, and a row tap opens OrderInfoActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.activity.OrderInfoActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SendBillAdapter extends BaseRecyclerAdapter {
    /**
     * Row data indexed by adapter position; getItemCount is its size.
     */
    private List<PostOrderFinishBean.orders> list = new ArrayList<>();

    public SendBillAdapter(Context context) {
        super(context);
    }

    /**
     * Appends, never replaces. Null or empty input changes nothing but still redraws every row.
     */
    public void updateList(List<PostOrderFinishBean.orders> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for all rows; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sendtasknow_item, parent, false);
        return new SendBillHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SendBillHolder itemBill = (SendBillHolder) holder;
        //赋值
        itemBill.itemView.setTag(position);
        // Recycled rows get their height reset to wrap content on every bind.
        itemBill.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Money is hidden on every bind, so no row of this list shows a commission.
        itemBill.tvMoney.setVisibility(View.GONE);
        itemBill.tvName.setText("收件人：" + list.get(position).getExpressUserName());
        itemBill.tvAds.setText(list.get(position).getOtherDescriptions());
        // The button image is reset each bind. A click reads the order id from the list at click
        // time and hands it to the confirmation dialog, not straight to the server.
        itemBill.btnOk.setBackgroundResource(R.drawable.ic_take_bag);
        itemBill.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = list.get(position).getId();
                toOverOrder(orderId);//已取包裹
            }
        });
        itemBill.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, an empty mobile string gives the no-contact toast, while a
                // non-empty one starts a call through IntentUtils.
                if (CheckTextUtil.isEmpty(list.get(position).getExpressMobileNum())) {
                    ToastUtil.showShort(context, "没有留下联系方式");
                } else {
                    IntentUtils.call(context, list.get(position).getExpressMobileNum());
                }

            }
        });
        itemBill.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The whole order goes under the SendBillOrder key for the detail screen.
                b.putSerializable("SendBillOrder", list.get(position));
                IntentUtils.openActivity(context, OrderInfoActivity.class, b);
            }
        });

    }

    /**
     * Only the positive button leads to the status request. The order id was already read, so the
     * dialog does not touch the list again.
     */
    private void toOverOrder(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认已取包裹？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toChangeOrderStatus(orderId);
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
     * Sends the order id with status "2" while the loading dialog shows. A success code posts two
     * refresh events, one for each list code, so both listening screens can reload; any other code
     * shows the server's message. The adapter's own list is not changed.
     */
    private void toChangeOrderStatus(String orderId) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("status", "2");
        getCommonData(params, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                ShowDialogUtils.loadingDisMiss();
                if (bean.getCode().equals("success")) {
                    EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.SendBillAdapter_FragmentSendBill, true));
                    EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                } else {
                    ToastUtil.show(context, bean.getMessage(), 2);
                }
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
     * Holds the row's child views, found once when the holder is created.
     */
    class SendBillHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvAds;
        private ImageButton btnOk;
        private LinearLayout llCall;
        private TextView tvMoney;

        public SendBillHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            llCall = (LinearLayout) view.findViewById(R.id.ll_call);
            tvAds = (TextView) view.findViewById(R.id.tv_ads);
            btnOk = (ImageButton) view.findViewById(R.id.btn_ok);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
        }
    }

    /**
     * Empties and redraws, returning the same now-empty list object the adapter keeps using.
     */
    public List<PostOrderFinishBean.orders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
