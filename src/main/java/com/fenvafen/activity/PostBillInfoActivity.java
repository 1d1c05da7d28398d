/*
 * Shows the details of one parcel order passed in the launching Intent and draws a walking route
 * on an AMap map from the coordinates read through getGetOrderUserlongitude/Latitude to the
 * order's own coordinates. onCreate binds the views, then initView reads the order, fills
 * status-dependent views and sets the two route endpoints, then initMapView registers this
 * activity as map, location-source and route-search listener. Enabling the my-location layer makes
 * the map call activate, which starts the location client; its fix triggers searchRouteResult,
 * whose asynchronous answer arrives in onWalkRouteSearched and is drawn as an overlay. The action
 * button dispatches on the order status to a cancel, confirm-receipt or activate request, and each
 * of these finishes the activity when the server answers "success". userExpressOrders, mStartPoint
 * and mEndPoint are state shared by all of these paths, and initView must set them before the map
 * can start a search.
 */
package com.fenvafen.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.PostBillAlreadyBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.AMapUtil;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.PostWalkSendRouteOverlay;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.idlestar.ratingstar.RatingStarView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own LocationSource, so the map pulls positions through activate and
 * deactivate. Of the map and route callbacks it implements, only onLocationChanged and
 * onWalkRouteSearched do any work.
 */
public class PostBillInfoActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource,
        AMap.OnCameraChangeListener, AMapLocationListener,
        RouteSearch.OnRouteSearchListener {
    /**
     * Views are injected by ButterKnife.bind in onCreate and are null until that call, so initView
     * may only run after it.
     */
    @BindView(R.id.btn_call)
    ImageButton btn_call;
    @BindView(R.id.btn_ok)
    ImageButton btn_ok;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_man_info)
    LinearLayout ll_man_info;
    @BindView(R.id.ll_take_ads)
    LinearLayout ll_take_ads;
    @BindView(R.id.ll_get_ads)
    LinearLayout ll_get_ads;
    @BindView(R.id.ll_verification)
    LinearLayout ll_verification;
    @BindView(R.id.ll_post_time)
    LinearLayout ll_post_time;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_send_ads)
    TextView tv_send_ads;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    @BindView(R.id.tv_post_time)
    TextView tv_post_time;
    /**
     * Shows the order's score, parsed from text; initView sets 0 when the score text is empty.
     */
    @BindView(R.id.rb)
    RatingStarView ratingBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.myMap)
    MapView mapView;
    @BindView(R.id.tv_take_ads)
    TextView tvTakeAds;
    @BindView(R.id.tv_name)
    TextView tvName;
    /*地图对象*/
    private AMap amap;
    /**
     * The last walking result that had at least one path; the first path is read from it for
     * drawing.
     */
    private WalkRouteResult mWalkRouteResult;
    /**
     * Target the camera centres on after a location fix: the courier point when both of its
     * coordinates exist, otherwise the order's own point, as chosen in initView.
     */
    private LatLng latLng;
    private MarkerOptions markerOptions;
    private Marker marker;
    private RouteSearch mRouteSearch;
    /**
     * Null whenever either courier coordinate is empty, which makes searchRouteResult stop with a
     * toast instead of querying.
     */
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点，
    private AMapLocation location;
    private LatLng newLatLng;
    /**
     * Handed over by the map in activate; passing a fix to it draws the my-location dot.
     * deactivate sets it to null, so later fixes return early.
     */
    private OnLocationChangedListener onLocationChangedListener;
    /**
     * Created in activate only when still null; stopped and destroyed in deactivate and onDestroy.
     */
    private AMapLocationClient mapLocationClient = null;
    //声明mapLocationClientOption对象
    private AMapLocationClientOption mapLocationClientOption = null;
    /**
     * The only route type searchRouteResult acts on; any other value builds the endpoints but
     * sends no query.
     */
    private final int ROUTE_TYPE_WALK = 3;//导航路线类型
    /**
     * The order on screen, read from the "myOrder" extra; every button handler reads its status,
     * id or phone number.
     */
    private PostBillAlreadyBean.expressOrders userExpressOrders;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postbillinfo);
        ButterKnife.bind(this);
        // Order matters: the views must be bound before initView writes to them, and initView
        // fills mStartPoint and mEndPoint before the map's location layer can trigger a route
        // search.
        initView();
        initMapView(savedInstanceState);
    }

    private void initMapView(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before getMap is used, or the map is
        // not set up.
        mapView.onCreate(savedInstanceState);
        if (amap == null) {
            amap = mapView.getMap();
        }
        amap = mapView.getMap();
        amap.setOnMapLoadedListener(this);
        amap.setOnMarkerClickListener(this);
        // Route answers come back asynchronously to this activity through onWalkRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // The location source is set before setMyLocationEnabled(true) at the end, because
        // enabling the layer is what makes the map call activate and start the location client.
        amap.setLocationSource(this);
        amap.setOnCameraChangeListener(this);
        // Fixed starting zoom of 16; zoomToSpan in onWalkRouteSearched later refits the view to
        // the drawn route.
        amap.moveCamera(CameraUpdateFactory.zoomTo(16));
        final UiSettings uiSettings = amap.getUiSettings();// 获取UISETTING
        uiSettings.setZoomControlsEnabled(false);// 去掉右边默认缩放控件
        uiSettings.setMyLocationButtonEnabled(false);//去掉默认定位按钮
        amap.setMyLocationEnabled(true);// 启用定位图层
    }

    private void initView() {
        initTitleBar("详细信息");
        // If the extra is missing, nothing below runs and every view keeps its layout default.
        userExpressOrders = (PostBillAlreadyBean.expressOrders) getIntent().getSerializableExtra("myOrder");
        if (userExpressOrders != null) {
            // Both coordinate strings must be non-empty to be used, and they are parsed with
            // Double.valueOf, so each must be numeric text such as "116.39".
            if (!CheckTextUtil.isEmpty(userExpressOrders.getGetOrderUserlongitude()) && !CheckTextUtil.isEmpty(userExpressOrders.getGetOrderUserLatitude())) {
                Double user_lon = Double.valueOf(userExpressOrders.getGetOrderUserlongitude());//经度
                Double user_lat = Double.valueOf(userExpressOrders.getGetOrderUserLatitude());//纬度
                // LatLonPoint and LatLng take latitude first, so the pair is passed in the reverse
                // of the order it was read: longitude 116.39 and latitude 39.9 become (39.9,
                // 116.39).
                mStartPoint = new LatLonPoint(user_lat,user_lon );
                latLng=new LatLng(user_lat, user_lon);
            } else {
                // Without courier coordinates there is no route start, but the camera still gets a
                // target: the order's own point.
                mStartPoint = null;
                latLng=new LatLng(userExpressOrders.getLatitude(), userExpressOrders.getLongitude());
            }
            // The destination is the order's numeric latitude and longitude in both branches
            // above.
            mEndPoint = new LatLonPoint(userExpressOrders.getLatitude(), userExpressOrders.getLongitude());
            // Each handled status sets the title, the visible sections and the btn_ok icon.
            // onViewClicked dispatches on the same status values, so a new status needs a case in
            // both places. Any status without a case here leaves the views as inflated.
            switch (userExpressOrders.getOrderStatus()) {
                case 0:
                    tvType.setText("等待抢单");
                    ll_man_info.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    // Order type 0 shows the pickup section, filled with the express address or,
                    // when that is empty, the other-descriptions text; any other type hides it.
                    // The same rule repeats in every case below.
                    if (userExpressOrders.getOrder_type() == 0) {
                        ll_take_ads.setVisibility(View.VISIBLE);
                        if (!CheckTextUtil.isEmpty(userExpressOrders.getExpressAddress())) {
                            tvTakeAds.setText(userExpressOrders.getExpressAddress());
                        } else {
                            tvTakeAds.setText(userExpressOrders.getOtherDescriptions());
                        }
                    } else {
                        ll_take_ads.setVisibility(View.GONE);
                    }
                    ll_get_ads.setVisibility(View.VISIBLE);
                    // The commission is shown after a currency sign, so a commission of 5 shows as
                    // "￥5".
                    tv_cash.setText("￥" + userExpressOrders.getExpressCommission());//预计现金
                    ll_verification.setVisibility(View.GONE);
                    ll_post_time.setVisibility(View.VISIBLE);
                    tv_send_ads.setText(userExpressOrders.getUserAddress());
                    tv_post_time.setText(userExpressOrders.getCreateTime());
                    btn_ok.setBackgroundResource(R.mipmap.ic_cancle_order);
                    break;
                case 1:
                    tvType.setText("包裹待收");
                    // Statuses 1 and 2 show the person section with name, phone and score, and
                    // they also show the verification code.
                    ll_man_info.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    if (userExpressOrders.getOrder_type() == 0) {
                        ll_take_ads.setVisibility(View.VISIBLE);
                        if (!CheckTextUtil.isEmpty(userExpressOrders.getExpressAddress())) {
                            tvTakeAds.setText(userExpressOrders.getExpressAddress());
                        } else {
                            tvTakeAds.setText(userExpressOrders.getOtherDescriptions());
                        }
                    } else {
                        ll_take_ads.setVisibility(View.GONE);
                    }
                    ll_get_ads.setVisibility(View.VISIBLE);
                    ll_verification.setVisibility(View.VISIBLE);
                    ll_post_time.setVisibility(View.GONE);
                    tvName.setText(userExpressOrders.getGetOrderUserName());
                    tvPhone.setText("电话: " + userExpressOrders.getGetOrderUserMobileNum());
                    // An empty score gives a rating of 0; otherwise the text is parsed as a float,
                    // so "4.5" sets a rating of 4.5.
                    if (!CheckTextUtil.isEmpty(userExpressOrders.getScore())) {
                        ratingBar.setRating(Float.valueOf(userExpressOrders.getScore()));
                    } else {
                        ratingBar.setRating(0);
                    }
                    tv_send_ads.setText(userExpressOrders.getUserAddress());
                    tv_cash.setText("￥" + userExpressOrders.getExpressCommission());//预计现金
                    tv_verification.setText(userExpressOrders.getExpressVerificationCode());
                    // Statuses 1 and 2 share this icon, and onViewClicked sends both of them to
                    // the receipt confirmation dialog.
                    btn_ok.setBackgroundResource(R.mipmap.ic_sure_get);
                    break;
                case 2:
                    // Same visible result as status 1; only the order of the view calls differs.
                    tvType.setText("等待送达");
                    ll_man_info.setVisibility(View.VISIBLE);
                    if (userExpressOrders.getOrder_type() == 0) {
                        ll_take_ads.setVisibility(View.VISIBLE);
                        if (!CheckTextUtil.isEmpty(userExpressOrders.getExpressAddress())) {
                            tvTakeAds.setText(userExpressOrders.getExpressAddress());
                        } else {
                            tvTakeAds.setText(userExpressOrders.getOtherDescriptions());
                        }
                    } else {
                        ll_take_ads.setVisibility(View.GONE);
                    }
                    ll_get_ads.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    ll_verification.setVisibility(View.VISIBLE);
                    ll_post_time.setVisibility(View.GONE);
                    tvName.setText(userExpressOrders.getGetOrderUserName());
                    tvPhone.setText("电话: " + userExpressOrders.getGetOrderUserMobileNum());
                    if (!CheckTextUtil.isEmpty(userExpressOrders.getScore())) {
                        ratingBar.setRating(Float.valueOf(userExpressOrders.getScore()));
                    } else {
                        ratingBar.setRating(0);
                    }
                    tv_send_ads.setText(userExpressOrders.getUserAddress());
                    tv_cash.setText("￥" + userExpressOrders.getExpressCommission());//预计现金
                    tv_verification.setText(userExpressOrders.getExpressVerificationCode());
                    btn_ok.setBackgroundResource(R.mipmap.ic_sure_get);
                    break;
                case 5:
                    // Mirrors status 0 but with a different icon, and for this status btn_ok leads
                    // to toActiveOrder instead of cancellation.
                    tvType.setText("等待激活");
                    ll_man_info.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    if (userExpressOrders.getOrder_type() == 0) {
                        ll_take_ads.setVisibility(View.VISIBLE);
                        if (!CheckTextUtil.isEmpty(userExpressOrders.getExpressAddress())) {
                            tvTakeAds.setText(userExpressOrders.getExpressAddress());
                        } else {
                            tvTakeAds.setText(userExpressOrders.getOtherDescriptions());
                        }
                    } else {
                        ll_take_ads.setVisibility(View.GONE);
                    }
                    ll_get_ads.setVisibility(View.VISIBLE);
                    ll_verification.setVisibility(View.GONE);
                    ll_post_time.setVisibility(View.VISIBLE);
                    tv_send_ads.setText(userExpressOrders.getUserAddress());
                    tv_cash.setText("￥" + userExpressOrders.getExpressCommission());//预计现金
                    tv_post_time.setText(userExpressOrders.getCreateTime());
                    btn_ok.setBackgroundResource(R.mipmap.ic_again_order);
                    break;
            }
        }
    }

    @OnClick({R.id.ll_call, R.id.btn_ok, R.id.btn_call})
    public void onViewClicked(View view) {
        // The action follows the current order status and matches the icon that initView set; for
        // statuses other than 0, 1, 2 and 5, btn_ok does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                if (userExpressOrders.getOrderStatus() == 0) {
                    checkCancel();
                } else if (userExpressOrders.getOrderStatus() == 1) {
                    toCheckSure();
                } else if (userExpressOrders.getOrderStatus() == 2) {
                    toCheckSure();
                } else if (userExpressOrders.getOrderStatus() == 5) {
                    toActiveOrder();
                }

                break;
            // ll_call and btn_call act the same way: dial the stored mobile number if it is
            // non-empty, otherwise show a toast.
            case R.id.ll_call:
                if (!CheckTextUtil.isEmpty(userExpressOrders.getGetOrderUserMobileNum())) {
                    IntentUtils.call(PostBillInfoActivity.this, userExpressOrders.getGetOrderUserMobileNum());
                } else {
                    ToastUtil.showShort(PostBillInfoActivity.this, "没有联系方式");
                }
                break;
            case R.id.btn_call:
                if (!CheckTextUtil.isEmpty(userExpressOrders.getGetOrderUserMobileNum())) {
                    IntentUtils.call(PostBillInfoActivity.this, userExpressOrders.getGetOrderUserMobileNum());
                } else {
                    ToastUtil.showShort(PostBillInfoActivity.this, "没有联系方式");
                }
                break;
        }
    }

    private void toActiveOrder() {
        // Shows a progress dialog; both onResponse and onError dismiss it, so it closes whatever
        // the outcome.
        ShowDialogUtils.show(PostBillInfoActivity.this);
        final RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", userExpressOrders.getId());
        // getCommonData, inherited from BaseActivity, sends orderId and hands the parsed BaseBean
        // to onResponse, or the failure to onError.
        getCommonData(requestParams, "http://api.parcel-app.example:8888/activateOrder", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(final BaseBean result) {
                ShowDialogUtils.disMiss();
                // Only a code equal to "success" counts; any other code shows the failure toast
                // and keeps the screen open.
                if (result.getCode().equals("success")) {
                    ToastUtil.showShort(PostBillInfoActivity.this, "激活订单成功");
                    // finish() only schedules the close, so the statements after it in this
                    // callback still run.
                    finish();
                    // Posts the order-list refresh with true once activation succeeds;
                    // cancelOrder() posts the same event.
                    EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                } else {
                    ToastUtil.showShort(PostBillInfoActivity.this, "激活订单失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.disMiss();
                // Transport failures go to the inherited error(e) once the dialog is gone; e may
                // be null, per its annotation.
                error(e);
            }
        });
    }

    private void toCheckSure() {
        // Only the positive button sends the receipt request; the negative one just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认收货？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toSureGetPackage();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void checkCancel() {
        // The cancellation request goes out only from the positive button; the negative one just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要取消此订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void cancelOrder() {
        // Cancellation is a status update with "4", sent to the same endpoint toSureGetPackage
        // uses with "3". This request shows no progress dialog.
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", userExpressOrders.getId());//id
        requestParams.put("status", "4");
        getCommonData(requestParams, "http://api.parcel-app.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(final BaseBean result) {
                if (result.getCode().equals("success")) {
                    ToastUtil.showShort(PostBillInfoActivity.this, "取消订单成功");
                    finish();
                    // As in toActiveOrder, success closes the screen and posts the refresh event
                    // with true, for subscribers to that event code.
                    EventBus.getDefault().post(new EventCenter<Boolean>(EventCode.PostBillAreadyAdapter_FragmentPostBillAready, true));
                } else {
                    ToastUtil.showShort(PostBillInfoActivity.this, "取消订单失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }

    private void toSureGetPackage() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", userExpressOrders.getId());//id
        // Confirming receipt sends status "3" for this order id.
        requestParams.put("status", "3");
        getCommonData(requestParams, "http://api.parcel-app.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(final BaseBean result) {
                if (result.getCode().equals("success")) {
                    ToastUtil.showShort(PostBillInfoActivity.this, "确认收货成功");
                    // On success the order id goes on to EvaluateActivity before this screen
                    // closes. Unlike cancel and activate, no refresh event is posted here.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", userExpressOrders.getId());
                    IntentUtils.openActivity(PostBillInfoActivity.this, EvaluateActivity.class, bundle);
                    finish();
                } else {
                    ToastUtil.showShort(PostBillInfoActivity.this, "确认收货失败");
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this once the my-location layer is enabled. The listener is kept so
        // onLocationChanged can pass fixes back to the map.
        onLocationChangedListener = listener;
        // The client and its options are created only when no client exists yet.
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            mapLocationClient.setLocationListener(this);
            //设置定位参数
            mapLocationClientOption = new AMapLocationClientOption();
            //设置定位模式为 高精度模式
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with a 2000 ms interval, but onLocationChanged stops the client on
            // each callback, so one fix arrives per start.
            mapLocationClientOption.setOnceLocation(false);//持续定位
            //GPS优先
            mapLocationClientOption.setGpsFirst(true);
            //开启WIFI主动扫描
            mapLocationClientOption.setWifiActiveScan(true);
            //关闭模拟定位
            mapLocationClientOption.setMockEnable(false);
            //设置定位间隔，单位毫秒
            mapLocationClientOption.setInterval(2000);
            //给定位客户单对象设置定位参数
            mapLocationClient.setLocationOption(mapLocationClientOption);
            //启动定位
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // With the listener cleared, onLocationChanged returns early for any fix that is still
        // pending.
        onLocationChangedListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stopping first means the route search below runs once rather than every 2000 ms.
        mapLocationClient.stopLocation();
        location = amapLocation;
        // The fix is stored in location before this check, even a failed one.
        if (onLocationChangedListener == null || location == null) {
            return;
        }
        // Error code 0 marks a successful AMapLocation; any other code shows the permission toast
        // instead of searching.
        if (location != null && location.getErrorCode() == 0) {
            onLocationChangedListener.onLocationChanged(location); // 显示系统小蓝点
            newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Centres on latLng from initView, the courier or order point, not on the device fix
            // held in newLatLng.
            amap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            /*终点第一次发起*/
            searchRouteResult(ROUTE_TYPE_WALK, RouteSearch.WalkDefault);
        } else {
            ToastUtil.showShort(PostBillInfoActivity.this, "定位失败，请检查您的定位权限");  //定位失败
        }
    }

    private void searchRouteResult(int routeType, int mode) {
        // A missing start point ends the search here with a toast, so no query is sent.
        if (mStartPoint == null) {
            ToastUtil.show(mContext, "未获取到送单人位置", Toast.LENGTH_SHORT);
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show(mContext, "未获取到送单地址", Toast.LENGTH_SHORT);
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Builds a walking query with the given mode, here RouteSearch.WalkDefault; the answer
        // arrives in onWalkRouteSearched.
        if (routeType == ROUTE_TYPE_WALK) {// 步行路线规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }


    /**
     * The camera, map-load, bus, drive and ride callbacks are required by the implemented
     * interfaces and have empty bodies.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map applies its default marker
        // behaviour.
        return false;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Clearing first removes earlier overlays and markers, whether a new route is drawn or a
        // failure is reported.
        amap.clear();
        // A success code with a non-empty path list draws a route. A success code with a null
        // result or null path list shows the failure toast. An empty list shows nothing and leaves
        // the map cleared. Any other code shows "error" followed by the number.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    // Only the first path of the result is drawn.
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    if (walkPath == null) {
                        return;
                    }
                    // The overlay gets the path plus the start and target positions the search
                    // returned. Node icons are hidden, any earlier drawing of this overlay is
                    // removed, then it is added and the camera fitted to span the route.
                    PostWalkSendRouteOverlay walkSendRouteOverlay = new PostWalkSendRouteOverlay(
                            this, amap, walkPath, mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkSendRouteOverlay.setNodeIconVisibility(false);
                    walkSendRouteOverlay.removeFromMap();
                    walkSendRouteOverlay.addToMap();
                    walkSendRouteOverlay.zoomToSpan();
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, "路径规划失败", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.show(mContext, "路径规划失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(mContext, "error"+errorCode, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs onDestroy forwarded to release the map. The location client, if it was
        // ever created, is also stopped and destroyed here.
        mapView.onDestroy();
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView mirrors the activity's resume and pause through these forwarded calls.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map state in the Bundle that a recreated activity passes back to
        // mapView.onCreate through initMapView.
        mapView.onSaveInstanceState(outState);
    }
}
