/*
 * Runs the login screen, which switches between password login and SMS-code login on the same pair
 * of input fields. Clicks arrive through onViewClicked, which either toggles the mode
 * (pwdStateControl or msgStateControl) or validates the fields and posts a request through
 * getCommonData. The current mode is not kept in a field: it is read back from the visibility of
 * tvVerification. On a successful login the returned user's fields are written into SpUtils and
 * HomeActivity is opened; failures show the server message or go to BaseActivity.error.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.UserBean;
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

/**
 * Both login paths share the phone field and the second EditText, which holds a password in one
 * mode and a 4-digit code in the other.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.line)
    View vLine;
    /**
     * Besides requesting a code, this label's visibility acts as the login-mode flag and its text
     * shows whether a code has been requested.
     */
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Single entry for all six bound views, reached through the debouncing listeners set up by
     * ButterKnife.
     */
    @OnClick({R.id.tv_message, R.id.tv_password, R.id.btn_login, R.id.btn_register, R.id.tv_verification
            , R.id.tv_forget_pwd})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                //短信登录
                msgStateControl();
                break;
            case R.id.tv_password:
                //密码登录
                pwdStateControl();
                break;
            case R.id.btn_register:
                //跳转注册页面
                IntentUtils.openActivity(this, RegisterActivity.class);
                break;
            case R.id.btn_login:

                //点击登录按钮将短信登录和密码登录的校验规则区分
                if (tvVerification.getVisibility() == View.GONE) {
                    passwordLogin();
                } else {
                    verificationLogin();
                }


                break;

            case R.id.tv_verification:
                //获取验证码
                getVerification();
                break;

            case R.id.tv_forget_pwd:
                IntentUtils.openActivity(this, ModifyPasswordActivity.class);
                break;
        }
    }


    /**
     * 密码登录调用接口
     */
    private void passwordLogin() {
        // The same empty-or-not-a-phone check guards all three requests; on failure a toast is
        // shown and nothing is sent.
        if (CheckTextUtil.isEmpty(etUser.getText().toString()) || !CheckTextUtil.isPhone(etUser.getText().toString())) {
            ToastUtil.showShort(LoginActivity.this, "用户名输入有误");
            return;
        }

        if (CheckTextUtil.isEmpty(etPassword.getText().toString())) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }

        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds, is refused or fails.
        ShowDialogUtils.showLoading(this);
        // Password and code login post to the same endpoint and differ only in the parameter map
        // built for each.
        getCommonData(pwdLoginParams(), "http://api.example:8888/login", new MyJsonCallBack<UserBean>() {
            @Override
            public void onResponse(UserBean t) {
                ShowDialogUtils.loadingDisMiss();
                // Any code other than "success" is treated as a refusal and the server's message
                // is shown as is.
                if (t.getCode().equals("success")) {
                    // The user record is copied field by field into SpUtils before HomeActivity
                    // opens, so later screens can read it; values joined with "" are stored as
                    // strings, and a null one becomes the text "null".
                    SpUtils.setManId(LoginActivity.this.getApplication(), t.getUser().getId());
                    Log.d("ID=========", SpUtils.getManId(getApplication()));
                    SpUtils.setPhoneNum(LoginActivity.this.getApplication(), t.getUser().getMobilePhone());
                    SpUtils.setPwd(LoginActivity.this.getApplication(), t.getUser().getPassword());
                    SpUtils.setNickname(LoginActivity.this.getApplication(), t.getUser().getNickname());
                    SpUtils.setGender(LoginActivity.this.getApplication(), t.getUser().getGender() + "");
                    SpUtils.setCode(LoginActivity.this.getApplication(), t.getUser().getPhoneVerificationCode());
                    SpUtils.setRealName(LoginActivity.this.getApplication(), t.getUser().getRealName() + "");
                    SpUtils.setCreateTime(LoginActivity.this.getApplication(), t.getUser().getCreateTime() + "");
                    SpUtils.setUpdateTime(LoginActivity.this.getApplication(), t.getUser().getUpdateTime() + "");
                    SpUtils.setScore(LoginActivity.this.getApplication(), t.getUser().getScore());
                    SpUtils.setFlag(LoginActivity.this.getApplication(), t.getUser().getFlag());
                    IntentUtils.openActivity(LoginActivity.this, HomeActivity.class);
                } else {
                    ToastUtil.showShort(LoginActivity.this, t.getMessage());
                }

            }


            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The superclass handler runs first, then the dialog is dismissed and the
                // exception is passed to BaseActivity.error.
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                LoginActivity.this.error(e);
            }
        });
    }

    /**
     * Built at send time, so it carries whatever the fields hold when the login button is pressed,
     * plus the device token kept in SpUtils.
     */
    private RequestParams pwdLoginParams() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", etUser.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("deviceToken", SpUtils.getToken(this));
        params.put("deviceFlag", "1");
        return params;
    }

    /**
     * 验证码登录调接口
     */

    private void verificationLogin() {
        // Checks run in order: phone format, then whether a code was requested, then whether one
        // was typed; the first failure stops the login.
        if (CheckTextUtil.isEmpty(etUser.getText().toString()) || !CheckTextUtil.isPhone(etUser.getText().toString())) {
            ToastUtil.showShort(LoginActivity.this, "用户名输入有误");
            return;
        }
        // A label that still reads the request prompt is taken to mean no code has been requested
        // yet.
        if (tvVerification.getText().equals("获取验证码")) {
            ToastUtil.showShort(LoginActivity.this, "请获取验证码");
            return;
        }
        // In SMS mode the etPassword field holds the code, so an empty field means no code was
        // entered.
        if (CheckTextUtil.isEmpty(etPassword.getText().toString())) {
            ToastUtil.showShort(LoginActivity.this, "请输入验证码");
            return;
        }
        ShowDialogUtils.showLoading(this);
        // Success and failure are handled the same way as in passwordLogin.
        getCommonData(verificationLoginParams(), "http://api.example:8888/login", new MyJsonCallBack<UserBean>() {
            @Override
            public void onResponse(UserBean t) {
                ShowDialogUtils.loadingDisMiss();
                if (t.getCode().equals("success")) {

                    SpUtils.setManId(LoginActivity.this.getApplication(), t.getUser().getId());
                    Log.e("main_id", SpUtils.getManId(getApplication()));
                    SpUtils.setPhoneNum(LoginActivity.this.getApplication(), t.getUser().getMobilePhone());
                    SpUtils.setPwd(LoginActivity.this.getApplication(), t.getUser().getPassword());
                    SpUtils.setNickname(LoginActivity.this.getApplication(), t.getUser().getNickname());
                    SpUtils.setGender(LoginActivity.this.getApplication(), t.getUser().getGender() + "");
                    SpUtils.setCode(LoginActivity.this.getApplication(), t.getUser().getPhoneVerificationCode());
                    SpUtils.setRealName(LoginActivity.this.getApplication(), t.getUser().getRealName() + "");
                    SpUtils.setCreateTime(LoginActivity.this.getApplication(), t.getUser().getCreateTime() + "");
                    SpUtils.setUpdateTime(LoginActivity.this.getApplication(), t.getUser().getUpdateTime() + "");
                    SpUtils.setScore(LoginActivity.this.getApplication(), t.getUser().getScore());
                    SpUtils.setFlag(LoginActivity.this.getApplication(), t.getUser().getFlag());
                    IntentUtils.openActivity(LoginActivity.this, HomeActivity.class);
                } else {
                    ToastUtil.showShort(LoginActivity.this, t.getMessage());
                }

            }


            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                LoginActivity.this.error(e);
            }
        });
    }

    private RequestParams verificationLoginParams() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", etUser.getText().toString());
        // Same field as the password parameter, sent under the code key instead.
        params.put("verificationCode", etPassword.getText().toString());
        params.put("deviceToken", SpUtils.getToken(this));
        params.put("deviceFlag", "1");
        return params;
    }


    /**
     * 获取验证码
     */
    private void getVerification() {
        // No loading dialog is used here; only the phone number is checked before the request is
        // sent.
        if (CheckTextUtil.isEmpty(etUser.getText().toString()) || !CheckTextUtil.isPhone(etUser.getText().toString())) {
            ToastUtil.showShort(LoginActivity.this, "电话输入有误");
            return;
        }
        // The 60000 ms (60 s) countdown starts before the request is sent, so it runs even if the
        // request later fails.
        vLine.setVisibility(View.GONE);
        new CountDownUtil(tvVerification).setCountDownMillis(60000L).start();
        getCommonData(getVerificationParam(), "http://api.example:8888/getCodeByLogin", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean t) {

                // Only an explicit "error" code gives feedback; any other code returns silently.
                if (t.getCode().equals("error")) {
                    ToastUtil.showShort(LoginActivity.this, t.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                LoginActivity.this.error(e);
            }

        });
    }

    /**
     * Just the phone number; the code request needs no device data.
     */
    private RequestParams getVerificationParam() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", etUser.getText().toString());
        return params;
    }

    /**
     * 密码登录状态控制
     */
    private void pwdStateControl() {
        // Switches to password mode: hides the code label, which makes the login button take the
        // password path, shows and enables the forgot-password link, and masks the input.
        tvPassword.setTextColor(getResources().getColor(R.color.certificationColor));
        tvMessage.setTextColor(getResources().getColor(R.color.setting_text_right_color));
        etUser.setHint("电话");
        vLine.setVisibility(View.GONE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        tvForgetPwd.setClickable(true);
        tvVerification.setVisibility(View.GONE);
        ivPassword.setBackgroundResource(R.mipmap.password);
        etPassword.setHint("6-16位数字，字母");
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        // Password mode uses the full width because the code label beside the field is hidden.
        ViewGroup.LayoutParams layoutParams = etPassword.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        etPassword.setLayoutParams(layoutParams);//将设置好的属性set回去
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Allows up to 16 characters, matching the 6 to 16 shown in the hint.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // Clearing stops a half-typed code from the other mode from being sent as a password.
        etPassword.getText().clear();
    }

    /**
     * 短信登录状态控制
     */
    private void msgStateControl() {
        // Switches to SMS mode: the code label becomes visible, so the login button takes the code
        // path, and the field becomes a numeric 4-digit input.
        tvPassword.setTextColor(getResources().getColor(R.color.setting_text_right_color));
        tvMessage.setTextColor(getResources().getColor(R.color.certificationColor));
        etUser.setHint("电话");
        // The divider shows only while the label can be clicked; getVerification hides it once a
        // countdown has started.
        if (tvVerification.isClickable()) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the link's layout space, so the row does not shift; making it
        // unclickable stops it from opening the password page.
        tvForgetPwd.setVisibility(View.INVISIBLE);
        tvForgetPwd.setClickable(false);
        tvVerification.setVisibility(View.VISIBLE);
        ivPassword.setBackgroundResource(R.mipmap.verification);
        etPassword.setHint("请输入验证码");
        ViewGroup.LayoutParams layoutParams = etPassword.getLayoutParams();
        // Narrowed to wrap its content so the field shares its row with the visible code label.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        etPassword.setLayoutParams(layoutParams);//将设置好的属性set回去
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The code field accepts at most 4 characters, and numeric input means only digits can be
        // typed.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etPassword.getText().clear();

    }

}
