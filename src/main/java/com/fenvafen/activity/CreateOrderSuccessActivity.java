/*
 * Success screen that counts down about five seconds and then returns to the home screen, unless
 * the user first picks another destination. The timer is the shared state. Every exit path,
 * whether a button, the title-bar back area, the system back key or the timer finishing, opens its
 * target activity, cancels the timer and finishes this activity.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;

/**
 * 创建订单成功
 */

public class CreateOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.btn_see_order)
    Button btnSeeOrder;
    @BindView(R.id.btn_once_again)
    Button btnOnceAgain;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    private CountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createordersuccess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("配对中");
        // Lasts 5200 ms and ticks every 1000 ms. The first tick shows 5200/1000 = 5, so the label
        // starts at "5s", and each later tick shows the remaining whole seconds by integer
        // division.
        myCountDownTimer = new CountDownTimer(5200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(millisUntilFinished / 1000 + "s后将跳转至首页");
            }

            @Override
            public void onFinish() {
                // Opens home when the countdown completes without user action.
                myCountDownTimer.cancel();
                IntentUtils.openActivity(CreateOrderSuccessActivity.this, HomeActivity.class);
                finish();
            }
        }.start();
    }

    /**
     * Each branch cancels the timer before finishing, so onFinish cannot open the home screen
     * again after the user has chosen a different destination.
     */
    @OnClick({R.id.btn_once_again, R.id.btn_see_order,R.id.lin_back})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_once_again:
                IntentUtils.openActivity(this, PostBillActivity.class);
                myCountDownTimer.cancel();
                finish();
                break;
            case R.id.btn_see_order:
                IntentUtils.openActivity(this, MyOrderActivity.class);
                myCountDownTimer.cancel();
                finish();
                break;
            case R.id.lin_back:
                IntentUtils.openActivity(this, HomeActivity.class);
                myCountDownTimer.cancel();
                finish();
                break;

        }
    }
    @Override
    public void onBackPressed() {
        IntentUtils.openActivity(this, HomeActivity.class);
        myCountDownTimer.cancel();
        finish();
   }
}
