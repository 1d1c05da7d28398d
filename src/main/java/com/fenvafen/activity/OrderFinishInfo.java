/*
 * Shows one finished order's details taken from the intent, in one of two shapes chosen by the
 * "isSendOrder" extra: an ExpressOrderFinishBean.orders under "sendOrders" or a
 * PostOrderFinishBean.orders under "postOrders". initViews fills the shared text views from
 * whichever bean applies and decides whether the fee row shows. The phone button then dials the
 * number from the same bean. Each branch reads its bean without a null check, so a missing extra
 * throws on the first field access.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.ExpressOrderFinishBean;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ToastUtil;

import java.text.SimpleDateFormat;

/**
 * 订单记录详情
 */
public class OrderFinishInfo extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ib_phone)
    ImageButton ibPhone;
    @BindView(R.id.tv_qw_time)
    TextView tvQwTime;
    @BindView(R.id.tv_pz)
    TextView tvPz;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_take_ads)
    TextView tvTakeAds;
    @BindView(R.id.tv_send_ads)
    TextView tvSendAds;
    @BindView(R.id.tv_xd_time)
    TextView tvXdTime;
    private PostOrderFinishBean.orders postOrders;
    private ExpressOrderFinishBean.orders sendOrders;
    /**
     * Set once in initViews and read in onViewClicked to pick which of the two beans is filled;
     * the other stays null.
     */
    private boolean isSendOrder = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish_info);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar("订单详情");
        isSendOrder = getIntent().getBooleanExtra("isSendOrder", false);
        if (isSendOrder) {
            sendOrders = (ExpressOrderFinishBean.orders) getIntent().getSerializableExtra("sendOrders");
            // Send orders carry no fee to show, so the fee row is hidden.
            llFee.setVisibility(View.GONE);
            tvName.setText("收件人：" + sendOrders.getExpressUserName());
            tvPhone.setText("电话：" + sendOrders.getExpressMobileNum());
            // The expected time is the creation text plus the pickup window; for example, creation
            // text X with times 9:00 and 11:00 gives "X 9:00-11:00".
            tvQwTime.setText(sendOrders.getCreateTimeStr() + " " + sendOrders.getGetExpressTime() + "-" + sendOrders.getGetExpressTimeEnd());
            tvPz.setText(sendOrders.getOtherDescriptions());
            tvTakeAds.setText(sendOrders.getExpressAddress());
            tvSendAds.setText(sendOrders.getUserAddress());
            // SimpleDateFormat.format accepts a Date or a Number such as epoch milliseconds, and
            // throws IllegalArgumentException for any other type.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(sendOrders.getCreateTime());
            tvXdTime.setText(date);
            // Pay type codes 0, 1 and 2 map to WeChat, balance and Alipay; any other code clears
            // the text.
            switch (sendOrders.getPayType()) {
                case 0://微信
                    tvPayType.setText("微信支付");
                    break;
                case 1://余额
                    tvPayType.setText("余额支付");
                    break;
                case 2://支付宝
                    tvPayType.setText("支付宝支付");
                    break;
                default:
                    tvPayType.setText("");
                    break;
            }
        } else {
            // Post orders show the courier and the commission instead of the recipient.
            postOrders = (PostOrderFinishBean.orders) getIntent().getSerializableExtra("postOrders");
            llFee.setVisibility(View.VISIBLE);
            tvName.setText("配送员：" + postOrders.getGetOrderUserName());
            tvPhone.setText("电话：" + postOrders.getGetOrderUserMobileNum());
            tvFee.setText("￥" + postOrders.getExpressCommission());
            // Here createTime is used as the bean's own string, with no date formatting.
            tvQwTime.setText(postOrders.getCreateTime() + " " + postOrders.getGetExpressTime() + "-" + postOrders.getGetExpressTimeEnd());
            tvPz.setText(postOrders.getOtherDescriptions());
            tvTakeAds.setText(postOrders.getExpressAddress());
            tvSendAds.setText(postOrders.getUserAddress());
            tvXdTime.setText(postOrders.getCreateTime());
            // Uses the same code mapping as the send-order branch.
            switch (postOrders.getPayType()) {
                case 0://微信
                    tvPayType.setText("微信支付");
                    break;
                case 1://余额
                    tvPayType.setText("余额支付");
                    break;
                case 2://支付宝
                    tvPayType.setText("支付宝支付");
                    break;
                default:
                    tvPayType.setText("");
                    break;
            }
        }

    }

    @OnClick({R.id.ib_phone})
    public void onViewClicked() {
        // The number comes from the recipient for send orders and from the courier for post
        // orders.
        if (isSendOrder) {
            // An empty number under CheckTextUtil toasts that there is no contact number instead
            // of dialling.
            if (!CheckTextUtil.isEmpty(sendOrders.getExpressMobileNum())) {
                IntentUtils.call(this, sendOrders.getExpressMobileNum());
            } else {
                ToastUtil.showShort(this, "暂无联系电话");
            }
        } else {
            if (!CheckTextUtil.isEmpty(postOrders.getGetOrderUserMobileNum())) {
                IntentUtils.call(this, postOrders.getGetOrderUserMobileNum());
            } else {
                ToastUtil.showShort(this, "暂无联系电话");
            }
        }
    }
}
