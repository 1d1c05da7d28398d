/*
 * Marks an express order as delivered using the receipt verification code the recipient gives.
 * toSure posts the code with the order id from the launching intent, the stored user id and status
 * "3". On a "success" code it posts one event for the in-progress list and one for the finished
 * list, then closes. Otherwise it shows the server's message and stays open.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 送达：输入收件人的收货验证码，订单完成
 */
public class SureVerificationActivity extends BaseActivity {

    /**
     * Code input, read twice in toSure: once to check it is not empty, once to send it.
     */
    private EditText etCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_verification);
        initTitleBar("确认送达");
        etCode = (EditText) findViewById(R.id.et_verification);
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSure();
            }
        });
    }

    private void toSure() {
        // Only an empty field is rejected here. Whether the code matches is left to the server's
        // reply.
        if (CheckTextUtil.isEmpty(etCode.getText().toString())) {
            ToastUtil.showShort(this, "请输入收货验证码");
            return;
        }
        RequestParams params = new RequestParams();
        // The launching intent must carry the order under the key "orderId". A missing extra is
        // sent as null.
        params.put("orderId", getIntent().getStringExtra("orderId"));
        // The status is fixed at "3" for every request from this screen.
        params.put("status", "3");
        params.put("userId", SpUtils.getManId(this));
        params.put("expressVerificationCode", etCode.getText().toString());
        getCommonData(params, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean.getCode().equals("success")) {
                    ToastUtil.showShort(SureVerificationActivity.this, "订单已送达");
                    // Two events go out, one under each list's code, so both order lists are
                    // notified of the change.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillFinishAdapter_FragmentSendFinish, true));
                    finish();
                } else {
                    ToastUtil.showShort(SureVerificationActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback's handling runs first, then the shared error handler logs and
                // shows the network-failure toast.
                super.onError(call, response, e);
                error(e);
            }
        });
    }
}
