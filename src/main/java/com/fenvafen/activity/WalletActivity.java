/*
 * Shows the wallet screen: a balance passed in through the intent extra "cash" is displayed at
 * once, and the two image buttons open RechargeActivity or WithdrawCashActivity. The activity is
 * registered with the default EventBus for its whole lifetime. An EventCenter with the
 * RechargeActivity_WalletActivity code and data true makes it fetch the balance again from the
 * server. The field cash is shared state: initViews seeds it, initWalletData overwrites it on a
 * successful reply, and the withdraw button forwards its current value.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.WalletBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_cz)
    ImageButton btnCz;
    @BindView(R.id.btn_tx)
    ImageButton btnTx;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Current balance as text; while it is empty or null, the withdraw button does nothing.
     */
    private String cash = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before initViews, which writes to tvYue; the registration made here is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }


    /**
     * Requests the balance for the stored user id. A success reply with a non-empty balance
     * updates cash and tvYue, and a success with an empty balance changes nothing. Any other code
     * shows the server message, and a null bean shows a failure toast.
     */
    private void initWalletData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(WalletActivity.this));
        getCommonData(params, "http://www.courier.example:8888/checkBalance", new MyJsonCallBack<WalletBean>() {
            @Override
            public void onResponse(WalletBean bean) {
                if (bean != null) {
                    if (bean.getCode().equals("success")) {
                        if (!CheckTextUtil.isEmpty(bean.getBalance())) {
                            cash = bean.getBalance();
                            if (!TextUtils.isEmpty(cash)) {
                                tvYue.setText("¥" + cash);
                            } else {
                                tvYue.setText("暂无余额");
                            }
                        }
                    } else {
                        ToastUtil.showShort(WalletActivity.this, bean.getMessage());
                    }
                } else {
                    ToastUtil.showShort(WalletActivity.this, "获取余额失败");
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
        initTitleBar("钱包");
        // getStringExtra returns null when the extra is absent, and the label then keeps its
        // layout text.
        cash = getIntent().getStringExtra("cash");
        if (!TextUtils.isEmpty(cash)) {
            tvYue.setText("¥" + cash);
        }
    }


    @OnClick({R.id.btn_cz, R.id.btn_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cz:
                IntentUtils.openActivity(WalletActivity.this, RechargeActivity.class);
                break;
            case R.id.btn_tx:
                if (TextUtils.isEmpty(cash)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cash", cash);
                IntentUtils.openActivity(WalletActivity.this, WithdrawCashActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCode.RechargeActivity_WalletActivity:
                // This event code is expected to carry a Boolean payload; true reloads the balance
                // and false leaves it as it is.
                boolean isShow = (boolean) eventCenter.getData();
                if (isShow) {
                    initWalletData();
                }
                break;
        }
    }
}
