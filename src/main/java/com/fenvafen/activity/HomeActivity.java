/*
 * Drives the main map screen: it shows the user's position, puts nearby parcel-order markers on
 * the map and holds a side drawer with profile, wallet, VIP, work-state, share and settings
 * entries. On Android M and later, map setup waits for the permission check. The map then calls
 * activate(), which starts the location client, and onLocationChanged centres the camera and
 * fetches orders around the fix. After that, onCameraChangeFinish refetches orders whenever the
 * map is panned without a zoom change. Profile data from initData is written to SpUtils, and the
 * click handlers later read those stored values to choose which screen to open.
 */
package com.fenvafen.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.ExpressOrdersBean;
import com.fenvafen.bean.NearbyOrderBean;
import com.fenvafen.bean.OrderOverBean;
import com.fenvafen.bean.PersonalBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.PopupWindow.SharePopWin;
import com.fenvafen.widgets.dialog.MyAdDialog;
import com.fenvafen.widgets.dialog.WorkStateDialog;
import com.idlestar.ratingstar.RatingStarView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        LocationSource, AMap.OnCameraChangeListener,
        AMapLocationListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_post)
    Button btn_post;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_post)
    ImageView iv_post;
    @BindView(R.id.ibn_scan)
    ImageButton ibnScan;
    @BindView(R.id.rl_full)
    RelativeLayout rlTopFull;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.btn_post_send)
    ImageButton btnPostSend;
    @BindView(R.id.ib_location)
    ImageButton ib_location;
    @BindView(R.id.myMap)
    MapView mapView;
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_my_state)
    RelativeLayout rl_my_state;
    @BindView(R.id.tv_work_state)
    TextView tvWorkState;
    @BindView(R.id.rl_property)
    RelativeLayout rl_property;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.myCircleImageView)
    CircleImageView myCircleImageView;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.cv_state)
    CardView cvState;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.menu_layout_left)
    LinearLayout menu_layout_left;
    @BindView(R.id.starBar)
    RatingStarView starBar;

    /**
     * Map centre from the last finished camera move. It stays null until the first
     * onCameraChangeFinish, and the send/post button does nothing while it is null.
     */
    private LatLng latlng;
    private int workState;//0-休息，1-工作
    // 声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient mapLocationClient = null;
    // 声明AMapLocationClientOption对象，定位参数
    private AMapLocationClientOption mapLocationClientOption = null;
    // 声明定位回调监听器
    private OnLocationChangedListener onLocationChangedListener;
    private int type = 0;//0送快递，1代寄快递
    private MarkerOptions markerOptions;
    /**
     * marker is the single pin set by setMarker and is replaced on each fix. orderMarker only
     * holds the most recent order pin added by addMarkers.
     */
    private Marker marker, orderMarker;
    private AMap amap;
    private AMapLocation location;
    /**
     * city is the display name shown in tvCity. ads is province, city and district joined
     * together. outDate comes from the last VIP profile response and is passed to the VIP screen.
     */
    private String city, ads, outDate;
    // 自定义系统定位蓝点
    private MyLocationStyle myLocationStyle;
    private final static int BAIDU_READ_PHONE_STATE = 100;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Maps an order marker's id to its name. addMarkers replaces it with a new map on every batch.
     */
    public static Map<String, String> markerIdMap = new HashMap<>();
    private MyAdDialog myAdDialog;
    /**
     * Saved instance state kept so the permission callbacks and the settings-screen return can
     * pass it to mapView.onCreate later.
     */
    private Bundle bundle;
    private ExpressOrdersBean.expressOrders orders;

    /**
     * ButterKnife must bind before initUserView touches the drawer views. EventBus is registered
     * here and unregistered in onDestroy. On M and later the map is only set up after the
     * permission result arrives; on older versions it is set up at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUserView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bundle = savedInstanceState;
            checkPermissions();
        } else {
            initMapViews(savedInstanceState);
        }
    }

    /**
     * The third MyAdDialog argument is false when logged out and true when logged in. A logged-in
     * user only sees the dialog while the stored VIP flag is "0". In both cases the dialog cannot
     * be dismissed by back or an outside tap.
     */
    private void isShowDialog() {
        if (!isLogin()) {
            myAdDialog = new MyAdDialog(HomeActivity.this, 0, false);
            myAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myAdDialog.show();
            myAdDialog.setCancelable(false);
        } else {
            if (SpUtils.getFlag(this).equals("0")) {
                myAdDialog = new MyAdDialog(HomeActivity.this, 0, true);
                myAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                myAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myAdDialog.show();
                myAdDialog.setCancelable(false);
            }
        }
    }

    /**
     * Sizes the left drawer to four fifths of the screen width, using integer maths. For example,
     * a width of 1080 gives 1080 / 5 * 4 = 864 px.
     */
    private void initUserView() {
        WindowManager wm = this.getWindowManager();
        int  width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = menu_layout_left.getLayoutParams();
        layoutParams.width = width / 5 * 4;
        menu_layout_left.setLayoutParams(layoutParams);
        toShowUser();
    }

    /**
     * Runs from both onCreate and onResume, so the drawer reflects a login or logout made on
     * another screen. Logged-out users get the state row, phone, stars and VIP badge hidden and an
     * empty balance; logged-in users trigger a profile fetch.
     */
    private void toShowUser() {
        if (!isLogin()) {
            rl_my_state.setVisibility(View.GONE);
            tvPhone.setVisibility(View.INVISIBLE);
            starBar.setVisibility(View.GONE);
            iv_vip.setVisibility(View.INVISIBLE);
            tvProperty.setText("");
        } else {
            initData();
        }
    }

    /**
     * 申请多个权限
     */
    private void checkPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
        };
        // AndPermission asks for all listed permissions together. Only full approval runs
        // initMapViews from here. A denial opens this app's system settings page with request code
        // 1000, and onActivityResult handles the return.
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initMapViews(bundle);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The "package:" URI selects this app's own details page in system
                        // settings.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 1000);
                        ToastUtil.showShort(HomeActivity.this, "请手动开启相应权限，否则无法正常使用");
                    }
                }).start();

    }

    /**
     * Can run more than once, once after a grant and again after returning from settings. For that
     * reason the existing AMap instance is reused instead of fetched again.
     */
    private void initMapViews(Bundle savedInstanceState) {
        // The MapView lifecycle call has to come before getMap, or the map is not ready.
        mapView.onCreate(savedInstanceState);
        if (amap == null) {
            amap = mapView.getMap();
        }
        amap.setOnMapLoadedListener(this);
        amap.setOnMarkerClickListener(this);
        amap.setLocationSource(this);// 设置定位监听
        amap.setOnCameraChangeListener(this);
        amap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置缩放比例
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);// 设置半径单位为米
        amap.addCircle(circleOptions);

        UiSettings uiSettings = amap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        // Because a LocationSource is set, enabling my-location makes the map call activate(),
        // which creates and starts the location client.
        amap.setMyLocationEnabled(true);//开启定位
    }

    /**
     * Loads the user's profile and stores VIP state, flag, work type and status in SpUtils. The
     * click handlers and toCheckJurisdiction read these stored values later. Errors go to the base
     * class error handler.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        getCommonData(params, "http://www.express.example:8888/personalCenter", new MyJsonCallBack<PersonalBean>() {
            @Override
            public void onResponse(PersonalBean response) {
                if (response.getCode().equals("success")) {
                    String phone = response.getUser().getMobilePhone();
                    // Masks digits 4 to 7 of the phone number, for example "12345678901" becomes
                    // "123＊＊＊＊8901". The number must have at least 7 characters, or substring
                    // throws.
                    String tphone = phone.substring(0, 3) + "＊＊＊＊" + phone.substring(7, phone.length());
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhone.setText(tphone);
                    starBar.setVisibility(View.VISIBLE);
                    if (!CheckTextUtil.isEmpty(response.getUser().getScore())) {
                        starBar.setRating(Float.valueOf(response.getUser().getScore()));
                    } else {
                        starBar.setRating(0);
                    }
                    // A non-VIP response resets the stored flag to "0", so showVipFlag then picks
                    // the dark badge.
                    if (response.isVIP()) {
                        SpUtils.setIsVip(HomeActivity.this, true);
                        outDate = response.getOutDate();
                    } else {
                        SpUtils.setIsVip(HomeActivity.this, false);
                        SpUtils.setFlag(HomeActivity.this, "0");
                    }
                    showVipFlag(SpUtils.getFlag(HomeActivity.this));
                    if (!CheckTextUtil.isEmpty(response.getUserWallet().getBalance())) {
                        tvProperty.setText(response.getUserWallet().getBalance() + "元");
                    }
                    // Work type 0 hides the work-state row and card, so only non-zero work types
                    // with status 1 show the work-state controls.
                    SpUtils.setWorkType(HomeActivity.this, response.getWorkType());
                    SpUtils.setStatus(HomeActivity.this, response.getStatus());
                    if (response.getWorkType() == 0) {
                        rl_my_state.setVisibility(View.GONE);
                        cvState.setVisibility(View.GONE);
                    } else {
                        // Only status 1 copies the online status into workState. The work-state
                        // dialog opens with that value, 1 showing work text and 0 showing rest
                        // text.
                        if (response.getStatus() == 1) {
                            rl_my_state.setVisibility(View.VISIBLE);
                            cvState.setVisibility(View.VISIBLE);
                            workState = response.getUser().getOnlineStatus();
                            if (response.getUser().getOnlineStatus() == 1) {
                                tvWorkState.setText("工作");
                            } else if (response.getUser().getOnlineStatus() == 0) {
                                tvWorkState.setText("休息");
                            }
                            SpUtils.setFlagAddresss(HomeActivity.this, response.getFlagAddresss());
                        }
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

    /**
     * Turns the stored flag into a badge drawable: "0" dark, "1" one image, "2" another. It then
     * writes the same flag back. Integer.valueOf throws NumberFormatException if the flag is not a
     * number.
     */
    private void showVipFlag(String flag) {
        switch (Integer.valueOf(flag)) {
            case 0:
                iv_vip.setVisibility(View.VISIBLE);
                iv_vip.setBackgroundResource(R.drawable.ic_vip_dark);
                SpUtils.setFlag(this, "0");
                break;
            case 1:
                iv_vip.setVisibility(View.VISIBLE);
                iv_vip.setBackgroundResource(R.drawable.ic_vip_yue);
                SpUtils.setFlag(this, "1");
                break;
            case 2:
                iv_vip.setVisibility(View.VISIBLE);
                iv_vip.setBackgroundResource(R.drawable.ic_vip_nian);
                SpUtils.setFlag(this, "2");
                break;
            default:
                iv_vip.setVisibility(View.INVISIBLE);
                break;
        }
        iv_vip.setVisibility(View.VISIBLE);
    }

    /** 设置一个marker */
    private void setMarker(LatLng latLng) {
        // Only one location pin is kept: the previous one is removed before the new one is added.
        if (marker != null) {
            marker.remove();
        }
        WindowManager wm = this.getWindowManager();
        // Pins the marker at a fixed screen pixel, half the width across and 80 px above half the
        // height. On a 1080x1920 screen that is (540, 880), so the pin stays on screen as the map
        // moves under it.
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int height = wm.getDefaultDisplay().getHeight() / 2 - 80;
        markerOptions = new MarkerOptions();
        markerOptions
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.mark_green)));
        marker = amap.addMarker(markerOptions);
        marker.setPosition(latLng);
        marker.setPositionByPixels(width, height);
        mapView.invalidate();
    }

    /**
     * A single handler serves all bound buttons. Several entries first send logged-out users to
     * LoginActivity and return without opening their target.
     */
    @OnClick({R.id.ibn_scan, R.id.btn_post,
            R.id.rl_setting, R.id.rl_my_state,
            R.id.myCircleImageView,
            R.id.rl_property, R.id.rl_scan,
            R.id.circleImageView, R.id.btn_send,
            R.id.ib_location, R.id.btn_post_send,
            R.id.rl_kf, R.id.rl_share, R.id.rl_vip})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_post:
                btn_send.setTextColor(getResources().getColor(R.color.textColorDefault));
                ivSend.setVisibility(View.INVISIBLE);
                btn_post.setTextColor(getResources().getColor(R.color.certificationColor));
                iv_post.setVisibility(View.VISIBLE);
                btnPostSend.setBackgroundResource(R.mipmap.express);
                ib_location.setBackgroundResource(R.mipmap.ic_location_orange);
                // type and the tab indicators are always changed together in these two cases. The
                // send/post button reads ivSend's visibility to decide which flow to open.
                type = 1;
                break;
            case R.id.btn_send:
                btn_send.setTextColor(getResources().getColor(R.color.certificationColor));
                ivSend.setVisibility(View.VISIBLE);
                btn_post.setTextColor(getResources().getColor(R.color.textColorDefault));
                iv_post.setVisibility(View.INVISIBLE);
                btnPostSend.setBackgroundResource(R.mipmap.delivery);
                ib_location.setBackgroundResource(R.mipmap.ic_location_green);
                type = 0;
                break;
            case R.id.btn_post_send:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                // Stops silently until a camera move has set latlng. The stored longitude and
                // latitude are then read by the screens opened below.
                if (latlng == null || CheckTextUtil.isEmpty(String.valueOf(latlng.longitude)) || CheckTextUtil.isEmpty(String.valueOf(latlng.latitude))) {
                    return;
                }
                SpUtils.setLongitude(this, String.valueOf(latlng.longitude));
                SpUtils.setLatitude(this, String.valueOf(latlng.latitude));
                if (ivSend.getVisibility() == View.VISIBLE) {
                    //说明是送快递
                    toCheckJurisdiction();
                } else {
                    IntentUtils.openActivity(this, PostBillActivity.class);
                }
                break;
            case R.id.ibn_scan:
                toScan();
                break;
            case R.id.circleImageView:
                drawer_layout.openDrawer(Gravity.LEFT);
                break;
            case R.id.myCircleImageView:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, PersonalCenterActivity.class);
                break;
            case R.id.rl_property:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, MyPropertyActivity.class);
                break;
            case R.id.rl_scan:
                toScan();
                break;
            case R.id.ib_location:
                // Restarting the client gives a fresh fix. onLocationChanged stops it again after
                // one result and recentres the map.
                if (mapLocationClient != null) {
                    mapLocationClient.startLocation();
                }
                break;
            case R.id.rl_my_state:
                showWorkTypeDialog(workState);
                break;
            case R.id.rl_setting:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, SettingActivity.class);
                break;
            case R.id.rl_kf:
                IntentUtils.openActivity(this, CustomerServiceActivity.class);
                break;
            case R.id.rl_share:
                popShare();
                break;
            case R.id.rl_vip:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                // VIP users go to the member screen with the numeric flag as "identify" and the
                // outDate from the last profile load. outDate stays null if no VIP response has
                // arrived. Others go to the join screen.
                if (SpUtils.getIsVip(this)) {
                    //会员中心
                    Bundle bundle = new Bundle();
                    bundle.putInt("identify", Integer.valueOf(SpUtils.getFlag(this)));
                    bundle.putString("outDate", outDate);
                    IntentUtils.openActivity(this, MyVipActivity.class, bundle);
                } else {
                    //申请会员页面
                    IntentUtils.openActivity(this, JoinVipActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built with the work state from the last profile load and can be cancelled. Its
     * result comes back through the EventBus event handled in onEventMainThread.
     */
    private void showWorkTypeDialog(int workState) {
        WorkStateDialog workStateDialog = new WorkStateDialog(HomeActivity.this, 0, workState);
        workStateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        workStateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        workStateDialog.show();
        workStateDialog.setCancelable(true);
    }

    /**
     * 扫码
     */
    private void toScan() {
        // Opens the ZXing scanner for QR codes only, since barcode decoding is off. The result
        // comes back under REQUEST_CODE_SCAN.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.white);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
        config.setFullScreenScan(false);//是否全屏扫描
        config.setShowbottomLayout(false);
        // The scanner reads its settings from the "zxingConfig" extra.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * The share popup is anchored on the send button and shown at the bottom centre of the window.
     */
    private void popShare() {
        SharePopWin menuWindow = new SharePopWin(this);
        menuWindow.showAtLocation((View) findViewById(R.id.btn_send), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Instance fields are set before any method runs, so toScan and onActivityResult see 111 even
     * though the field is declared after them.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first, so share callbacks finish no matter
        // which request code arrived.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //扫描二维码回调
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanner returns its decoded text under "codedContent". The download-page
                    // address is opened in a browser with ACTION_VIEW; any other text is treated
                    // as an order id.
                    String content = data.getStringExtra("codedContent");
                    Log.e("扫描结果为：", content);
                    if (content.equals("http://www.express.example/downPage/down.html")) {
                        Uri uri = Uri.parse(content);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        toOverOrder(content);
                    }
                }
            }
        }
        if (requestCode == 1000 && resultCode == RESULT_CANCELED) {
            // the settings screen answers with no data
            initMapViews(bundle);
        }
    }

    /**
     * 扫码确认完成订单
     */
    private void toOverOrder(String content) {
        // Asks the server to set the scanned order id to status "3" for this user.
        RequestParams params = new RequestParams();
        params.put("orderId", content);
        params.put("status", "3");//3已完成
        params.put("userId", SpUtils.getManId(this));
        getCommonData(params, "http://www.express.example:8888/updateExpressOrderStatus", new MyJsonCallBack<OrderOverBean>() {
            @Override
            public void onResponse(OrderOverBean response) {
                // An empty code is read as an order that was already completed, and only a toast
                // is shown.
                if (TextUtils.isEmpty(response.getCode())) {
                    ToastUtil.showLong(HomeActivity.this, "该订单已完成,请不要重复收货");
                    return;
                }
                // On success, user flag 0 posts FinishQR_AND_Refresh with true so subscribers can
                // refresh; other flags show only a toast. Any code other than "success" opens
                // NotYourBagActivity.
                if (response.getCode().equals("success")) {
                    if (response.getUserFlag() == 0) {
                        EventBus.getDefault().post(new EventCenter(EventCode.FinishQR_AND_Refresh, true));
                        ToastUtil.showLong(HomeActivity.this, "您已确认收到包裹");
                    } else {
                        ToastUtil.showLong(HomeActivity.this, "代取快递成功");
                    }
                } else {
                    IntentUtils.openActivity(HomeActivity.this, NotYourBagActivity.class);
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
     * Sends the courier to a screen chosen from the work type and status stored by initData. Work
     * type 0 opens NoJurisdictionActivity. Status 1 opens SendBillActivity. Statuses 0, 2 and 3
     * open AuthenticationActivity on fragments 5, 4 and 1. Any other status does nothing.
     */
    private void toCheckJurisdiction() {
        if (SpUtils.getWorkType(this) == 0) {
            IntentUtils.openActivity(this, NoJurisdictionActivity.class);
        } else {
            switch (SpUtils.getStatus(this)) {
                case 0:
                    //去认证页面
                    showFragment(5);
                    break;
                case 1:
                    //去待接单页面
                    IntentUtils.openActivity(this, SendBillActivity.class);
                    break;
                case 2:
                    //去审核失败页面
                    showFragment(4);
                    break;
                case 3:
                    //去待审核页面
                    showFragment(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * AuthenticationActivity reads the "fragment" int to choose which page to show.
     */
    private void showFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", position);
        IntentUtils.openActivity(this, AuthenticationActivity.class, bundle);
    }

    /**
     * 获取附近订单数据
     */
    private void getData(double longitude, double latitude) {
        // Coordinates go to the server as strings. Markers are only added when the response has a
        // non-null data list.
        RequestParams params = new RequestParams();
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        getCommonData(params, "http://www.express.example:8888/listExpressOrderLocal", new MyJsonCallBack<NearbyOrderBean>() {
            @Override
            public void onResponse(NearbyOrderBean response) {
                if (response.getDatas() != null) {
                    addMarkers(response.getDatas());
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
     * Each order's location string is "longitude,latitude". For example "116.4,39.9" becomes
     * LatLng(39.9, 116.4), since LatLng takes latitude first. A string without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    private void addMarkers(List<NearbyOrderBean.datas> datas) {
        markerIdMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            String location[] = datas.get(i).get_location().split(",");
            String name = datas.get(i).get_name();
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.position(new LatLng(Double.valueOf(location[1]), Double.valueOf(location[0])));  /*聚合点的经纬度*/
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.packages))).draggable(false);

            // A negative z-index draws order pins below the location pin.
            options.zIndex(-1.0f);
            //将聚合点添加到地图上
            orderMarker = amap.addMarker(options);

            //将name与id关联
            markerIdMap.put(orderMarker.getId(), name);
            // The Integer tag lets clearMarkers tell order pins apart from the location pin, which
            // has no object set.
            orderMarker.setObject(new Integer(1));
        }
    }

    //去除标注
    private void clearMarkers() {
        // Only markers inside the current screen bounds are looked at, and of those, only the ones
        // tagged with an Integer are removed.
        List<Marker> markers = amap.getMapScreenMarkers();   //获取所有当前地图屏幕内的Marker对象
        for (int i = 0; i < markers.size(); i++) {
            Marker mark = markers.get(i);
            if (mark.getObject() instanceof Integer) {
                mark.remove();
            }
        }
        amap.invalidate();
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    protected void onDestroy() {
        // The map is destroyed, then the location client is stopped and freed, then the share SDK
        // is released, and last the EventBus registration from onCreate is removed.
        super.onDestroy();
        //销毁地图
        mapView.onDestroy();
        //销毁定位客户端，销毁定位参数
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // The MapView has to follow the activity lifecycle. Refreshing the user here picks up
        // changes made on other screens.
        super.onResume();
        mapView.onResume();
        toShowUser();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Returning false leaves AMap's default marker-click behaviour in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        String title = markerIdMap.get(marker.getId());
        return false;
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Back needs two presses within 2000 ms to exit. For example, a press at 10000 ms with
            // firstTime 0 shows the toast and records 10000; a press at 11500 ms (1500 ms later)
            // calls System.exit.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs on the main thread, so the view can be updated directly. The work-state event carries
     * the new label as a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCode.Clear && event != null) {
            boolean createOrder = (boolean) event.getData();
        }
        if (event.getEventCode() == EventCode.WorkStateAdapter_HomeActivity && event != null) {
            tvWorkState.setText((String) event.getData());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The map calls this after setMyLocationEnabled(true). The client is only built when none
     * exists, so repeated activation does not create a second one.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        onLocationChangedListener = listener;
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            mapLocationClient.setLocationListener(this);
            mapLocationClientOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mapLocationClientOption.setOnceLocation(false);//是否单次定位
            mapLocationClientOption.setWifiActiveScan(true);//是否主动扫描WiFi
            mapLocationClientOption.setMockEnable(false);//是否模拟位置
            mapLocationClientOption.setInterval(20 * 1000);//时间间隔20s
            mapLocationClient.setLocationOption(mapLocationClientOption);
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Setting the client to null lets a later activate() build a new one.
        onLocationChangedListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
    }

    /**
     * Starts at 17 to match the zoom set in initMapViews.
     */
    private float lastZoom = 17;

    @Override //当地图停止拖拽的时候 使用此方法 获取地图界面内中心点的经纬度
    public void onCameraChangeFinish(CameraPosition position) {
        // A camera change that includes a zoom only records the new level. A move at the same zoom
        // (a pan) clears the visible order pins and fetches orders for the new centre. For
        // example, zooming to 18 stores 18; a later drag at zoom 18 triggers the fetch.
        latlng = position.target;
        if (lastZoom != position.zoom) {
            lastZoom = position.zoom;
        } else {
            clearMarkers();
            getData(latlng.longitude, latlng.latitude);
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping on the first callback turns the 20 s repeating mode into one fix per start. The
        // location button restarts it.
        mapLocationClient.stopLocation();//获取到定位信息后，停止定位
        location = aMapLocation;
        if (onLocationChangedListener != null && location != null) {
            // An error code of 0 means a valid fix. Only then is the blue dot passed on, the area
            // saved to SpUtils, the camera moved, the pin set and orders fetched.
            if (location != null && location.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(location);// 显示系统小蓝点
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // 城市名不含"市"时直接使用完整名称
                int cityEnd = location.getCity().indexOf("市");
                // If the suffix is the first character, cityEnd is 0 and the shown city is an
                // empty string.
                city = cityEnd >= 0 ? location.getCity().substring(0, cityEnd) : location.getCity();
                ads = location.getProvince() + location.getCity() + location.getDistrict();
                SpUtils.setProvince(this, location.getProvince());
                SpUtils.setCity(this, location.getCity());
                SpUtils.setDistrict(this, location.getDistrict());
                SpUtils.setAds(this, ads);
                tvCity.setText(city);
                amap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));// 移动地图
                setMarker(latLng);
                // Orders are fetched around the fix itself rather than around latlng, which stays
                // null until a camera move finishes.
                getData(latLng.longitude, latLng.latitude);
            } else {
                ToastUtil.showShort(this, "定位失败，请检查您的定位权限");
            }
        }
    }
}
