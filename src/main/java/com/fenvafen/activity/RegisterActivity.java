/*
 * Registration screen: the user enters a phone number, verification code and password, picks a
 * gender, and accepts the terms. Tapping the code label checks the phone number, starts a
 * 60-second countdown on that label, and asks the server to send a code. Tapping register runs the
 * checks in order and posts the form built by toRegisterParam. On a "success" reply it caches the
 * returned user in SpUtils and opens HomeActivity; any other reply shows the server's message. The
 * gender field is the state shared between the click handler and the parameter builder.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_verification)
    EditText etVerification;
    /**
     * Hidden as soon as a code is requested, before the phone number is checked.
     */
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_male)
    LinearLayout ll_male;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.ll_female)
    LinearLayout ll_female;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    /**
     * Gender code sent with registration. The female option stores "1" and the male option "0", so
     * the starting value matches the female choice until either option is tapped.
     */
    private String gender = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigister);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. Every @BindView field stays null until this call.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all seven clickable views and dispatches on the view id. cb_agree has no
     * case here, so tapping it only toggles the box, which postRegister reads later.
     */
    @OnClick({R.id.btn_login, R.id.ll_male, R.id.cb_agree, R.id.tv_rules, R.id.btn_register, R.id.tv_verification,R.id.ll_female
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Finishing after opening login means back does not return to registration.
                IntentUtils.openActivity(this, LoginActivity.class);
                finish();
                break;
            case R.id.btn_register://注册
                postRegister();
                break;
            // The two options swap their icon backgrounds and overwrite gender, so the last tap
            // decides what toRegisterParam sends.
            case R.id.ll_female:
                iv_male.setBackgroundResource(R.drawable.gender_choose_dark);
                iv_female.setBackgroundResource(R.drawable.gender_choose);
                gender = "1";
                break;
            case R.id.ll_male:
                iv_male.setBackgroundResource(R.drawable.gender_choose);
                iv_female.setBackgroundResource(R.drawable.gender_choose_dark);
                gender = "0";
                break;
            case R.id.tv_rules://注册协议
                // WebActivity receives the page to show through the "type" extra.
                Bundle bundle = new Bundle();
                bundle.putString("type","注册协议");
                IntentUtils.openActivity(this, WebActivity.class,bundle);
                break;
            case R.id.tv_verification://获取验证码
                getVerification();
                break;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with one toast. Only when
     * every check passes does it show the loading dialog and post the registration.
     */
    private void postRegister() {
        String tel = etUser.getText().toString();
        String code = etVerification.getText().toString();
        String pwd = etPassword.getText().toString();
        // An empty or malformed phone number is rejected first, the same rule getVerification
        // applies before requesting a code.
        if (CheckTextUtil.isEmpty(tel) || !CheckTextUtil.isPhone(tel)) {
            ToastUtil.showShort(this, "手机号格式有误");
            return;
        }
        if (CheckTextUtil.isEmpty(code)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        if (CheckTextUtil.isEmpty(pwd)) {
            ToastUtil.showShort(this, "请设置密码");
            return;
        }
        // A five-character password stops here; six characters pass this check.
        if (pwd.length() < 6) {
            ToastUtil.showShort(this, "请输入6-16位数字，字母");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showShort(this, "请阅读并同意注册条款");
            return;
        }
        // Compares the code label's current text with its prompt text and stops while they still
        // match.
        if(tvVerification.getText().equals("获取验证码")){
            ToastUtil.showShort(this, "请获取验证码");
            return;
        }
        // The dialog is dismissed in both onResponse and onError, so each finished request closes
        // it.
        ShowDialogUtils.showLoading(this);
        getCommonData(toRegisterParam(), "http://api.example:8888/registerUser", new MyJsonCallBack<UserBean>() {
            @Override
            public void onResponse(UserBean registerBean) {
                ShowDialogUtils.loadingDisMiss();
                // Only the code "success" counts as registered; any other code shows the server's
                // message and keeps this screen.
                if (registerBean.getCode().equals("success")) {
                    // Caches the returned user for later screens. Values joined with "" are stored
                    // in string form, so a null becomes the text "null".
                    SpUtils.setManId(getApplicationContext(), registerBean.getUser().getId());
                    SpUtils.setPhoneNum(getApplicationContext(),registerBean.getUser().getMobilePhone());
                    SpUtils.setPwd(getApplicationContext(),registerBean.getUser().getPassword());
                    SpUtils.setNickname(getApplicationContext(), registerBean.getUser().getNickname());
                    SpUtils.setGender(getApplicationContext(),registerBean.getUser().getGender() + "");
                    SpUtils.setCode(getApplicationContext(),registerBean.getUser().getPhoneVerificationCode());
                    SpUtils.setRealName(getApplicationContext(),registerBean.getUser().getRealName() + "");
                    SpUtils.setCreateTime(getApplicationContext(),registerBean.getUser().getCreateTime() + "");
                    SpUtils.setUpdateTime(getApplicationContext(),registerBean.getUser().getUpdateTime() + "");

                    IntentUtils.openActivity(RegisterActivity.this, HomeActivity.class);
                } else {
                    ToastUtil.showShort(RegisterActivity.this, registerBean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                // Beyond closing the dialog, failure handling is left to the inherited error(e).
                error(e);
            }
        });

    }

    /**
     * Reads the views again instead of reusing postRegister's locals. deviceFlag is always "1",
     * and gender is whatever the last gender tap set.
     */
    private RequestParams toRegisterParam() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", etUser.getText().toString());
        params.put("phoneVerificationCode", etVerification.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("deviceToken", SpUtils.getToken(this));//用户设备的唯一值
        params.put("deviceFlag", "1");
        params.put("gender", gender);
        return params;
    }

    //获取验证码
    private void getVerification() {
        line.setVisibility(View.GONE);
        String tel = etUser.getText().toString();
        if (CheckTextUtil.isEmpty(tel)) {
            ToastUtil.showShort(this, "请先输入手机号");
            return;
        }
        if (!CheckTextUtil.isPhone(tel)) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }
        // A new CountDownUtil drives the label for 60000 ms (60 s). It starts before the request
        // is sent, so the countdown runs even when the request fails.
        CountDownUtil countDownUtil = new CountDownUtil(tvVerification);
        countDownUtil.setCountDownMillis(60000).start();
        getCommonData(getVerificationParam(), "http://api.example:8888/createUser", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Only an "error" code produces a message; every other reply is handled silently.
                if (baseBean.getCode().equals("error")) {
                    ToastUtil.showShort(RegisterActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }

    /**
     * Code requests carry only the phone number.
     */
    private RequestParams getVerificationParam() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", etUser.getText().toString());
        return params;
    }
}
