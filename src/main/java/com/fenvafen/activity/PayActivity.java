/*
 * Shows a prepared delivery order read from the launching Intent and lets the user pay its
 * commission by Alipay, by WeChat or by a third option, then submits the order to the server.
 * Radio clicks set type, which picks the payment path, and payType, which is sent with the order;
 * the confirm button dispatches on type. The Alipay path fetches a signed order string, runs
 * PayTask on a worker thread and posts the result to mHandler. The WeChat path fetches prepay
 * fields and hands them to the WeChat SDK, and its outcome comes back through an EventBus event.
 * Each successful path ends in toCreateOrder, and the isCreating flag keeps a second request from
 * going out while one is pending.
 */
package com.fenvafen.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.CreateOrderBean;
import com.fenvafen.bean.WXPayBean;
import com.fenvafen.bean.ZFBPayBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import demo.demo.AuthResult;
import demo.demo.PayResult;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity {

    /**
     * Message.what codes that mHandler switches on; payV2's worker thread posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Passed as the result code to setResult when an Alipay payment reports status 9000.
     */
    private static final int REQUEST_CODE = 1009;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_take_ads)
    TextView tvTakeAds;
    @BindView(R.id.rl_take_ads)
    RelativeLayout rlTakeAds;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_get_ads)
    TextView tvGetAds;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_take_info)
    TextView tvTakeInfo;
    @BindView(R.id.ll_take_info)
    LinearLayout llTakeInfo;
    @BindView(R.id.ll_run)
    LinearLayout llRun;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ye)
    RelativeLayout rlYe;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.imb_zfb)
    ImageButton imbZfb;
    @BindView(R.id.imb_wx)
    ImageButton imbWx;
    @BindView(R.id.imb_ye)
    ImageButton imbYe;
    @BindView(R.id.ll_pz1)
    LinearLayout ll_pz1;
    @BindView(R.id.ll_pz2)
    LinearLayout ll_pz2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Read once from the Intent in initViews; every request takes its amount and contact fields
     * from it, so it must be set before any click.
     */
    private CreateOrderBean createOrderBean;
    /**
     * Sent as the payType parameter of the create-order request: 0 for the Alipay and WeChat
     * choices, 1 for the third choice.
     */
    private int payType = 0;
    /**
     * Chooses the path in toPay: 0 fetches an Alipay sign and runs PayTask, 1 requests WeChat
     * prepay data, 2 creates the order at once. Both fields start at 0, so confirming without any
     * click takes the Alipay path.
     */
    private int type = 0;
    private IWXAPI api;
    /**
     * Order string returned by the server; payV2 hands it to PayTask as the order info.
     */
    private String sign;
    /**
     * Set while a create-order request is in flight and cleared on failure; after success it stays
     * true because the activity finishes.
     */
    private boolean isCreating;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, wrapped so its status fields
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status 9000 counts as paid and leads to order creation; 8000 only
                        // shows a toast, and any other status does nothing, leaving the user on
                        // this screen.
                        setResult(REQUEST_CODE);
                        toCreateOrder();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShort(PayActivity.this, "支付结果确认中");
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views are bound before initViews fills them. Registering here and unregistering in
        // onDestroy means the WeChat result event reaches this instance only while it is alive.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        initTitleBar("支付订单");
        // If the extra is missing, createOrderBean is null and the setText calls below throw.
        createOrderBean = (CreateOrderBean) getIntent().getSerializableExtra("CreateOrderBean");

        tvName.setText(createOrderBean.getExpressUserName());
        tvPhone.setText(createOrderBean.getExpressMobileNum());
        tvGetAds.setText(createOrderBean.getUserGetAds());
        tvTakeInfo.setText(createOrderBean.getOtherDescriptions());
        tvTime.setText(createOrderBean.getDateStr());
        // The amount label and the fee label both show the commission with a yuan sign in front,
        // so a commission of 5 shows as ￥5.
        tvMoney.setText("￥"+createOrderBean.getExpressCommission());

        tvFee.setText("￥"+createOrderBean.getExpressCommission());

    }

    @OnClick({R.id.rl_zfb, R.id.rl_wx, R.id.rl_ye, R.id.btn_sure, R.id.imb_zfb, R.id.imb_wx, R.id.imb_ye})
    public void onViewClicked(View view) {
        // The row and the round button of each option run the same code. Tapping either one
        // updates all three radio images and both type fields; for example, the third row sets
        // payType 1 and type 2.
        switch (view.getId()) {
            case R.id.rl_zfb:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_light);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_dark);
                payType = 0;
                type = 0;
                break;
            case R.id.rl_wx:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_light);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_dark);
                payType = 0;
                type = 1;
                break;
            case R.id.rl_ye:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_light);
                payType = 1;
                type = 2;
                break;
            case R.id.btn_sure:
                toPay();
                break;
            case R.id.imb_zfb:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_light);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_dark);
                payType = 0;
                type = 0;
                break;
            case R.id.imb_wx:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_light);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_dark);
                payType = 0;
                type = 1;
                break;
            case R.id.imb_ye:
                imbZfb.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbWx.setBackgroundResource(R.mipmap.ic_radio_dark);
                imbYe.setBackgroundResource(R.mipmap.ic_radio_light);
                payType = 1;
                type = 2;
                break;
        }
    }

    /**
     * Dispatches on type rather than payType, because Alipay and WeChat share payType 0 but need
     * different flows.
     */
    private void toPay() {
        switch (type) {
            case 0:
                toGetSign();
                break;
            case 1:
                toPayWX();
                break;
            case 2:
                toCreateOrder();
                break;
        }
    }

    /**
     * 微信支付
     */
    private void toPayWX() {
        // Asks the server for WeChat prepay data for the commission amount; a return_code other
        // than SUCCESS shows a toast and stops there.
        RequestParams params = new RequestParams();
        params.put("body", "Acme共享快递-订单支付");
        params.put("totalFee", createOrderBean.getExpressCommission());
        getCommonData(params, "http://www.shop.example/weixinApp", new MyJsonCallBack<WXPayBean>() {
            @Override
            public void onResponse(WXPayBean bean) {
                if (bean.getReturn_code().equals("SUCCESS")) {
                    toGetWXPay(bean);
                } else {
                    ToastUtil.showShort(PayActivity.this, "获取签名失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // Network failures go to the inherited error handler and no order is created, so
                // the user stays here and can retry.
                super.onError(call, response, e);
                error(e);
            }
        });
    }

    /**
     * 调起微信支付
     */

    private void toGetWXPay(WXPayBean bean) {

        // The API object is created and registered with the app id before sendReq. The request
        // fields are copied from the server response, and packageValue is fixed. The payment
        // outcome does not return here; it arrives as the event with code
        // WXPayEntryActivity_PayActivity handled in onEventMainThread.
        api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNonce_str();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getSign();
        api.sendReq(request);


    }

    /**
     * 获取签名
     */
    private void toGetSign() {
        // Requests an Alipay order string for the commission with mode 0; an empty sign shows a
        // toast, and any other sign starts payV2.
        RequestParams params = new RequestParams();
        params.put("total_amount", createOrderBean.getExpressCommission());
        params.put("mode", "0");
        getCommonData(params, "http://www.shop.example/getAlipaySign", new MyJsonCallBack<ZFBPayBean>() {
            @Override
            public void onResponse(ZFBPayBean bean) {
                sign = bean.getSign();
                Log.e("sign", String.valueOf(sign));
                if (CheckTextUtil.isEmpty(sign)) {
                    ToastUtil.showShort(PayActivity.this, "获取签名失败");
                } else {
                    payV2();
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
     * 支付宝支付业务
     */
    private void payV2() {

        // Final copy of the field so the runnable below can capture it.
        final String orderInfo = "" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 is called off the main thread and returns the result map when the
                // Alipay flow ends. The map is sent to mHandler rather than used here, because
                // this thread must not touch views.
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 创建订单
     */
    private void toCreateOrder() {
        // Stops a second request, for example from a repeated success event or a tap on the third
        // option while one is still pending.
        if (isCreating) {
            return;
        }
        isCreating = true;
        RequestParams params = new RequestParams();
        // Most parameters come from createOrderBean; the rest are fixed strings, and payType
        // records the option the user chose.
        params.put("userId", SpUtils.getManId(this));
        params.put("expressUserName", createOrderBean.getExpressUserName());
        params.put("expressMobileNum", createOrderBean.getExpressMobileNum());
        params.put("expressAddress", "四川省成都市");
        params.put("userAddress", createOrderBean.getUserAddress());
        params.put("expressCommission", createOrderBean.getExpressCommission());
        params.put("otherDescriptions", createOrderBean.getOtherDescriptions());
        params.put("dateStr", createOrderBean.getDateStr());
        params.put("orderType", "0");
        params.put("payType", String.valueOf(payType));
        params.put("flag", "1");
        params.put("userName", "XXX");
        getCommonData(params, "http://www.shop.example:8888/createExpressOrder", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                // On success, opens the success screen, posts EventCode.Clear with true to
                // subscribers and finishes, leaving isCreating set because this screen is closing.
                // Any other code re-enables creation and shows the server's message.
                if (bean.getCode().equals("success")) {
                    IntentUtils.openActivity(PayActivity.this, CreateOrderSuccessActivity.class);
                    EventBus.getDefault().post(new EventCenter(EventCode.Clear, true));
                    finish();
                } else {
                    isCreating = false;
                    ToastUtil.showShort(PayActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // Reset so the user can retry after a network error.
                isCreating = false;
                error(e);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCode.WXPayEntryActivity_PayActivity) {
            if (event != null) {
                if ((Boolean) event.getData()) {
                    toCreateOrder();
                }
            }
        }
    }
}
