/*
 * Lets a user post a parcel-pickup order. It loads the user's default address, lets them pick
 * another address and a time slot, then either hands a filled order object to the payment screen
 * or submits the order to the server directly. Which of the two happens depends on a member flag
 * read from preferences. The fragment registers on the default EventBus when its view is created,
 * so address and time choices made in other screens and popups arrive through onEventMainThread.
 * The address flag, from either source, decides which slot list the time picker offers. The member
 * flag also decides the layout of the fee area.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.fenvafen.R;
import com.fenvafen.activity.AddressManagerActivity;
import com.fenvafen.activity.CreateOrderSuccessActivity;
import com.fenvafen.activity.LoginActivity;
import com.fenvafen.activity.PayActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.bean.AddressListBean;
import com.fenvafen.bean.AwaysAdsBean;
import com.fenvafen.bean.CreateOrderBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.OrderUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.PopupWindow.SchoolTimePopWin;
import com.fenvafen.widgets.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPostBill extends BaseFragment {
    @BindView(R.id.ll_choose_ads)
    LinearLayout ll_choose_ads;
    @BindView(R.id.ll_to_ads)
    LinearLayout ll_to_ads;
    @BindView(R.id.btn_choose_ads)
    ImageButton btn_choose_ads;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.et_ads_info)
    EditText etAdsInfo;

    @BindView(R.id.tv_r_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;

    /**
     * Member flag string from preferences, reread in showView and toCheckUser and parsed as an
     * int. Values 0 to 3 are handled; any other number matches no case in either switch, so
     * nothing happens.
     */
    private String memberFlag;
    @BindView(R.id.rl_time_picker)
    RelativeLayout rlTimePicker;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_except_time)
    TextView tvExceptTime;
    /**
     * Reused across taps: each toPayActivity call overwrites its fields before putting it in the
     * bundle.
     */
    private CreateOrderBean createOrderBean = new CreateOrderBean();
    /**
     * Id of the chosen address, sent as userAddress. It is set by initAds or by an address event
     * and stays null until one of them arrives.
     */
    private String adsId;
    /**
     * Flag of the chosen address: 0 offers the first slot list, 1 the second, and any other value
     * makes the time row do nothing. It is 0 before any address loads.
     */
    private int flag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_postbill, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice, so a recreated view depends on that pairing.
        EventBus.getDefault().register(this);
        initView();
        initAds();
        return view;
    }

    private void initAds() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(getActivity()));
        // Fetches the default address. Views are only filled when the code is "success" and an
        // address object exists, so an empty result leaves the address fields blank.
        getCommonData(params, "http://www.courier-api.example:8888/getAwaysAddress", new MyJsonCallBack<AwaysAdsBean>() {
            @Override
            public void onResponse(AwaysAdsBean awaysAdsBean) {
                if (awaysAdsBean.getCode().equals("success") && awaysAdsBean.getAddressId() != null) {
                    // If getFlag isn't an integer, the parse throws and the error is logged. Name,
                    // phone and id are already written by then, but the address text is left
                    // unset.
                    try {
                        tvName.setText(awaysAdsBean.getAddressId().getUsername());
                        tvPhone.setText(awaysAdsBean.getAddressId().getMobilePhone());
                        adsId = awaysAdsBean.getAddressId().getId();
                        flag = Integer.valueOf(awaysAdsBean.getAddressId().getFlag());
                        // The shown address is a plain concatenation of province, city, district,
                        // road, postfix and unit, with no separators.
                        tvAddress.setText(awaysAdsBean.getAddressId().getProvince() + awaysAdsBean.getAddressId().getCity()
                                + awaysAdsBean.getAddressId().getDistrict() +
                                awaysAdsBean.getAddressId().getRoad() + awaysAdsBean.getAddressId().getAddressPostfix()
                                + awaysAdsBean.getAddressId().getAddressUnit());
                    } catch (Exception e) {
                        Log.e("error", "error:" + e);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flags 1 and 2 hide the fee, its unit and the hint, and show the VIP image; 2 also swaps in
     * another image. Flag 3 hides only the hint. Flag 0 keeps the layout as inflated.
     */
    private void showView() {
        memberFlag = SpUtils.getFlag(getActivity());
        switch (Integer.valueOf(memberFlag)) {
            case 0:
                break;
            case 1:
                tvFee.setVisibility(View.GONE);
                tvYuan.setVisibility(View.GONE);
                ivVip.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                break;
            case 2:
                tvFee.setVisibility(View.GONE);
                tvYuan.setVisibility(View.GONE);
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setBackgroundResource(R.drawable.vip_price_nian);
                tvHint.setVisibility(View.GONE);
                break;
            case 3:
                tvHint.setVisibility(View.GONE);
                break;
        }

    }


    @OnClick({R.id.btn_choose_ads, R.id.btn_sure, R.id.ll_to_ads, R.id.rl_time_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_ads:
                // Only this button checks for a stored user id and sends the user to login when it
                // is empty; the row branch below opens the address list without that check.
                if (CheckTextUtil.isEmpty(SpUtils.getManId(getActivity()))) {
                    IntentUtils.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // No result is awaited from the address screen; the fields change only when an
                // address event reaches onEventMainThread.
                bundle.putBoolean("chooseAds", true);
                IntentUtils.openActivity(getActivity(), AddressManagerActivity.class, bundle);
                break;
            case R.id.ll_to_ads:
                Bundle b = new Bundle();
                b.putBoolean("chooseAds", true);
                IntentUtils.openActivity(getActivity(), AddressManagerActivity.class, b);
                break;
            case R.id.btn_sure:
                toCheckUser();
                break;
            case R.id.rl_time_picker:
                // The slot list follows the current address flag. Before any address loads the
                // flag is still 0, so the first list is offered.
                if (flag == 0) {
                    toGetXXTime();
                } else if (flag == 1) {
                    toGetXZLTime();
                }
                break;
        }
    }

    /**
     * Flags 0 and 3 go through payment with a user-entered fee. Flags 1 and 2 create the order at
     * once with commission "0".
     */
    private void toCheckUser() {
        memberFlag = SpUtils.getFlag(getActivity());
        switch (Integer.valueOf(memberFlag)) {
            case 0:
                toPayActivity();
                break;
            case 1:
                toCreateOrder();
                break;
            case 2:
                toCreateOrder();
                break;
            case 3:
                toPayActivity();
                break;
        }
    }

    /**
     * Checks fields in order (address, pickup note, time, fee) and stops at the first empty one
     * with a toast. The fee must then parse to at least 3, so "2.5" is rejected and "3" passes.
     */
    private void toPayActivity() {


        String name = tvName.getText().toString();
        String phone = tvPhone.getText().toString();
        String recPlace = tvAddress.getText().toString();
        String adsInfo = etAdsInfo.getText().toString();
        String inTime = tvExceptTime.getText().toString();
        String fee = tvFee.getText().toString();
        if (CheckTextUtil.isEmpty(name) || CheckTextUtil.isEmpty(phone) || CheckTextUtil.isEmpty(recPlace)) {
            ToastUtil.showShort(getActivity(), "请选择收货地址");
            return;
        }
        if (CheckTextUtil.isEmpty(adsInfo)) {
            ToastUtil.showShort(getActivity(), "请填写取件凭证");
            return;
        }
        if (CheckTextUtil.isEmpty(inTime)) {
            ToastUtil.showShort(getActivity(), "请选择收货时间");
            return;
        }

        if (CheckTextUtil.isEmpty(fee)) {
            ToastUtil.showShort(getActivity(), "请填写小费");
            return;
        }
        if (Double.parseDouble(fee) < 3) {
            ToastUtil.showShort(getActivity(), "每单至少3元");
            return;
        }
        // Order type, pay type and flag are fixed values; only the form fields change from one
        // order to the next.
        createOrderBean.setExpressUserName(name);
        createOrderBean.setExpressMobileNum(phone);
        createOrderBean.setExpressAddress("四川省成都市");
        createOrderBean.setUserAddress(adsId);
        createOrderBean.setUserGetAds(recPlace);
        createOrderBean.setExpressCommission(fee);
        createOrderBean.setOtherDescriptions(adsInfo);
        createOrderBean.setDateStr(inTime);
        createOrderBean.setOrderType(0);
        createOrderBean.setPayType(0);
        createOrderBean.setFlag("1");
        //用户名
        createOrderBean.setUserName("xxx");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CreateOrderBean", createOrderBean);
        IntentUtils.openActivity(getActivity(), PayActivity.class, bundle);

    }

    /**
     * Same checks as toPayActivity minus the fee checks. It then posts the order with commission
     * "0" and shows a loading dialog while the request runs.
     */
    private void toCreateOrder() {


        String name = tvName.getText().toString();
        String phone = tvPhone.getText().toString();
        String recPlace = tvAddress.getText().toString();
        String adsInfo = etAdsInfo.getText().toString();
        String inTime = tvExceptTime.getText().toString();

        if (CheckTextUtil.isEmpty(name) || CheckTextUtil.isEmpty(phone) || CheckTextUtil.isEmpty(recPlace)) {
            ToastUtil.showShort(getActivity(), "请选择收货地址");
            return;
        }
        if (CheckTextUtil.isEmpty(adsInfo)) {
            ToastUtil.showShort(getActivity(), "请填写取件凭证");
            return;
        }
        if (CheckTextUtil.isEmpty(inTime)) {
            ToastUtil.showShort(getActivity(), "请选择收货时间");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(getActivity()));
        params.put("expressUserName", name);
        params.put("expressMobileNum", phone);
        params.put("expressAddress", "四川省成都市");
        params.put("userAddress", adsId);
        params.put("expressCommission", "0");
        params.put("otherDescriptions", adsInfo);
        params.put("dateStr", inTime);
        params.put("orderType", "0");
        params.put("payType", "0");
        params.put("flag", "1");
        params.put("userName", "XXX");

        // Both onResponse and onError dismiss this dialog, so it closes however the request ends.
        ShowDialogUtils.showLoading(getActivity());
        getCommonData(params, "http://www.courier-api.example:8888/createExpressOrder", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean createBean) {
                ShowDialogUtils.loadingDisMiss();
                // The response can arrive after the fragment has detached, when getActivity
                // returns null; nothing more is touched then.
                if (getActivity() == null) {
                    return;
                }
                // On success the success screen opens and the host activity finishes; otherwise
                // the server's message is shown.
                if (createBean.getCode().equals("success")) {
                    IntentUtils.openActivity(getActivity(), CreateOrderSuccessActivity.class);
                    getActivity().finish();
                } else {
                    ToastUtil.showShort(getActivity(), createBean.getMessage());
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
     * Bottom-sheet picker that writes the chosen entry into tvBe. When rlMp is given, it is hidden
     * for the last entry and shown for the others: with three entries, position 2 hides it and 0
     * or 1 shows it. Cancelling clears tvBe.
     */
    private void showBe(String title, final String[] bes, final TextView tvBe, final RelativeLayout rlMp) {
        BottomDialog dialog = BottomDialog.newInstance(title, null, bes, R.layout.bottom_lib_layout, R.layout.bottom_lib_item);
        dialog.setListener(new BottomDialog.OnClickListener() {
            @Override
            public void click(int position) {
                tvBe.setText(bes[position]);
                if (rlMp != null) {
                    if (position == bes.length - 1) {
                        rlMp.setVisibility(View.INVISIBLE);
                    } else {
                        rlMp.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        dialog.show(getFragmentManager(), "dialog");
        dialog.setCancelListener(new BottomDialog.CancelListener() {
            @Override
            public void dismissDialog() {
                tvBe.setText("");
            }
        });
    }

    /**
     * Eight slots for address flag 0, with 13:00-14:00 absent from the list. They are passed to
     * the popup along with the list OrderUtils returns for arguments 1 and 10.
     */
    private void toGetXXTime() {
        List<String> ts = new ArrayList<String>();
        ts.add("10:00-11:00");
        ts.add("11:00-12:00");
        ts.add("12:00-13:00");
        ts.add("14:00-15:00");
        ts.add("15:00-16:00");
        ts.add("16:00-17:00");
        ts.add("17:00-18:00");
        ts.add("18:00-19:00");
        SchoolTimePopWin popWindow = new SchoolTimePopWin(getActivity(), OrderUtils.getSourceListByType(1, 10),
                ts);

        // The submit button supplies only the window for showAtLocation; the position comes from
        // the gravity, bottom and centred, with no offset.
        popWindow.showAtLocation((View) getActivity().findViewById(R.id.btn_sure),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    /**
     * Seven slots for address flag 1, with a gap between 11:30 and 13:00. They are paired with the
     * OrderUtils list for arguments 2 and 10.
     */
    private void toGetXZLTime() {
        List<String> ts = new ArrayList<String>();
        ts.add("09:30-10:30");
        ts.add("10:30-11:30");
        ts.add("13:00-14:00");
        ts.add("14:00-15:00");
        ts.add("15:00-16:00");
        ts.add("16:00-17:00");
        ts.add("17:00-18:00");
        SchoolTimePopWin popWindow = new SchoolTimePopWin(getActivity(), OrderUtils.getSourceListByType(2, 10), ts);
        popWindow.showAtLocation((View) getActivity().findViewById(R.id.btn_sure),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        showView();
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {

        // An address event replaces id, name, phone, flag and address text. It clears the chosen
        // time because the new flag may select the other slot list.
        if (eventCenter.getEventCode() == EventCode.AddressRecycleAdapter_FragmentPostBill && eventCenter != null) {
            AddressListBean.Addresses addresses = (AddressListBean.Addresses) eventCenter.getData();
            adsId = addresses.getId();
            tvName.setText(addresses.getUsername());
            tvPhone.setText(addresses.getMobilePhone());

            flag = Integer.valueOf(addresses.getFlag());
            tvAddress.setText(addresses.getProvince() +
                    addresses.getCity() + addresses.getDistrict() + addresses.getRoad() +
                    addresses.getAddressPostfix() + addresses.getAddressUnit());
            tvExceptTime.setText("");
        }
        // Both time events carry the slot string and only overwrite the time text.
        if (eventCenter.getEventCode() == EventCode.TimePickerAdapter_FragmentPostBill && eventCenter != null) {
            String xxTime = (String) eventCenter.getData();
            tvExceptTime.setText(xxTime);
        }
        if (eventCenter.getEventCode() == EventCode.ListTimeAdapter_FragmentPostBill && eventCenter != null) {
            String xzlTime = (String) eventCenter.getData();
            tvExceptTime.setText(xzlTime);
        }
    }
}
