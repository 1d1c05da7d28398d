/*
 * Shows the user's VIP card details, chosen by the "identify" and "outDate" intent extras, and
 * offers a button that opens the payment screen for a monthly card. The screen is registered with
 * the default EventBus from onCreate to onDestroy. It closes itself when a
 * PayVipActivity_JoinVipActivity event arrives whose data is true.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyVipActivity extends BaseActivity{

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_vip_bg)
    LinearLayout llVipBg;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_bs)
    TextView tvBs;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cv_hw)
    CardView cvHw;
    /**
     * Defaults to 0 when the extra is missing, and 0 leaves the layout as designed.
     */
    private int identify;
    private String outDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到事件码15且数据为true时关闭页面
     *
     * @param center
     */
    @Subscribe
    public void onEventMainThread(EventCenter center) {
        // No threadMode is set on @Subscribe, so EventBus delivers on the thread that posted the
        // event, whatever the method is called.
        if (center == null) {
            return;
        }
        switch (center.getEventCode()) {
            case EventCode.PayVipActivity_JoinVipActivity:
                if (center != null) {
                    // The data must be a Boolean; a null or any other type throws when it is cast
                    // and unboxed.
                    boolean isToYearVip = (boolean) center.getData();
                    if (isToYearVip) {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initViews() {
        initTitleBar("我的VIP");
        // A value of 1 restyles the screen as a monthly card, 2 only fills the expiry date, and
        // any other value leaves the layout untouched.
        identify = getIntent().getIntExtra("identify", 0);
        outDate = getIntent().getStringExtra("outDate");
        switch (identify) {
            // For example, identify 1 sets the monthly background and yellow date text, shows
            // tvGg, hides cvHw and swaps in the monthly privilege texts.
            case 1://月卡vip
                llVipBg.setBackgroundResource(R.drawable.ic_bg_vip2);
                tvTime.setTextColor(getResources().getColor(R.color.vip_yellow));
                tvTime.setText("有效期至：" + outDate);
                tvGg.setVisibility(View.VISIBLE);
                cvHw.setVisibility(View.GONE);
                tvTx.setText("月卡VIP特权");
                tvBs.setText("全月包送");
                tvHint.setText("9.9/月（仅限一个用户，一个月之内，所有2公斤以下的快递免费送到手上）");
                break;
            // The yearly card keeps the layout's own background and texts, and only the expiry
            // line changes.
            case 2://年卡vip
                tvTime.setText("有效期至：" + outDate);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_gg})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_gg:
                bundle = new Bundle();
                // Identify 1 tells the payment screen to offer the monthly card.
                bundle.putInt("identify", 1);
                IntentUtils.openActivity(this, PayVipActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
