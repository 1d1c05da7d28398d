/*
 * Shows recipient orders as list rows, each with a call button, a pickup-code QR button and a tap
 * that opens the order's detail page. Rows come only through updateList, which appends, and
 * clearList, which empties the same list that every bind and getItemCount read. toCreateQR does
 * not show the QR image itself. It hands the bitmap to whatever subscribes to the ShowQRcode
 * event. toSureOrder asks for confirmation and then runs toFinishOrder, which sends the new order
 * status through the base adapter's getCommonData and, on success, posts two refresh events.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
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
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//发件 订单 已派件adapter
public class SendBillNowAdapter extends BaseRecyclerAdapter {

    /**
     * Backing rows for the adapter; positions used in binds and listeners index straight into this
     * list.
     */
    private List<PostOrderFinishBean.orders> list = new ArrayList<>();
    /**
     * Keeps the most recent QR image from toCreateQR as a field rather than a local, so it
     * outlives each call.
     */
    Bitmap bitmap = null;
    public SendBillNowAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces, so a later page is added after the existing rows; call
     * clearList first to swap contents. A null or empty argument leaves the rows unchanged but
     * still triggers a full redraw.
     */
    public void updateList(List<PostOrderFinishBean.orders> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sendtasknow_item, parent, false);
        return new SendBillNowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds a SendBillNowHolder whatever the view
        // type.
        final SendBillNowHolder sendBillHolder = (SendBillNowHolder) holder;
        sendBillHolder.itemView.setTag(position);
        // Height is reset to WRAP_CONTENT on every bind so the row sizes to its name and address
        // text.
        sendBillHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sendBillHolder.tvMoney.setVisibility(View.GONE);//订单金额隐藏
        sendBillHolder.tvName.setText("收件人：" + list.get(position).getExpressUserName());//收件人姓名
        sendBillHolder.ivPackStatus.setBackgroundResource(R.mipmap.package_arrive);
        sendBillHolder.tvAds.setText(list.get(position).getUserAddress());  //地址

        // The call button and the whole llCall strip dial the same number; the emptiness check
        // makes taps on rows without a mobile number do nothing.
        sendBillHolder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckTextUtil.isEmpty(list.get(position).getExpressMobileNum())){
                IntentUtils.call(context,list.get(position).getExpressMobileNum());//拨打电话
                }
            }
        });
        sendBillHolder.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckTextUtil.isEmpty(list.get(position).getExpressMobileNum())){
                IntentUtils.call(context,list.get(position).getExpressMobileNum());//拨打电话
                }

            }
        });
        // The QR is built from the order id alone; displaying it is left to the ShowQRcode
        // subscriber.
        sendBillHolder.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //生成取件码
                toCreateQR(list.get(position).getId());

            }
        });

        //启动订单详情页面
        sendBillHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole order is passed as a Serializable, so PostOrderFinishBean.orders must
                // stay Serializable for the detail page to open.
                Bundle bundle = new Bundle();
                // The order goes into the Bundle under "SendBillOrder".
                bundle.putSerializable("SendBillOrder", list.get(position));
                IntentUtils.openActivity(context, OrderInfoActivity.class, bundle);
            }
        });



    }

    /**
     * An empty or null id does nothing. Otherwise the id is encoded into a 400x400 QR with the
     * logo drawable laid over it. A WriterException is only printed, and the event is posted only
     * when bitmap is non-null.
     */
    private void toCreateQR(final String id) {
        if (!TextUtils.isEmpty(id)) {
            try {
            bitmap = CodeCreator.createQRCode(id, 400, 400, BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
                } catch (WriterException e) {
                        e.printStackTrace();
                }
            if (bitmap != null) {
                //发送事件
                EventBus.getDefault().post(new EventCenter<>(EventCode.ShowQRcode, bitmap));
                }
        }
    }



    /**
     * Only the positive button continues to toFinishOrder with the same id; the negative button
     * just closes the dialog.
     */
    private void toSureOrder(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认收货？");
        //    设置positive
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toFinishOrder(id);
            }
        });
        //设置negative
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        //展示
        builder.create().show();
    }

    /**
     * A loading dialog opens before the request, and onResponse and onError both close it, so it
     * comes down on either outcome.
     */
    private void toFinishOrder(String orderId) {
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        // The server gets the order id and the fixed status string "3" as request parameters.
        params.put("status", "3");

        getCommonData(params, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                ShowDialogUtils.loadingDisMiss();
                // A success code posts two events carrying true, one under each EventCode named
                // for a receiving screen. Any other code shows a fixed failure toast instead of
                // the server's message.
                if (bean.getCode().equals("success")) {
                    ToastUtil.showShort(context, bean.getMessage());
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillFinishAdapter_FragmentSendFinish, true));
                } else {
                    ToastUtil.showShort(context, "确认收货失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback's error handling runs first, then the loading dialog closes
                // and the adapter's error(e) reports the exception.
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

    /**
     * Left to the base class; onCreateViewHolder ignores viewType and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Looks up each row view once per inflated layout so binds only set values.
     */
    class SendBillNowHolder extends RecyclerView.ViewHolder {
        private ImageView ivPackStatus;
        private TextView tvName;
        private TextView tvAds;
        private ImageButton btnCall;
        private ImageButton btnOk;
        private TextView tvMoney;
        private LinearLayout llCall;

        public SendBillNowHolder(View view) {
            super(view);
            ivPackStatus = (ImageView) view.findViewById(R.id.iv_pack_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAds = (TextView) view.findViewById(R.id.tv_ads);

            btnCall = (ImageButton) view.findViewById(R.id.btn_call);
            btnOk = (ImageButton) view.findViewById(R.id.btn_ok);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            llCall = (LinearLayout) view.findViewById(R.id.ll_call);
        }
    }

    /**
     * Returns the same emptied list instance, not a copy, so anything added to the returned list
     * shows up in the adapter.
     */
    public List<PostOrderFinishBean.orders> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
