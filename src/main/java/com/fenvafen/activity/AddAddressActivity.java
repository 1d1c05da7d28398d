/*
 * Lets the user enter a new delivery address or edit an existing one, then sends it to the server.
 * onCreate binds the views and registers for events. initViews fills the form from an
 * "AddressData" extra in edit mode, or from stored preferences in add mode, and initData asks the
 * server whether the receiver name is fixed. CityPickerView writes the region into mProv, mCity
 * and mArea, and the detail address comes back from TakeNewAdsPopWin as an EventBus event. On
 * confirm, checkData gates toAddAddress or toModifyAddress, whose request builders read these
 * shared fields; on success they post a refresh event and close the screen.
 */
package com.fenvafen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;
import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.AddressListBean;
import com.fenvafen.bean.AddressNameBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.PopupWindow.TakeNewAdsPopWin;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_where)
    TextView tvWhere;
    @BindView(R.id.rich_editor)
    TextView tvDetailAds;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ib_school)
    ImageButton ibSchool;
    @BindView(R.id.ib_xzl)
    ImageButton ibXzl;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_xzl)
    LinearLayout llXzl;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_ads_info)
    EditText et_ads_info;
    /**
     * The address passed in as "AddressData". Null means add mode; toModifyParams reads its id, so
     * it must be non-null there.
     */
    private AddressListBean.Addresses addresses;
    /**
     * Picks the create or update request on confirm; initViews sets it from whether an address was
     * passed.
     */
    private boolean isAdd = true;
    private CityPickerView mCityPickerView;

    /**
     * The region picked in CityPickerView, trimmed and without the 省/市 suffixes, which the request
     * builders append again.
     */
    private String mProv;
    private String mCity;
    private String mArea;
    /**
     * Set when the region picker is opened, even if it is then cancelled; from then on toParams
     * and showPopFormBottom prefer the picked region over the stored one.
     */
    private boolean isClicked = false;
    /**
     * Starts at 0 in add mode; it changes only through the two radio rows or an edited address's
     * flag, and is sent as "flag".
     */
    private int type;//0,小区，1写字楼
    /**
     * Parts of the detail address delivered by the popup event; they are joined with spaces into
     * tvDetailAds.
     */
    private String firstAds;
    private String secondAds;
    private String thirdAds;
    private boolean isChoose = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        // Binding must come first, because initViews, initData and the event handler all use the
        // bound view fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initData();

    }

    /**
     * Shows a loading dialog and queries the server with the stored user id. On a "success" code
     * with flag 1, the returned name fills the receiver field, locks it and hides the hint row;
     * any other flag shows the hint. A non-success code only dismisses the dialog, and failures go
     * to error(e).
     */
    private void initData() {
        ShowDialogUtils.showLoading(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SpUtils.getManId(this));
        getCommonData(requestParams, "http://www.courier.example:8888/judgeUserNameAddress", new MyJsonCallBack<AddressNameBean>() {
            @Override
            public void onResponse(AddressNameBean response) {
                ShowDialogUtils.loadingDisMiss();
                if (response.getCode().equals("success")) {
                    /**
                     * 地址填写姓名
                     */
                    if (response.getFlag() == 1) {
                        etReceiver.setText(response.getName());
                        etReceiver.setEnabled(false);
                        llHint.setVisibility(View.GONE);
                    } else {
                        llHint.setVisibility(View.VISIBLE);
                    }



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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        // Only TakeNewAdsPopWin's pick is handled. Its data must be a Bundle holding the three
        // address parts and "isChoose"; that value is unboxed, so it must be present.
        switch (eventCenter.getEventCode()) {
            case EventCode.TakeNewAdsPopWin_AddAddressActivity:
                if (eventCenter != null) {
                    Bundle bundle = (Bundle) eventCenter.getData();
                    firstAds = (String) bundle.get("firstAds");
                    secondAds = (String) bundle.get("secondAds");
                    thirdAds = (String) bundle.get("thirdAds");
                    isChoose=(boolean)bundle.get("isChoose");
                    // Example: parts "A", "B", "C" show as "A B C". ivDel appears so the choice
                    // can be cleared again.
                    tvDetailAds.setText(firstAds + " " + secondAds + " " + thirdAds);
                    ivDel.setVisibility(View.VISIBLE);
                    // The follow-up field appears with a hint that matches type; checkData
                    // requires it for both types.
                    if (type == 0) {
                        et_ads_info.setVisibility(View.VISIBLE);
                        et_ads_info.setHint("请填写几栋几单元");
                    } else if (type == 1) {
                        et_ads_info.setVisibility(View.VISIBLE);
                        et_ads_info.setHint("请填写几楼几号");
                    }
                }
                break;
        }
    }

    @OnTextChanged(R.id.rich_editor)
    void onTextChanged() {
        switch (type) {
            case 0:
                if (!CheckTextUtil.isEmpty(tvDetailAds.getText().toString())) {
                    ibSchool.setBackgroundResource(R.drawable.ic_radio_check);
                } else {
                    ibSchool.setBackgroundResource(R.drawable.ic_rnull);
                }
                break;
            case 1:
                if (!CheckTextUtil.isEmpty(tvDetailAds.getText().toString())) {
                    ibXzl.setBackgroundResource(R.drawable.ic_radio_check);
                } else {
                    ibXzl.setBackgroundResource(R.drawable.ic_rnull);
                }
                break;
        }
    }

    /**
     * Makes the detail view multi-line and top-aligned, then chooses add or edit mode from the
     * "AddressData" extra.
     */
    private void initViews() {
        initTitleBar("编辑地址");
        tvDetailAds.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        tvDetailAds.setGravity(Gravity.TOP);
        tvDetailAds.setSingleLine(false);
        tvDetailAds.setHorizontallyScrolling(false);
        addresses = (AddressListBean.Addresses) getIntent().getSerializableExtra("AddressData");
        if (addresses == null) {
            /**
             * 添加地址
             */
            isAdd = true;
            // Add mode shows the stored region text; mProv, mCity and mArea stay null until the
            // picker reports a choice.
            tvWhere.setText(SpUtils.getAds(this));
        } else {
            /**
             * 修改地址
             */
            isAdd = false;
            // Flag "1" selects type 1 (ib_xzl) and any other number selects type 0;
            // Integer.valueOf throws on a non-numeric flag.
            if (Integer.valueOf(addresses.getFlag()) == 1) {
                type = 1;
                ibXzl.setBackgroundResource(R.drawable.ic_radio_check);
                ibSchool.setBackgroundResource(R.drawable.ic_radio_null);
            } else {
                type = 0;
                ibSchool.setBackgroundResource(R.drawable.ic_radio_check);
                ibXzl.setBackgroundResource(R.drawable.ic_radio_null);
            }
            et_ads_info.setVisibility(View.VISIBLE);
            etPhone.setText(addresses.getMobilePhone());
            tvWhere.setText(addresses.getProvince() + addresses.getCity() + addresses.getDistrict());
            tvDetailAds.setText(addresses.getAddressPostfix());
            ivDel.setVisibility(View.VISIBLE);
            et_ads_info.setText(addresses.getAddressUnit());
            // Edit mode seeds the region fields from the stored address, so toModifyParams has
            // values even if the picker is never opened.
            mProv = addresses.getProvince().replaceAll("省$", "");
            mCity = addresses.getCity().replaceAll("市$", "");
            mArea = addresses.getDistrict();
        }
    }

    @OnClick({R.id.btn_sure, R.id.rl_choose, R.id.ib_school, R.id.ib_xzl, R.id.ll_school, R.id.ll_xzl, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                //保存或添加收货人信息
                if (isAdd) {
                    toAddAddress();

                } else {
                    toModifyAddress();
                }
                break;
            case R.id.rl_choose:
                /**
                 * 选择省市区
                 */
                isClicked = true;
                getPickView();
                break;
            case R.id.ib_school:
                /**
                 * 小区
                 */
                ibXzl.setBackgroundResource(R.drawable.ic_rnull);
                type = 0;
                showPopFormBottom(type);
                break;
            case R.id.ib_xzl:
                /**
                 * 写字楼
                 */
                ibSchool.setBackgroundResource(R.drawable.ic_rnull);
                type = 1;
                showPopFormBottom(type);
                break;
            case R.id.ll_school:
                /**
                 * 小区
                 */
                ibXzl.setBackgroundResource(R.drawable.ic_rnull);
                type = 0;
                showPopFormBottom(type);
                break;
            case R.id.ll_xzl:
                /**
                 * 写字楼
                 */
                ibSchool.setBackgroundResource(R.drawable.ic_rnull);
                type = 1;
                showPopFormBottom(type);
                break;
            case R.id.iv_del:
                /**
                 * 清除详细地址信息
                 */
                ibSchool.setBackgroundResource(R.drawable.ic_rnull);
                ibXzl.setBackgroundResource(R.drawable.ic_rnull);
                ivDel.setVisibility(View.GONE);
                tvDetailAds.setText("");
                et_ads_info.setText("");
                et_ads_info.setVisibility(View.INVISIBLE);

                break;
        }
    }

    /**
     * Until the picker has been opened, a new address takes the stored district, and an edited one
     * keeps its own. After that, the picked area is kept unless it is empty.
     */
    public void showPopFormBottom(int type) {
        if (isClicked) {
            if (CheckTextUtil.isEmpty(mArea)) {
                mArea = SpUtils.getDistrict(AddAddressActivity.this);
            }
        } else if (isAdd) {
            mArea = SpUtils.getDistrict(AddAddressActivity.this);
        }
        // The popup opens at the bottom of the window through the receiver field's window and
        // resizes for the soft keyboard; its pick comes back through onEventMainThread.
        TakeNewAdsPopWin takeNewAdsPopWin = new TakeNewAdsPopWin(this, type, mArea);
        takeNewAdsPopWin.showAtLocation((View) findViewById(R.id.et_receiver),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        takeNewAdsPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        takeNewAdsPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 修改地址
     */
    private void toModifyAddress() {
        if (!checkData()) {
            return;
        }
        ShowDialogUtils.showLoading(this);
        // The server message is shown whatever the code. Only on success is a refresh event with
        // "Refresh" posted and the screen finished, so a failure leaves the form open for another
        // try.
        getCommonData(toModifyParams(), "http://www.courier.example:8888/updateAddress", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // The dialog is dismissed before the toast and the event, whatever the code.
                ShowDialogUtils.loadingDisMiss();
                ToastUtil.showShort(getApplicationContext(), response.getMessage());
                if (response.getCode().equals("success")) {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("Refresh",true);
                    EventBus.getDefault().post(new EventCenter<Bundle>(EventCode.AddAddressActivity_AddressManagerActivity,bundle));
                    finish();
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

    /**
     * Checks the fields in order and stops at the first failure with a toast: receiver, phone
     * present, phone format via CheckTextUtil.isPhone, region text, detail text, then the
     * follow-up field. Any type other than 0 gets the office-building message.
     */
    private boolean checkData() {
        String receiver = etReceiver.getText().toString();
        String phone = etPhone.getText().toString();
        String location = tvWhere.getText().toString();
        if (CheckTextUtil.isEmpty(receiver)) {
            ToastUtil.showShort(this, "请填写收件人姓名");
            return false;
        }
        if (CheckTextUtil.isEmpty(phone)) {
            ToastUtil.showShort(this, "请填写手机号");
            return false;
        }
        if (!CheckTextUtil.isPhone(phone)) {
            ToastUtil.showShort(this, "手机号格式有误");
            return false;
        }
        if (CheckTextUtil.isEmpty(location)) {
            ToastUtil.showShort(this, "请选择所在地区");
            return false;
        }
        if (CheckTextUtil.isEmpty(tvDetailAds.getText().toString())) {
            ToastUtil.showShort(this, "请选择详细地址");
            return false;
        }
        if (type == 0) {
            if (CheckTextUtil.isEmpty(et_ads_info.getText().toString())) {
                ToastUtil.showShort(this, "请填写几栋几单元");
                return false;
            }
        } else {
            if (CheckTextUtil.isEmpty(et_ads_info.getText().toString())) {
                ToastUtil.showShort(this, "请填写几楼几号");
                return false;
            }
        }
        return true;
    }

    /**
     * 添加地址
     */
    private void toAddAddress() {
        if (!checkData()) {
            return;
        }
        ShowDialogUtils.showLoading(this);
        getCommonData(toParams(), "http://www.courier.example:8888/createAddress", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ShowDialogUtils.loadingDisMiss();
                ToastUtil.showShort(getApplicationContext(), response.getMessage());
                if (response.getCode().equals("success")) {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("Refresh",true);
                    EventBus.getDefault().post(new EventCenter<Bundle>(EventCode.AddAddressActivity_AddressManagerActivity,bundle));
                    finish();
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

    /**
     * Builds the create parameters, including the stored user id.
     */
    private RequestParams toParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("username", etReceiver.getText().toString());
        requestParams.put("userId", SpUtils.getManId(getApplicationContext()));
        requestParams.put("mobilePhone", etPhone.getText().toString());
        // The stored region is used unless the picker was opened and all three picked parts are
        // non-empty. Example: picked "X", "Y", "Z" gives province "X省", city "Y市", district "Z". A
        // partial pick falls back to all three stored values, so picked and stored parts are never
        // mixed.
        if (isClicked) {
            if (CheckTextUtil.isEmpty(mProv) || CheckTextUtil.isEmpty(mCity) || CheckTextUtil.isEmpty(mArea)) {
                requestParams.put("province", SpUtils.getProvince(this));
                requestParams.put("city", SpUtils.getCity(this));
                requestParams.put("district", SpUtils.getDistrict(this));
            } else {
                requestParams.put("province", mProv + "省");
                requestParams.put("city", mCity + "市");
                requestParams.put("district", mArea);
            }
        } else {
            requestParams.put("province", SpUtils.getProvince(this));
            requestParams.put("city", SpUtils.getCity(this));
            requestParams.put("district", SpUtils.getDistrict(this));
        }
        requestParams.put("addressPostfix", tvDetailAds.getText().toString());
        requestParams.put("addressUnit", et_ads_info.getText().toString());
        requestParams.put("flag", String.valueOf(type));
        Log.e("=========", mProv + mCity + mArea);
        return requestParams;
    }

    /**
     * Builds the update parameters from the current fields. The region always comes from mProv,
     * mCity and mArea, seeded in initViews and replaced by the picker, with no fallback to stored
     * values.
     */
    private RequestParams toModifyParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", addresses.getId());
        requestParams.put("username", etReceiver.getText().toString());
        requestParams.put("mobilePhone", etPhone.getText().toString());
        requestParams.put("province", mProv + "省");
        requestParams.put("city", mCity + "市");
        requestParams.put("district", mArea);
        requestParams.put("addressPostfix", tvDetailAds.getText().toString());
        requestParams.put("addressUnit", et_ads_info.getText().toString());
        requestParams.put("flag", String.valueOf(type));
        Log.e("=========", mProv + mCity + mArea);
        return requestParams;
    }

    private void getNewPicView() {
    }

    /**
     * Creates a new CityPickerView on each call, styles it and shows it; tapping outside does not
     * dismiss it.
     */
    public void getPickView() {
        mCityPickerView = new CityPickerView(this);
        //设置是否能够点击外部取消
        mCityPickerView.setCancelable(false);
        mCityPickerView.setTextSize(18);
        //设置取消文字
        mCityPickerView.setCancelText("取消");
        mCityPickerView.setCancelTextColor(R.color.black);
        mCityPickerView.setCancelTextSize(16);
        //设置完成文字及颜色
        mCityPickerView.setSubmitText("确定");
        mCityPickerView.setSubmitTextColor(R.color.black);
        mCityPickerView.setSubmitTextSize(16);
        //设置顶部背景颜色
        mCityPickerView.setHeadBackgroundColor(Color.WHITE);
        // The three-part callback stores the trimmed parts for the request builders, while the
        // single-string callback only updates the visible region text. tvWhere and the three
        // fields are therefore set separately.
        mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String province,
                                     String city, String area) {
                mProv = province.trim();
                mCity = city.trim();
                // One area name is mapped to a fixed replacement before it is stored; every other
                // area is kept as trimmed.
                if (area.trim().equals("郫县")) {
                    mArea = "郫都区";
                } else {
                    mArea = area.trim();
                }

                Log.e("=========", mProv + mCity + mArea);
            }

            @Override
            public void onCitySelect(String content) {
                tvWhere.setText(content);
            }
        });
        mCityPickerView.show();
    }
}
