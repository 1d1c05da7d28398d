/*
 * Resets a forgotten password using a phone number, an SMS code and a new password typed twice.
 * One click handler serves both the code label and the confirm button. It checks the phone first,
 * then either starts a 60-second countdown and requests a code, or checks the remaining fields in
 * order and submits the reset. Both requests share a callback factory that shows the server's
 * message on failure and, only for the reset, closes the screen on success.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.CountDownUtil;
import com.fenvafen.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码：手机号、短信验证码、新密码
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etVerification;
    private EditText etPwdNew;
    private EditText etPwdSure;
    private TextView tvVerification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initTitleBar("忘记密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etVerification = (EditText) findViewById(R.id.et_verification);
        etPwdNew = (EditText) findViewById(R.id.et_pwd_new);
        etPwdSure = (EditText) findViewById(R.id.et_pwd_sure);
        tvVerification = (TextView) findViewById(R.id.tv_verification);
        tvVerification.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone check runs before either action, so an invalid number blocks both requesting a
        // code and submitting.
        String phone = etPhone.getText().toString().trim();
        if (!CheckTextUtil.isPhone(phone)) {
            ToastUtil.showShort(this, "电话输入有误");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobilePhone", phone);
        if (v.getId() == R.id.tv_verification) {
            // 60000 ms gives a 60-second countdown on the label, and the code request is sent
            // right after it starts.
            new CountDownUtil(tvVerification).setCountDownMillis(60000L).start();
            getCommonData(params, "http://api.example:8888/getCodeByLogin", callBack(false));
            return;
        }
        // The label text serves as the sign that a code was requested: while it still reads 获取验证码,
        // the reset is refused.
        if (tvVerification.getText().toString().equals("获取验证码")) {
            ToastUtil.showShort(this, "请获取验证码");
        } else if (CheckTextUtil.isEmpty(etVerification.getText().toString())) {
            ToastUtil.showShort(this, "请输入验证码");
        } else if (etPwdNew.getText().length() < 6) {
            ToastUtil.showShort(this, "请输入6-16位数字，字母");
        } else if (!etPwdNew.getText().toString().equals(etPwdSure.getText().toString())) {
            ToastUtil.showShort(this, "两次输入的密码不一致");
        } else {
            params.put("phoneVerificationCode", etVerification.getText().toString());
            params.put("password", etPwdNew.getText().toString());
            getCommonData(params, "http://api.example:8888/resetPassword", callBack(true));
        }
    }

    /**
     * finishOnSuccess is false for the code request, so a successful send is silent; it is true
     * for the reset, which shows a toast and closes the screen.
     */
    private MyJsonCallBack<BaseBean> callBack(final boolean finishOnSuccess) {
        return new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if (!bean.getCode().equals("success")) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, bean.getMessage());
                } else if (finishOnSuccess) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, "密码已重置，请登录");
                    finish();
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback's handling runs first; then the activity's error handler
                // receives the exception, which may be null.
                super.onError(call, response, e);
                error(e);
            }
        };
    }
}
