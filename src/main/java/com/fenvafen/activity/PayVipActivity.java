/*
 * Pays for a membership chosen by identify, either from the balance or through Alipay: 1 is the
 * yearly card, and any other value is shown as the monthly card. Balance payment calls the server
 * at once. Alipay runs the payment on a worker thread and reports to the server only when the
 * result status is 9000. A successful server reply stores the member flag, posts the event that
 * closes JoinVipActivity, and finishes this screen.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import demo.demo.PayResult;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 会员支付：identify 1 年卡，2 月卡；余额或支付宝支付，成功后通知会员页关闭
 */
public class PayVipActivity extends BaseActivity implements View.OnClickListener {

    private int identify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        initTitleBar("会员支付");
        // Without the extra, identify defaults to 2, so the screen shows the monthly card at 9.9元.
        identify = getIntent().getIntExtra("identify", 2);
        ((TextView) findViewById(R.id.tv_name)).setText(identify == 1 ? "年卡vip" : "月卡vip");
        ((TextView) findViewById(R.id.tv_money)).setText(identify == 1 ? "99元" : "9.9元");
        findViewById(R.id.rl_ye).setOnClickListener(this);
        findViewById(R.id.rl_zfb).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the balance row is treated as the Alipay row, since only these two
        // views get this listener.
        if (v.getId() == R.id.rl_ye) {
            toPayVip("1");
            return;
        }
        // PayTask.payV2 blocks until the payment ends, so it runs off the UI thread; runOnUiThread
        // then brings the outcome back before any UI or network call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(PayVipActivity.this).payV2("vip" + identify, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result status of exactly 9000 leads to the server call with
                        // payType 0; any other status, including a cancel, shows 支付未完成.
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            toPayVip("0");
                        } else {
                            ToastUtil.showShort(PayVipActivity.this, "支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    /** payType 0 支付宝，1 余额 */
    private void toPayVip(String payType) {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        params.put("identify", String.valueOf(identify));
        params.put("payType", payType);
        getCommonData(params, "http://www.courier.example:8888/payVip", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean.getCode().equals("success")) {
                    // 会员标识：1 月卡，2 年卡
                    SpUtils.setFlag(PayVipActivity.this, identify == 1 ? "2" : "1");
                    ToastUtil.showShort(PayVipActivity.this, "开通成功");
                    // JoinVipActivity listens for this code and finishes, so both screens close
                    // together.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PayVipActivity_JoinVipActivity, true));
                    finish();
                } else {
                    ToastUtil.showShort(PayVipActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }
}
