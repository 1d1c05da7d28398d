/*
 * Feeds a RecyclerView with finished orders (PostOrderFinishBean.orders) kept in one list that
 * callers grow with updateList and empty with clearList. Each bind fills a row with the
 * commission, the deliverer's name and date, and either the score or a no-rating label, then wires
 * the row's controls by position. Both call controls dial the deliverer's mobile number, and a row
 * tap opens OrderFinishInfo. The cancel control runs checkDelete and then deleteOrder, which asks
 * the server to remove the order and, on success, posts an EventBus event instead of editing the
 * list itself.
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
import com.fenvafen.activity.OrderFinishInfo;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PostBillFinishAdapter extends BaseRecyclerAdapter {
    /**
     * Sole backing store: getItemCount returns its size, and all bind and click code indexes it by
     * adapter position.
     */
    private List<PostOrderFinishBean.orders> list = new ArrayList<>();

    public PostBillFinishAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces, so a fresh load needs clearList first. A null or empty
     * argument leaves the rows unchanged but still redraws them all.
     */
    public void updateList(List<PostOrderFinishBean.orders> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is. With attachToRoot false,
        // RecyclerView attaches the view itself while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_postbillfinish_item, parent, false);
        return new PostBillFinishHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PostBillFinishHolder itemBill = (PostBillFinishHolder) holder;
        //赋值
        itemBill.itemView.setTag(position);
        // Rows are recycled, so the height is reset to wrap content on every bind.
        itemBill.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fixed parts of the row (finished icon, visible panels, visible call button) are set
        // again on each bind so a recycled holder shows no state left from another row.
        itemBill.ivPackStatus.setBackgroundResource(R.mipmap.ic_over_order);
        itemBill.tvMoney.setText("￥" + list.get(position).getExpressCommission());
        itemBill.rlMiss.setVisibility(View.VISIBLE);
        itemBill.tvName.setText("配送员:" + list.get(position).getGetOrderUserName());
        itemBill.tvDate.setText("配送日期:" + list.get(position).getCreateTime());
        // Both branches set the text and the star visibility together. For example, a score of
        // "4.5" shows the number with the star, while a score CheckTextUtil treats as empty shows
        // the no-rating label and removes the star with GONE.
        if (!CheckTextUtil.isEmpty(list.get(position).getScore())) {
            itemBill.tvScore.setText(list.get(position).getScore());
            itemBill.ivStar.setVisibility(View.VISIBLE);
        } else {
            itemBill.tvScore.setText("暂无评价");
            itemBill.ivStar.setVisibility(View.GONE);
        }
        itemBill.btnCall.setVisibility(View.VISIBLE);
        // Listeners are rebuilt on each bind and call list.get(position) only when clicked, so
        // they see the list's contents at click time.
        itemBill.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                    IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                } else {
                    ToastUtil.showShort(context, "没有留下联系方式");
                }
            }
        });
        // Mirrors btnCall, so tapping either the button or the surrounding call area dials the
        // number or shows the no-contact toast.
        itemBill.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckTextUtil.isEmpty(list.get(position).getGetOrderUserMobileNum())) {
                    IntentUtils.call(context, list.get(position).getGetOrderUserMobileNum());
                } else {
                    ToastUtil.showShort(context, "没有留下联系方式");
                }
            }
        });
        // The evaluate button is set GONE on every bind; its listener would open EvaluateActivity
        // with the order id and current score as extras.
        itemBill.btnOk.setVisibility(View.GONE);
        itemBill.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", list.get(position).getId());
                bundle.putString("score", list.get(position).getScore());
                IntentUtils.openActivity(context, EvaluateActivity.class, bundle);
            }
        });
        itemBill.llOrderS.setVisibility(View.VISIBLE);
        // Passes the whole order as a Serializable under postOrders with isSendOrder false.
        // SendBillFinishAdapter opens the same screen with sendOrders and the flag true.
        itemBill.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("postOrders", list.get(position));
                b.putBoolean("isSendOrder", false);
                IntentUtils.openActivity(context, OrderFinishInfo.class, b);
            }
        });

        itemBill.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDelete(position);
            }
        });
    }

    /**
     * Deletion proceeds only from the positive button; the negative one just dismisses. The
     * position is captured when the dialog is built.
     */
    private void checkDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除此订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteOrder(position);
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
     * The loading dialog opens first, and each callback closes it. The request carries the order
     * id and the current user's id from SpUtils. A code of exactly "success" posts the refresh
     * event for the finished list, and any other code shows a delete-failed hint. The adapter's
     * own list is not changed here.
     */
    private void deleteOrder(int position) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", list.get(position).getId());
        params.put("userId", SpUtils.getManId(context));
        getCommonData(params, "http://api.example:8888/removeExpressOrderById", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                ShowDialogUtils.loadingDisMiss();
                if (bean.getCode().equals("success")) {
                    EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.PostBillFinishAdapter_FragmentPostFinish, true));
                } else {
                    ShowDialogUtils.showHint(context, "删除订单失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // Base handling runs first, then the loading dialog closes and the exception,
                // which may be null, goes to the base error helper.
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
     * Caches the row's child views once per inflated layout, so binds skip repeated findViewById
     * lookups.
     */
    class PostBillFinishHolder extends RecyclerView.ViewHolder {
        private ImageView ivPackStatus;
        private TextView tvName, tvDate;
        private ImageButton btnCall, btnOk;
        private TextView tvMoney, tvScore;
        private RelativeLayout rlMiss;
        private LinearLayout llOrderS;
        private TextView btnCancel;
        private LinearLayout llCall;
        private ImageView ivStar;

        public PostBillFinishHolder(View view) {
            super(view);
            ivPackStatus = (ImageView) view.findViewById(R.id.iv_pack_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            btnCall = (ImageButton) view.findViewById(R.id.btn_call);
            btnOk = (ImageButton) view.findViewById(R.id.btn_ok);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            rlMiss = (RelativeLayout) view.findViewById(R.id.rl_miss);
            llOrderS = (LinearLayout) view.findViewById(R.id.ll_order_s);
            btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
            llCall = (LinearLayout) view.findViewById(R.id.ll_call);
            ivStar = (ImageView) view.findViewById(R.id.iv_star);
        }
    }

    /**
     * Empties the list and redraws, then returns the same list object, now empty. Later changes
     * through that reference alter the adapter's data without a notify call.
     */
    public List<PostOrderFinishBean.orders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
