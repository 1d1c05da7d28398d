/*
 * Lets the user withdraw wallet balance to an account typed into etPhone, guarded by an SMS code.
 * The balance arrives as the intent extra "cash" and sets the upper limit for the amount. Tapping
 * the code label checks the account, starts a 60-second countdown on the label and requests a
 * noteId from the server. Submitting runs the field checks in order and stops at the first failure
 * with a toast; it then sends amount, noteId, account, code, user id and name. On success a dialog
 * is shown and an EventCenter with the RechargeActivity_WalletActivity code and true is posted,
 * which makes WalletActivity reload its balance.
 */
package com.fenvafen.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.GetNoteIdBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.CountDownUtil;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.CashierInputFilter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 提现
 */

public class WithdrawCashActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_cash_all)
    Button btnCashAll;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Balance string from the intent. It serves as the hint, as the fill-all value and as the
     * upper limit parsed in toWithDrawCash.
     */
    private String cashAll;
    /**
     * Set only by a success reply to the code request. It stays null until then and is sent with
     * the withdrawal as it is.
     */
    private String noteId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witchdrawcash);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar("提现");
        cashAll = getIntent().getStringExtra("cash");
        if (!CheckTextUtil.isEmpty(cashAll)) {
            etAmount.setHint("钱包余额" + cashAll + "元");
        }
        // The filter runs on every edit of the amount, including the setText done for
        // btn_cash_all.
        etAmount.setFilters(new InputFilter[]{new CashierInputFilter()});
    }


    @OnClick({R.id.btn_cash_all, R.id.btn_sure, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cash_all:
                // Copies the balance string into the amount field; a null cashAll leaves the field
                // empty.
                etAmount.setText(cashAll);
                break;
            case R.id.btn_sure:
                toWithDrawCash();
                break;
            case R.id.tv_verification:
                toGetVerification();
                break;
        }

    }

    /*提现*/
    private void toWithDrawCash() {
        if (CheckTextUtil.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请输入支付宝账号");
            return;
        }
        if (CheckTextUtil.isEmpty(etName.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请输入真实姓名");
            return;
        }
        if (CheckTextUtil.isEmpty(etAmount.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请输入提现金额");
            return;
        }
        // Amounts under 0.01 are refused, so "0" or "0.00" parse to 0.0 and stop here.
        if (Double.parseDouble(etAmount.getText().toString()) < 0.01) {
            ToastUtil.showShort(WithdrawCashActivity.this, "提现金额不能为0");
            return;
        }
        // Compared as doubles, so "50" against a balance of "30.5" gives 50.0 > 30.5 and is
        // refused, while an amount equal to the balance passes.
        if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(cashAll)) {
            ToastUtil.showShort(WithdrawCashActivity.this, "提现金额不能超过余额");
            return;
        }
        if (CheckTextUtil.isEmpty(etVerification.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请输入短信验证码");
            return;
        }
        // Refused while the label still reads the send prompt. The label is handed to
        // CountDownUtil in toGetVerification, so a code request has to come first.
        if (tvVerification.getText().equals("发送验证码")) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请获取验证码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("amount", etAmount.getText().toString());
        Log.e("amount==", etAmount.getText().toString());
        params.put("noteId", noteId);
        Log.e("noteId==", String.valueOf(noteId));
        params.put("aliPay", etPhone.getText().toString());
        Log.e("aliPay==", etPhone.getText().toString());
        params.put("code", etVerification.getText().toString());
        params.put("userId", SpUtils.getManId(WithdrawCashActivity.this));
        Log.e("userId==", SpUtils.getManId(WithdrawCashActivity.this));
        params.put("name", etName.getText().toString());
        Log.e("name==", etName.getText().toString());
        // The progress dialog opened here is closed in both onResponse and onError.
        ShowDialogUtils.show(WithdrawCashActivity.this);
        getCommonData(params, "http://www.courier.example:8888/cashBalance", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                ShowDialogUtils.disMiss();
                if (bean.getCode().equals("success")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawCashActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("提现成功，金额将会在2个工作日内到账,请留意!");
                    // 添加确定按钮
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming the dialog also closes the activity.
                            finish();
                        }
                    });
                    builder.create().show();
                    // Posted right after the dialog is shown, not on confirm, so WalletActivity
                    // refreshes its balance while this screen is still open.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.RechargeActivity_WalletActivity, true));
                } else {
                    ToastUtil.showShort(WithdrawCashActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.disMiss();
                error(e);
            }
        });
    }

    /*验证码*/
    private void toGetVerification() {
        // The account must pass both the empty check and CheckTextUtil.isPhone before a code is
        // requested.
        if (CheckTextUtil.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "请输入支付宝账号");
            return;
        }
        if (!CheckTextUtil.isPhone(etPhone.getText().toString())) {
            ToastUtil.showShort(WithdrawCashActivity.this, "支付宝账号输入有误");
            return;
        }
        // The countdown starts before the request is sent, so it runs even when the request later
        // fails; 60 * 1000 gives 60000 ms.
        line.setVisibility(View.GONE);
        new CountDownUtil(tvVerification)
                .setCountDownColor(R.color.textColorDefault, R.color.oranges)
                .setCountDownMillis(60 * 1000)
                .start();
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(WithdrawCashActivity.this));
        getCommonData(params, "http://www.courier.example/getCashBalanceCode", new MyJsonCallBack<GetNoteIdBean>() {
            @Override
            public void onResponse(GetNoteIdBean bean) {
                if (bean.getCode().equals("success")) {
                    // Kept for toWithDrawCash; a second code request replaces it with the newest
                    // noteId.
                    noteId = bean.getNoteId();
                } else {
                    ToastUtil.showShort(WithdrawCashActivity.this, bean.getMessage());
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
