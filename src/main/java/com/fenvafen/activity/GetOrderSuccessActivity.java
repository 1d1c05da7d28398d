/*
 * Shows the details of one courier order on a screen with a map. The order comes from one of two
 * serializable intent extras: "orderInfo" for an order just taken, or "orderNow" for an order
 * already in progress. Once the map's location layer is enabled, the map calls activate, which
 * starts the location client. The first good fix centres the camera, requests a walking route from
 * that fix to the order's stored coordinates, and posts the position to the server. The route
 * result arrives asynchronously in onWalkRouteSearched, which redraws the map, while the status
 * field set in initView decides whether the confirm button sends a status update to the server or
 * opens the verification screen.
 */
package com.fenvafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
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
import com.fenvafen.bean.ExpressOrdersBean;
import com.fenvafen.bean.PostOrderFinishBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.AMapUtil;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SendWalkSendRouteOverlay;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is its own map location source and its own route search listener, so location fixes
 * and route results both come back through its methods. The bus, drive and ride route callbacks,
 * the map-loaded hook and the marker-click hook do nothing, and returning false from onMarkerClick
 * leaves marker taps to the map's default handling.
 */
public class GetOrderSuccessActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.myMap)
    MapView mapView;
    /**
     * Map controller taken from mapView in initMapView; it is null until onCreate has run, and
     * every callback that touches it relies on that order.
     */
    private AMap amap;
    @BindView(R.id.tv_take_ads)
    TextView tvTakeAds;
    @BindView(R.id.tv_send_ads)
    TextView tvSendAds;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_take_info)
    TextView tvTakeInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_call)
    ImageButton btnCall;
    @BindView(R.id.myCircleImageView)
    CircleImageView myCircleImageView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.btn_show)
    ImageButton btnShow;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    private Marker marker;
    @BindView(R.id.btn_ok)
    ImageButton btnOk;
    private MarkerOptions markerOptions;
    /**
     * Order read from the "orderInfo" extra, which may be null. When both extras are present, the
     * orderNow values are applied after these in initView, onViewClicked and toChangeOrderStatus,
     * so orderNow's texts and id win.
     */
    private ExpressOrdersBean.expressOrders orderInfo;

    private int orderType;


    private WalkRouteResult mWalkRouteResult;
    /**
     * Both points stay null until the first good location fix: the start is that fix and the end
     * is built from latEnd and lgtEnd.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;

    private RouteSearch mRouteSearch;

    /**
     * Destination coordinates copied from the order in initView; they stay 0.0 if no order extra
     * is present or if reading the order throws before they are set.
     */
    private double lgtEnd;
    private double latEnd;
    private AMapLocation location;
    private LatLng latLng;
    private LatLng newLatLng;
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    /**
     * Status value the confirm button acts on. With 2, the button posts "2" to the server; with 3,
     * it opens verification. Order status 1 maps to 2 and order status 2 maps to 3, and any other
     * order status keeps the starting value 2.
     */
    private int status = 2;

    private AMapLocationClient mapLocationClient = null;
    private AMapLocationClientOption mapLocationClientOption = null;
    private PostOrderFinishBean.orders orderNow;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.ll_take)
    LinearLayout ll_take;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    /**
     * Only route type that searchRouteResult sends a query for; any other value builds the from/to
     * pair and then does nothing.
     */
    private final int ROUTE_TYPE_WALK = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getordersuccess);
        // Binding must come before initView, because initView writes into the bound views;
        // initMapView gets the saved state so the MapView can restore itself.
        ButterKnife.bind(this);
        initView();
        initMapView(savedInstanceState);

    }

    private void initMapView(Bundle savedInstanceState) {
        // MapView needs the activity's lifecycle calls, and this onCreate is paired with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards at the end of the class.
        mapView.onCreate(savedInstanceState);
        if (amap == null) {
            amap = mapView.getMap();
        }
        amap.setOnMapLoadedListener(this);
        amap.setOnMarkerClickListener(this);
        // The listener is registered here, before any query can be sent from onLocationChanged.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // This registers the class as the location source; once setMyLocationEnabled(true) runs
        // below, the map calls activate, which starts the location client.
        amap.setLocationSource(this);
        // Zoom level 15 is only the starting view; zoomToSpan in onWalkRouteSearched later refits
        // the camera to the route.
        amap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings settings = amap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        amap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private void initView() {
        // Either extra may be absent. Each block below runs only for a non-null order, and if both
        // are present the second block overwrites the texts, status and destination set by the
        // first.
        orderInfo = (ExpressOrdersBean.expressOrders) getIntent().getSerializableExtra("orderInfo");
        orderNow = (PostOrderFinishBean.orders) getIntent().getSerializableExtra("orderNow");
        if (orderInfo != null) {
            initTitleBar("抢单成功");
            try {
                tvName.setText("收货人：" + orderInfo.getExpressUserName());
                tvPhone.setText("电话：" + orderInfo.getExpressMobileNum());
                // Type 0 shows the pickup address, company and time only when they are non-empty
                // and hides their rows otherwise. Any other type always hides the pickup row and
                // leaves the company text unset.
                if (orderInfo.getOrder_type()==0){
                    if (!CheckTextUtil.isEmpty(orderInfo.getExpressAddress())){
                        tvTakeAds.setText(orderInfo.getExpressAddress());
                    }else {
                        ll_take.setVisibility(View.GONE);
                    }

                    tvSendAds.setText(orderInfo.getUserAddress());
                    if (!CheckTextUtil.isEmpty(orderInfo.getExpressCategory())){
                        tvCompany.setText(orderInfo.getExpressCategory());
                    }else {
                        ll_com.setVisibility(View.GONE);
                    }

                    tvTakeInfo.setText(orderInfo.getOtherDescriptions());
                    if (!CheckTextUtil.isEmpty(String.valueOf(orderInfo.getGetExpressTime()))){
                        tvTime.setText(orderInfo.getGetExpressTime() + "-" + orderInfo.getGetExpressTimeEnd());
                    }else {
                        ll_time.setVisibility(View.GONE);
                    }

                    tvPrice.setText("￥" + orderInfo.getExpressCommission());
                    lgtEnd = orderInfo.getLongitude();
                    latEnd = orderInfo.getLatitude();
                }else {
                    ll_take.setVisibility(View.GONE);
                    tvSendAds.setText(orderInfo.getUserAddress());

                    tvTakeInfo.setText(orderInfo.getOtherDescriptions());
                    if (!CheckTextUtil.isEmpty(String.valueOf(orderInfo.getGetExpressTime()))){
                        tvTime.setText(orderInfo.getGetExpressTime() + "-" + orderInfo.getGetExpressTimeEnd());
                    }else {
                        ll_time.setVisibility(View.GONE);
                    }

                    tvPrice.setText("￥" + orderInfo.getExpressCommission());

                }


                // Order status 2 shows the arrive icon and arms the verification path. Order
                // status 1 shows the picked-up icon and arms the server update.
                if (orderInfo.getOrderStatus() == 2) {
                    btnOk.setBackgroundResource(R.mipmap.sure_arrive);
                    status = 3;
                } else if (orderInfo.getOrderStatus() == 1) {
                    btnOk.setBackgroundResource(R.mipmap.bag_get);
                    status = 2;
                }
                lgtEnd = orderInfo.getLongitude();
                latEnd = orderInfo.getLatitude();
            } catch (Exception e) {
                Log.e("error:", "" + e);
            }


        }

        // Unlike the taken-order block, this one also sets the status label and, for both order
        // types, hides the price even though the price text is still filled in.
        if (orderNow != null) {
            initTitleBar("详细信息");
            try {
                if (orderNow.getOrderStatus() == 1) {
                    tv_type.setText("包裹待收");
                } else if (orderNow.getOrderStatus() == 2) {
                    tv_type.setText("等待送达");
                }
                tvName.setText("收货人：" + orderNow.getExpressUserName());
                tvPhone.setText("电话：" + orderNow.getExpressMobileNum());
                if (orderNow.getOrder_type()==0){
                    if (!CheckTextUtil.isEmpty(orderNow.getExpressAddress())){
                        tvTakeAds.setText(orderNow.getExpressAddress());
                    }else {
                        ll_take.setVisibility(View.GONE);
                    }

                    tvSendAds.setText(orderNow.getUserAddress());
                    if (!CheckTextUtil.isEmpty(orderNow.getExpressCategory())){
                        tvCompany.setText(orderNow.getExpressCategory());
                    }else {
                        ll_com.setVisibility(View.GONE);
                    }

                    tvTakeInfo.setText(orderNow.getOtherDescriptions());
                    if (!CheckTextUtil.isEmpty(String.valueOf(orderNow.getGetExpressTime()))){
                        tvTime.setText(orderNow.getGetExpressTime() + "-" + orderNow.getGetExpressTimeEnd());
                    }else {
                        ll_time.setVisibility(View.GONE);
                    }
                    tvPrice.setVisibility(View.GONE);
                    tvPrice.setText("￥" + orderNow.getExpressCommission());
                }else {
                    ll_take.setVisibility(View.GONE);
                    tvSendAds.setText(orderNow.getUserAddress());
                    if (!CheckTextUtil.isEmpty(orderNow.getExpressCategory())){
                        tvCompany.setText(orderNow.getExpressCategory());
                    }else {
                        ll_com.setVisibility(View.GONE);
                    }

                    tvTakeInfo.setText(orderNow.getOtherDescriptions());
                    if (!CheckTextUtil.isEmpty(String.valueOf(orderNow.getGetExpressTime()))){
                        tvTime.setText(orderNow.getGetExpressTime() + "-" + orderNow.getGetExpressTimeEnd());
                    }else {
                        ll_time.setVisibility(View.GONE);
                    }
                    tvPrice.setVisibility(View.GONE);
                    tvPrice.setText("￥" + orderNow.getExpressCommission());

                }

                if (orderNow.getOrderStatus() == 2) {
                    btnOk.setBackgroundResource(R.mipmap.sure_arrive);
                    status = 3;
                } else if (orderNow.getOrderStatus() == 1) {
                    btnOk.setBackgroundResource(R.mipmap.bag_get);
                    status = 2;
                }
                lgtEnd = orderNow.getLongitude();
                latEnd = orderNow.getLatitude();
            } catch (Exception e) {
                Log.e("error:", "" + e);
            }


        }
    }

    /**
     * btn_show and ll_show run the same toggle, so tapping either the arrow or its row expands or
     * collapses llHide and flips the arrow icon.
     */
    @OnClick({R.id.btn_ok, R.id.btn_show,R.id.ll_show,R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Status 2 sends the pickup update to the server. Status 3 opens
                // SureVerificationActivity with the order id, where orderNow's id replaces
                // orderInfo's when both are set.
                if (status == 2) {
                    toChangeOrderStatus();
                } else if (status == 3) {
                    Intent intent = new Intent(this, SureVerificationActivity.class);
                    if (orderInfo!=null){
                        intent.putExtra("orderId", orderInfo.getId());
                    }
                    if (orderNow!=null){
                        intent.putExtra("orderId", orderNow.getId());
                    }
                    startActivity(intent);
                }

                break;
            case R.id.btn_show:
                if (llHide.getVisibility() == View.GONE) {
                    llHide.setVisibility(View.VISIBLE);
                    btnShow.setBackgroundResource(R.mipmap.drop_down_select);
                } else {
                    llHide.setVisibility(View.GONE);
                    btnShow.setBackgroundResource(R.mipmap.drop_up_select);
                }
                break;
            case R.id.ll_show:
                if (llHide.getVisibility() == View.GONE) {
                    llHide.setVisibility(View.VISIBLE);
                    btnShow.setBackgroundResource(R.mipmap.drop_down_select);
                } else {
                    llHide.setVisibility(View.GONE);
                    btnShow.setBackgroundResource(R.mipmap.drop_up_select);
                }
                break;
            // When orderInfo is null, this falls through to orderNow, so the branch expects at
            // least one of the two extras to be present.
            case R.id.btn_call:
                if (orderInfo!=null){
                    if (!CheckTextUtil.isEmpty(orderInfo.getExpressMobileNum())){
                        IntentUtils.call(this, orderInfo.getExpressMobileNum());
                    }else {
                        ToastUtil.showShort(this,"没有联系方式");
                    }
                }else {
                    if (!CheckTextUtil.isEmpty(orderNow.getExpressMobileNum())){
                        IntentUtils.call(this, orderNow.getExpressMobileNum());
                    }else {
                        ToastUtil.showShort(this,"没有联系方式");
                    }
                }
                break;
        }
    }

    /**
     * Sends the current status value with the order id. The loading dialog shown first is
     * dismissed on both the response path and the error path.
     */
    private void toChangeOrderStatus() {
        ShowDialogUtils.showLoading(this);
        RequestParams params = new RequestParams();

        params.put("status", String.valueOf(status));
        if (orderInfo!=null){
            params.put("orderId", orderInfo.getId());
            orderType=orderInfo.getOrder_type();
        }
        if (orderNow!=null){
            params.put("orderId", orderNow.getId());
            orderType=orderNow.getOrder_type();
        }
        getCommonData(params, "http://www.courier-service.example:8888/updateExpressOrderStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                if (response.getCode().equals("success")) {
                    // Setting status 3 means the next tap on the button opens verification instead
                    // of sending the request again. The two EventBus posts carry true under the
                    // two event codes that other screens listen for.
                    status = 3;
                    btnOk.setBackgroundResource(R.mipmap.sure_arrive);

                    ToastUtil.showShort(getApplicationContext(), "您已确认已取包裹");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillNowAdapter_FragmentSendTaskNow, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillAdapter_FragmentSendBill, true));

                } else {
                    ToastUtil.showShort(getApplicationContext(), response.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                GetOrderSuccessActivity.this.error(e);
            }
        });
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            mapLocationClient.setLocationListener(this);
            mapLocationClientOption = new AMapLocationClientOption();
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mapLocationClientOption.setOnceLocation(false);
            mapLocationClientOption.setGpsFirst(true);
            mapLocationClientOption.setWifiActiveScan(true);
            mapLocationClientOption.setMockEnable(false);
            mapLocationClientOption.setInterval(2000);
            mapLocationClient.setLocationOption(mapLocationClientOption);
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
    }

    /**
     * Stopping at the first valid fix means one fix per start: that fix draws the route and uploads
     * the position once. A failed fix leaves the client trying.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.location = aMapLocation;
        if (onLocationChangedListener == null || location == null) {
            return;
        }
        if (location != null && location.getErrorCode() == 0) {
            // stopLocation keeps the client object, but no further fixes arrive until
            // startLocation is called again, and activate only calls it when it creates a new
            // client.
            mapLocationClient.stopLocation();
            onLocationChangedListener.onLocationChanged(location);
            newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            double lgtStart = location.getLongitude();
            double latStart = location.getLatitude();
            // LatLonPoint takes latitude first and then longitude, the same order as LatLng above.
            mStartPoint = new LatLonPoint(latStart, lgtStart);
            mEndPoint = new LatLonPoint(latEnd, lgtEnd);
            amap.moveCamera(CameraUpdateFactory.changeLatLng(newLatLng));
            // Mode 0 is passed straight into the walking query as its route mode.
            searchRouteResult(ROUTE_TYPE_WALK, 0);
            toUpLoadLocal(lgtStart, latStart);
        } else {
            // The client keeps running after a failed fix, so this toast can repeat about every
            // 2000 ms until a fix succeeds.
            ToastUtil.showShort(this, "定位失败，请检查您的定位权限");
        }
    }

    /**
     * Posts the courier id from SpUtils together with the longitude and latitude as strings. A
     * successful response is ignored, and errors go to the activity's error method.
     */
    private void toUpLoadLocal(double lgtStart, double latStart) {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(this));
        params.put("longitude", String.valueOf(lgtStart));
        params.put("latitude", String.valueOf(latStart));
        getCommonData(params, "http://www.courier-service.example:8888/uploadGetOrderUserLocal", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {

            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                GetOrderSuccessActivity.this.error(e);
            }
        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }
    /**
     * 路径规划
     *
     * @param routeType        计算路径方式
     *
     **/


     public void searchRouteResult(int routeType, int mode) {
         // With no start point there is nothing to route from, so the method returns after the
         // toast. A missing end point only shows its toast, and the method then continues.
         if (mStartPoint == null) {
             ToastUtil.show(mContext, "未获取到当前定位位置", Toast.LENGTH_SHORT);
             return;
         }
         if (mEndPoint == null) {
             ToastUtil.show(mContext, "未获取到送单地址", Toast.LENGTH_SHORT);
         }


         final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                 mStartPoint, mEndPoint);// 第一个参数表示出发点，第二参数表示终点
         // Only a walking query is sent, with the result coming back asynchronously in
         // onWalkRouteSearched.
         if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划


             RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
             mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
         }
     }


    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // The map is cleared before the error code is checked, so every result, failures included,
        // removes the previous route and markers.
        amap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 counts as success here; any other code is shown as "error" followed by
        // the number, so for example 1001 shows "error1001".
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;

                    // Only the first returned path is drawn; any other paths in the result are
                    // ignored.
                    final WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    if (walkPath == null) {
                        return;
                    }
                    SendWalkSendRouteOverlay walkRouteOverlay = new SendWalkSendRouteOverlay(
                            this, amap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.setNodeIconVisibility(false);
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    // zoomToSpan fits the camera to the drawn route and replaces the centre set in
                    // onLocationChanged.
                    walkRouteOverlay.zoomToSpan();

                    // The casts drop any fraction before formatting, so a distance of 152.7
                    // becomes 152.
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, "路径规划失败", Toast.LENGTH_SHORT);
                }

            } else {
                ToastUtil.show(mContext, "路径规划失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(mContext, "error" + errorCode, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }

    }

    /**
     * onResume, onPause and onSaveInstanceState forward to mapView so the map follows the activity
     * lifecycle; the bundle saved here is the one handed back to mapView.onCreate in initMapView.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);

    }

}
