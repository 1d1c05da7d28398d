/*
 * Shows the user's wallet balance and latest bonus, fetching both from the server with the user id
 * from SpUtils when the screen is created and again on every resume. The wallet callback writes
 * cash, and the fund callback writes balanceLog and accrual. onViewClicked later packs these
 * fields into bundles for the wallet and fund screens, so those screens get whatever the last
 * finished responses left there. The two requests are independent and may finish in either order.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.FundBean;
import com.fenvafen.bean.WalletBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyPropertyActivity extends BaseActivity {

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.rl_fund)
    RelativeLayout rlFund;
    /**
     * Starts as an empty string, so a wallet tap before any balance arrives passes "" rather than
     * null.
     */
    private String cash = "";
    /**
     * Replaced wholesale by the server list on a success response, so it can become null and is
     * then passed on to the fund screen as null.
     */
    private List<FundBean.balanceLog> balanceLog = new ArrayList<>();

    /**
     * Stays null until a fund response with a non-empty log arrives, and keeps its old value when
     * a later log is empty.
     */
    private String accrual;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        ButterKnife.bind(this);
        initViews();
        // onResume runs right after onCreate and repeats both calls, so a fresh start sends each
        // request twice.
        initWalletData();
        initFundData();
    }

    /**
     * Requests the balance log for the stored user id and updates tvBonus, balanceLog and accrual
     * on a "success" code.
     */
    private void initFundData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        getCommonData(params, "http://www.delivery.example:8888/selectBalanceLogByUserId", new MyJsonCallBack<FundBean>() {
            @Override
            public void onResponse(FundBean bean) {
                if (null != bean) {
                    if (bean.getCode().equals("success")) {
                        balanceLog = bean.getBalanceLog();
                        // A non-empty log shows the first entry's accrual as yesterday's bonus.
                        // The bean-level accrual is kept separately for the fund screen.
                        if (null != balanceLog && balanceLog.size() > 0) {
                            tvBonus.setText("昨日分红" + bean.getBalanceLog().get(0).getAccrual() + "元");
                            accrual = bean.getAccrual();
                        } else {
                            tvBonus.setText("暂无分红");
                        }
                    } else {
                        // Any code other than "success" only toasts the server message and leaves
                        // the fields and text as they were.
                        ToastUtil.showShort(MyPropertyActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // Failures go to BaseActivity's error handling with an exception that may be null.
                error(e);
            }
        });
    }

    /**
     * Requests the balance for the stored user id and stores it in cash for the wallet screen.
     */
    private void initWalletData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        getCommonData(params, "http://www.delivery.example:8888/checkBalance", new MyJsonCallBack<WalletBean>() {
            @Override
            public void onResponse(WalletBean bean) {
                if (null != bean) {
                    if (bean.getCode().equals("success")) {
                        // An empty balance under CheckTextUtil skips the whole update, so
                        // tvBalance and cash keep their previous values.
                        if (!CheckTextUtil.isEmpty(bean.getBalance())) {
                            cash = bean.getBalance();
                            if (!TextUtils.isEmpty(cash)) {
                                tvBalance.setText("余额" + cash + "元");
                            } else {
                                tvBalance.setText("暂无余额");
                            }
                        }
                    } else {
                        ToastUtil.showShort(MyPropertyActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }

    private void initViews() {
        initTitleBar("我的资产");
        // The title-bar menu text is shown as the entry to the bill screen, handled in
        // onViewClicked.
        tvMenu.setText("账单");
        tvMenu.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_menu, R.id.rl_wallet, R.id.rl_fund})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_menu://账单
                IntentUtils.openActivity(this, MyBillActivity.class);
                break;
            case R.id.rl_wallet://我的钱包
                bundle = new Bundle();
                bundle.putString("cash", cash);
                IntentUtils.openActivity(this, WalletActivity.class, bundle);
                break;
            case R.id.rl_fund://我的基金
                bundle = new Bundle();
                // balanceLog goes as a Serializable extra and accrual as a string; either may be
                // null if no fund response has filled them yet.
                bundle.putSerializable("balanceLog", (Serializable) balanceLog);
                bundle.putString("accrual", accrual);
                IntentUtils.openActivity(this, FundActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshing here makes the figures current again after returning from the wallet, fund or
        // bill screens.
        super.onResume();
        initWalletData();
        initFundData();
    }


}
