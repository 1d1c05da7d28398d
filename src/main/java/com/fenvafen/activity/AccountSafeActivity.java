/*
 * Lets a logged-in user change their password in one of two modes, chosen by which row is showing.
 * By default the old password and the new one entered twice are posted to the update endpoint.
 * Tapping the forget link turns the first field into an SMS code field, and the confirm button
 * then validates locally and posts to the reset endpoint. Requesting a code starts a 60-second
 * countdown on its label, and that label's text also serves as the flag that a code was asked for.
 * Either successful change ends in a dialog that logs the user out and reopens login.
 */
package com.fenvafen.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.ActivityCollector;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.CountDownUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.pwd_old)
    TextView pwdOld;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsafe);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // This label is later read back as the mobilePhone parameter for both the code request and
        // the reset, so it must hold the stored number.
        initTitleBar("账号与安全");
        tvUser.setText(SpUtils.getPhoneNum(getApplicationContext()));
    }

    /**
     * All three clickable views route here through the binder; the forget link's visibility is the
     * only mode state, so once it is GONE the confirm button takes the SMS-code path.
     */
    @OnClick({R.id.tv_verification, R.id.tv_forget_pwd, R.id.btn_sure})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                getVerification();
                break;
            case R.id.tv_forget_pwd:
                // Switch the old-password row into an SMS verification code row
                pwdOld.setText("短信验证：");
                ((RelativeLayout.LayoutParams) etPwdOld.getLayoutParams()).setMargins(28, 0, 0, 0);
                etPwdOld.setWidth(180);
                etPwdOld.setHint("请输入短信验证码");
                etPwdOld.setInputType(InputType.TYPE_CLASS_NUMBER);
                line.setVisibility(View.VISIBLE);
                tvVerification.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.GONE);
                break;
            case R.id.btn_sure:
                // A hidden forget link means the user switched to SMS mode, and the old-password
                // field now holds the code.
                if (tvForgetPwd.getVisibility() == View.GONE) {
                    toModifyByCode();
                } else {
                    toModifyByOldPassword();
                }
                break;
        }
    }

    /**
     * Unlike the code path, this sends the fields as typed and relies on the server's message for
     * any rejection; judgePassword carries the confirmation entry.
     */
    private void toModifyByOldPassword() {
        ShowDialogUtils.showLoading(this);

        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        params.put("passWord", etPwdOld.getText().toString());
        params.put("newPassWord", etPwdNew.getText().toString());
        params.put("judgePassword", etPwdSure.getText().toString());
        getCommonData(params, "http://api.example:8888/updatePassword", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                // Only the code "success" counts as done; any other code shows the server message
                // and leaves the form as it is.
                if (response.getCode().equals("success")) {
                    toLoginHint();
                } else {
                    ToastUtil.showShort(AccountSafeActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // The loading dialog is dismissed before error handling so it does not stay up
                // after a failed request.
                ShowDialogUtils.loadingDisMiss();
                AccountSafeActivity.this.error(e);
            }
        });
    }

    private void toModifyByCode() {
        // Checks run in order and stop at the first failure, each with its own toast; while the
        // verification label still shows its initial prompt text, no code is treated as requested,
        // because getVerification hands that label to the countdown.
        if (tvVerification.getText().toString().equals("获取验证码"))
            ToastUtil.showShort(AccountSafeActivity.this, "请获取验证码");
        else if (CheckTextUtil.isEmpty(etPwdOld.getText().toString()))
            ToastUtil.showShort(AccountSafeActivity.this, "请输入短信验证码");
        else if (CheckTextUtil.isEmpty(etPwdNew.getText().toString()))
            ToastUtil.showShort(AccountSafeActivity.this, "请输入新密码");
        else if (!etPwdSure.getText().toString().trim().equals(etPwdNew.getText().toString().trim()))
            ToastUtil.showShort(AccountSafeActivity.this, "两次密码输入不一致");
        else if (etPwdNew.getText().toString().length() < 6 || etPwdSure.getText().toString().length() < 6)
            ToastUtil.showShort(AccountSafeActivity.this, "密码长度至少为6位");
        else {

            ShowDialogUtils.showLoading(this);
            // toParams supplies the phone from the label, the code from the first field and the
            // new password.
            getCommonData(toParams(), "http://api.example:8888/resetPassword", new MyJsonCallBack<BaseBean>() {
                @Override
                public void onResponse(BaseBean response) {
                    ShowDialogUtils.loadingDisMiss();
                    if (response.getCode().equals("success")) {
                        toLoginHint();
                    } else {
                        ToastUtil.showShort(AccountSafeActivity.this, response.getMessage());
                    }
                }

                @Override
                public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(call, response, e);
                    ShowDialogUtils.loadingDisMiss();
                    AccountSafeActivity.this.error(e);
                }
            });
        }
    }

    /**
     * Shown only after a success code; its single button performs the logout sequence.
     */
    private void toLoginHint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("密码修改成功，为保障您的账户安全，请重新登录！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Order: SpUtils.clear, then ActivityCollector.finishAll, then open LoginActivity
                // and finish this activity explicitly.
                SpUtils.clear(getApplicationContext());
                ActivityCollector.finishAll();
                IntentUtils.openActivity(AccountSafeActivity.this, LoginActivity.class);
                AccountSafeActivity.this.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Field names differ from the update path: password rather than passWord, and mobilePhone
     * instead of userId.
     */
    private RequestParams toParams() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", tvUser.getText().toString());
        params.put("phoneVerificationCode", etPwdOld.getText().toString());
        params.put("password", etPwdNew.getText().toString());
        return params;
    }

    private void getVerification() {
        // Hides the divider that the forget handler made visible.
        line.setVisibility(View.GONE);
        // 60000 ms gives a 60-second countdown on the label; it starts before the request is sent
        // and runs whatever the reply.
        new CountDownUtil(tvVerification).setCountDownMillis(60000L).start();
        RequestParams params = new RequestParams();
        params.put("mobilePhone", tvUser.getText().toString());
        getCommonData(params, "http://api.example:8888/getCodeByLogin", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // Only an "error" code is reported; on success the running countdown is the only
                // feedback.
                if (response.getCode().equals("error"))
                    ToastUtil.showShort(AccountSafeActivity.this, response.getMessage());
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // No loading dialog was shown for this request, so the error path only forwards
                // the exception.
                super.onError(call, response, e);
                AccountSafeActivity.this.error(e);
            }
        });
    }
}
