/*
 * Recharges the wallet balance in two stages. toPay checks the entered amount and runs the payment
 * on a worker thread. Back on the UI thread it calls toRecharge only when the result status is
 * "9000". toRecharge posts the user id and amount to the server and, on a "success" code, posts an
 * event for the wallet screen and closes. The same amount string that was paid is the one sent to
 * the server.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.RechargeBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import demo.demo.PayResult;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 充值：支付宝付款成功后加到余额，通知钱包刷新
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Amount input. Its filter is set once in onCreate, and its text is read only when the confirm
     * button is pressed.
     */
    private EditText etAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initTitleBar("充值");
        etAmount = (EditText) findViewById(R.id.et_amount);
        // setFilters replaces the whole filter array, so any filters the layout put on this field
        // give way to CashierInputFilter.
        etAmount.setFilters(new InputFilter[]{new CashierInputFilter()});
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });
    }

    private void toPay() {
        final String amount = etAmount.getText().toString();
        // Empty text, or a value of zero or below, stops here: "0" or "0.00" shows the prompt. The
        // parse runs only after the empty check because || short-circuits.
        if (CheckTextUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            ToastUtil.showShort(this, "请输入充值金额");
            return;
        }
        // payV2 blocks until the payment screen returns, so it runs off the main thread. The
        // result comes back through runOnUiThread because the toast and the request touch the
        // activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(RechargeActivity.this).payV2("recharge" + amount, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the status string "9000" leads to crediting the balance. Any other
                        // status shows the not-completed toast and sends nothing to the server.
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            toRecharge(amount);
                        } else {
                            ToastUtil.showShort(RechargeActivity.this, "支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    private void toRecharge(String amount) {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        params.put("amount", amount);
        getCommonData(params, "http://www.recharge-server.example/rechargeBalance", new MyJsonCallBack<RechargeBean>() {
            @Override
            public void onResponse(RechargeBean bean) {
                // On "success" the wallet screen is told through the
                // RechargeActivity_WalletActivity event, and then this screen finishes. Any other
                // code shows the server's message and leaves the screen open.
                if (bean.getCode().equals("success")) {
                    ToastUtil.showShort(RechargeActivity.this, "充值成功");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.RechargeActivity_WalletActivity, true));
                    finish();
                } else {
                    ToastUtil.showShort(RechargeActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback's handling runs first, then BaseActivity.error logs and shows
                // the network-failure toast.
                super.onError(call, response, e);
                error(e);
            }
        });
    }
}
