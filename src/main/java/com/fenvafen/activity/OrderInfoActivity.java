/*
 * Shows one courier order taken from the "orderInfo" extra, the "SendBillOrder" extra or both, and
 * moves that order on to its next status. The ibn_ok button picks the step: with orderInfo it
 * opens a QR scanner, and the scanned text is posted as the order id with status 3. With orders it
 * posts status 2 when the status is 1, or shows the order id as a QR code when the status is 2.
 * Results go out as EventBus events so that list screens refresh. The activity is registered with
 * EventBus from onCreate to onDestroy and closes when a FinishQR_AND_Refresh event carries true.
 */
package com.fenvafen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.OrderOverBean;
import com.fenvafen.bean.PostBillAlreadyBean;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.dialog.ImageLoaderDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.encode.CodeCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ibn_call)
    ImageButton ibnCall;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_send_ads)
    TextView tvSendAds;
    @BindView(R.id.tv_take_info)
    TextView tvTakeInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ibn_ok)
    ImageButton ibnOk;
    /**
     * Request code passed to startActivityForResult in toScan(); onActivityResult checks it to
     * recognise the scanner's result.
     */
    public static int REQUEST_CODE_SCAN = 111;
    /**
     * Non-null only when the "orderInfo" extra was supplied; ibn_ok then starts the scan path.
     */
    private PostBillAlreadyBean.expressOrders orderInfo;
    /**
     * Non-null only when the "SendBillOrder" extra was supplied; its status (1 or 2) chooses the
     * ibn_ok action.
     */
    private PostOrderFinishBean.orders orders;
    /**
     * True only when the phone number shown in tvPhone is non-empty; ibn_call places a call only
     * while it is true.
     */
    private boolean call = false;
    /**
     * Set on each ibn_ok click for orders: false for status 1, true for status 2.
     */
    private boolean jump = false;
    /**
     * Holds the last QR bitmap built by toCreateQR(); on the first call it stays null if encoding
     * fails, and then no dialog is shown.
     */
    private Bitmap bitmap = null;
    /**
     * Set to true when the scan path starts.
     */
    private boolean evaluate = false;
    /**
     * Created only in toCreateQR(), so it stays null until a status-2 order has shown its QR code.
     */
    private ImageLoaderDialog imageLoaderDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Binding must come before initViews(), which writes to the bound views.
        ButterKnife.bind(this);
        //注册订阅者
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        // The event's data is cast to boolean and unboxed, so only events that carry a Boolean
        // true close the screen. Dismissing the dialog relies on toCreateQR() having created it
        // first.
        if (event.getEventCode() == EventCode.FinishQR_AND_Refresh && (boolean) event.getData()) {
            imageLoaderDialog.dismiss();
            //自己关闭
            finish();
        }

    }

    private void initViews() {
        // getSerializableExtra returns null for a missing key, so each block below runs only for
        // the extra that was supplied.
        orderInfo = (PostBillAlreadyBean.expressOrders) getIntent().getSerializableExtra("orderInfo");
        orders = (PostOrderFinishBean.orders) getIntent().getSerializableExtra("SendBillOrder");


        //判断状态进行显示
        if (orderInfo != null) {
            // Statuses other than 1 and 2 leave the title bar unset.
            if (orderInfo.getOrderStatus() == 1) {
                //包裹待收
                initTitleBar("包裹待收");
            } else if (orderInfo.getOrderStatus() == 2) {
                //等待送达
                initTitleBar("等待送达");
            }
            tvMan.setText("配送员：" + orderInfo.getGetOrderUserName());
            tvPhone.setText("电话：" + orderInfo.getGetOrderUserMobileNum());
            // The call flag follows the courier's number, which is the same number shown in
            // tvPhone.
            if (!CheckTextUtil.isEmpty(orderInfo.getGetOrderUserMobileNum())) {
                call = true;
            } else {
                call = false;
            }

            tvScore.setText(orderInfo.getScore());
            tvSendAds.setText(orderInfo.getUserAddress());
            tvTakeInfo.setText(orderInfo.getOtherDescriptions());
            // Builds "created start-end" from three fields; for example createTime "Mon", start
            // "9:00" and end "11:00" give "Mon 9:00-11:00".
            tvTime.setText(orderInfo.getCreateTime() + " " + orderInfo.getGetExpressTime() + "-" + orderInfo.getGetExpressTimeEnd());
            // The commission is shown as received, followed by the currency suffix.
            tvMoney.setText(orderInfo.getExpressCommission() + "元");
        }
        // If both extras are present, this block runs second and overwrites the title, texts and
        // call flag set above.
        if (orders != null) {
            if (orders.getOrderStatus() == 1) {
                //包裹待收
                initTitleBar("包裹待收");
                // The button image matches the step: a pick-up icon for status 1 and a confirm
                // icon for status 2.
                ibnOk.setBackgroundResource(R.drawable.ic_take_bag);
            } else if (orders.getOrderStatus() == 2) {
                //等待送达
                initTitleBar("等待送达");
                ibnOk.setBackgroundResource(R.mipmap.ic_sure_get);
            }
            tvMan.setText("收货人：" + orders.getExpressUserName());
            tvPhone.setText("电话：" + orders.getExpressMobileNum());
            if (!CheckTextUtil.isEmpty(orders.getExpressMobileNum())) {
                call = true;
            } else {
                call = false;
            }
            // Orders of this kind have no score or commission to show, so both views are hidden.
            tvScore.setVisibility(View.GONE);
            tvSendAds.setText(orders.getUserAddress());
            tvTakeInfo.setText(orders.getOtherDescriptions());
            tvTime.setText(orders.getCreateTime() + " " + orders.getGetExpressTime() + "-" + orders.getGetExpressTimeEnd());
            tvMoney.setVisibility(View.GONE);

        }
    }


    @OnClick({R.id.ibn_call, R.id.ibn_ok})
    public void onViewClicked(View view) {
        // One handler serves both buttons and tells them apart by view id.
        switch (view.getId()) {
            case R.id.ibn_call:
                //拨打电话
                if (call && orderInfo != null) {
                    // Dials the courier's number for orderInfo, or the recipient's number below
                    // for orders, matching what tvPhone shows.
                    IntentUtils.call(this, orderInfo.getGetOrderUserMobileNum());
                }
                if (call && orders != null) {
                    IntentUtils.call(this, orders.getExpressMobileNum());
                }
                break;
            case R.id.ibn_ok:
                //包裹待收（跳转到扫描页面）
                //等待送达（不需要跳转，显示二维码即可）
                //发起送件的订单状态先转为已取件（需要转）
                if (orderInfo != null) {
                    // Marks that the scan path was taken before the scanner opens.
                    evaluate = true;
                    toScan();
                }
                if (orders != null) {
                    // Status 1 goes straight to the server as status 2; status 2 shows a QR code
                    // instead. Any other status does nothing.
                    if (orders.getOrderStatus() == 1) {
                        jump = false;
                        toChangeOrderStatus(orders.getId());
                    } else if (orders.getOrderStatus() == 2) {
                        jump = true;
                        toCreateQR(orders.getId());
                    }
                }
                break;
        }
    }

    private void toScan() {
        // CaptureActivity reads the configuration from the "zxingConfig" extra set below.
        Intent intent = new Intent(this, CaptureActivity.class);
        /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等功能
         * */
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        // Only QR codes are decoded; barcodes are ignored.
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.white);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
        config.setFullScreenScan(false);//是否全屏扫描  设为false则只会在扫描框中扫描
        config.setShowbottomLayout(false);//是否显示底部布局，包含手电筒和相册
        intent.putExtra("zxingConfig", config);
        // The scanned text comes back in onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
        //扫描二维码（将订单Id和userId传给服务器）
        //成功：关闭当前界面
        //失败：跳到包裹不属于您的页面
    }

    /**
     * 处理扫描二维码的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan does not return RESULT_OK, so nothing is sent.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanned text is used unchanged as the order id in toOverOrder().
                String content = data.getStringExtra("codedContent");
                //调用接口
                toOverOrder(content);
            }
        }
    }

    /**
     * 调接口把订单状态改为已完成
     *
     * @param content(订单Id)
     */
    private void toOverOrder(String content) {
        // Sends the scanned order id with status "3" and the stored user id to the same status
        // endpoint used by toChangeOrderStatus().
        final RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", content);
        requestParams.put("status", "3");
        requestParams.put("userId", SpUtils.getManId(this));
        getCommonData(requestParams, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<OrderOverBean>() {
            @Override
            public void onResponse(OrderOverBean orderOverBean) {
                // An empty code is taken to mean the order is already complete: a toast is shown
                // and the screen stays open.
                if (TextUtils.isEmpty(orderOverBean.getCode())) {
                    ToastUtil.showLong(OrderInfoActivity.this, "该订单已完成,请不要重复收货");
                    return;
                }
                if (orderOverBean.getCode().equals("success")) {
                    // userFlag 0 also sends a refresh event to the posted-bill list before
                    // closing; any other value only shows a different toast. Both branches finish
                    // the activity.
                    if (orderOverBean.getUserFlag() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready,true));
                        ToastUtil.showLong(OrderInfoActivity.this, "您已确认收到包裹");
                        finish();
                    } else {
                        ToastUtil.showLong(OrderInfoActivity.this, "代取快递成功");
                        finish();
                    }
                } else {
                    //快件不属于您
                    IntentUtils.openActivity(OrderInfoActivity.this, NotYourBagActivity.class);

                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // Passes the exception, which may be null, on to error() after the callback's own
                // handling.
                error(e);
            }
        });

    }

    /**
     * 生成二维码
     */
    private void toCreateQR(String qrCode) {
        // An empty id skips both encoding and the dialog.
        if (!TextUtils.isEmpty(qrCode)) {
            try {
                //中间带 logo
                bitmap = CodeCreator.createQRCode(qrCode, 400, 400,
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo));
            } catch (WriterException e) {
                // On an encoding failure the stack trace is printed and bitmap keeps whatever it
                // held before.
                e.printStackTrace();
            }
            if (bitmap != null) {
                imageLoaderDialog = new ImageLoaderDialog(this, bitmap);
                // Android requires window features to be requested before the dialog shows its
                // content, so this comes before show().
                imageLoaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent background leaves only the QR image visible.
                imageLoaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                imageLoaderDialog.show();
                // A cancelable dialog can be closed with the back key; the event handler can also
                // dismiss it.
                imageLoaderDialog.setCancelable(true);
            }
        }


    }

    /**
     * 发起送件的订单 状态转为已取件
     */
    private void toChangeOrderStatus(final String orderId) {
        // Every callback path below dismisses this loading indicator, on success, server failure
        // or network error.
        ShowDialogUtils.showLoading(this);
        final RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId);
        // Status "2" is sent without a user id, unlike the status-3 request in toOverOrder().
        requestParams.put("status", "2");
        getCommonData(requestParams, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                ShowDialogUtils.loadingDisMiss();
                // On success, two refresh events update the send-bill lists and the screen closes;
                // otherwise the server's message is shown and the screen stays open.
                if (baseBean.getCode().equals("success")) {
                    //发送刷新
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillAdapter_FragmentSendBill, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                    finish();
                } else {
                    ToastUtil.show(OrderInfoActivity.this, baseBean.getMessage(), 2);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // The loading indicator must be dismissed here too, or it would stay on screen
                // after a network error.
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    /**
     * 确认收货
     */
    private void toFinishOrder(final String orderId) {
        ShowDialogUtils.showLoading(this);
        final RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId);
        requestParams.put("status", "3");
        getCommonData(requestParams, "http://api.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                ShowDialogUtils.loadingDisMiss();
                if (baseBean.getCode().equals("success")) {
                    ToastUtil.showShort(OrderInfoActivity.this, baseBean.getMessage());
                    //发送刷新
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PostBillFinishAdapter_FragmentPostFinish, true));
                    //推送刷新状态
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillFinishAdapter_FragmentSendFinish, true));
                    if (evaluate) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        IntentUtils.openActivity(OrderInfoActivity.this, EvaluateActivity.class, bundle);
                    }
                    if (jump) {
                        finish();
                    }
                    finish();

                } else {
                    ToastUtil.showShort(OrderInfoActivity.this, "确认收货失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }


}
