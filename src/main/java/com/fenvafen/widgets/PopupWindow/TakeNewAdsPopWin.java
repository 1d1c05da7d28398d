/*
 * Runs a three-level address picker in a full-screen popup. Level one is loaded for the given
 * area, and each pick either finishes or loads the next level under the picked id.
 * NewAdslistAdapter lists the items, and picks come back as EventBus events; the popup registers
 * for them in its constructor and unregisters in dismiss. onEventMainThread keeps the chosen names
 * and the last picked id in fields. When a pick has flag 0 or is on level three, it posts the
 * names as a TakeNewAdsPopWin_AddAddressActivity event and dismisses. Tapping an earlier tab
 * clears the list and reloads that level.
 */
package com.fenvafen.widgets.PopupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.adapter.NewAdslistAdapter;
import com.fenvafen.base.BasePopWin;
import com.fenvafen.bean.SchoolAdsBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TakeNewAdsPopWin extends BasePopWin {
    private Context mContext;
    private View view;
    private LinearLayout llOff;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private LinearLayout llThree;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private View lineOne;
    private View lineTwo;
    private View lineThree;
    private RecyclerView recyclerView;
    private NewAdslistAdapter newAdslistAdapter;


    private List<SchoolAdsBean> list = new ArrayList<>();
    private WindowManager windowManager;
    /**
     * Id of the last picked item. It is sent as schoolId for level two and as schoolInnerId for
     * level three, and it is set to null after a level-three pick.
     */
    private String currentId;
    /**
     * Sets the flag sent with the level-one request: type 0 sends "0", type 1 sends "1", and any
     * other value sends no flag.
     */
    private int type;
    private String mArea;

    /**
     * Names picked on levels one to three. When a pick finishes early, the levels below it are
     * posted as empty strings.
     */
    private String firstAds;
    private String secondAds;
    private String thirdAds;

    /**
     * Level of the last pick, read from the event bundle. Only 1, 2 and 3 are handled by the
     * switch.
     */
    private int current;

    /**
     * Registers with EventBus before building any views, and only dismiss unregisters, so this
     * popup keeps receiving events until it is dismissed. Level one is requested before the tab
     * listeners are attached.
     */
    public TakeNewAdsPopWin(Context context, int type, String area) {
        super(context);
        mContext = context;
        this.type = type;
        this.mArea = area;
        EventBus.getDefault().register(this);

        view = LayoutInflater.from(mContext).inflate(R.layout.take_new_ads_pop, null);

        llOff = (LinearLayout) view.findViewById(R.id.ll_off);
        llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        llThree = (LinearLayout) view.findViewById(R.id.ll_three);

        tvOne = (TextView) view.findViewById(R.id.tv_one);
        tvTwo = (TextView) view.findViewById(R.id.tv_two);
        tvThree = (TextView) view.findViewById(R.id.tv_three);

        lineOne = view.findViewById(R.id.line_one);
        lineTwo = view.findViewById(R.id.line_two);
        lineThree = view.findViewById(R.id.line_three);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        newAdslistAdapter = new NewAdslistAdapter(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(newAdslistAdapter);
        llOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getFirstCurrent();

        // Going back to level one hides tabs two and three, resets the tab label to the prompt
        // text, shows its underline again and reloads level one.
        llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llTwo.setVisibility(View.INVISIBLE);
                llThree.setVisibility(View.INVISIBLE);
                newAdslistAdapter.clearList();
                tvOne.setText("请选择");
                lineOne.setVisibility(View.VISIBLE);
                getFirstCurrent();
            }
        });
        // Going back to level two keeps tab one, hides tab three and reloads level two with
        // currentId as it stands at the moment of the tap.
        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llThree.setVisibility(View.INVISIBLE);
                newAdslistAdapter.clearList();
                tvTwo.setText("请选择");
                lineTwo.setVisibility(View.VISIBLE);
                getSecondCurrent();
            }
        });
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Touches outside do not close the popup; it closes through ll_off or when a pick
        // finishes.
        this.setOutsideTouchable(false);
        // 设置透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);


    }

    /**
     * Requests level one by GET, with belongs set to the area. A success status fills the adapter
     * with the data tagged as level 1. Any other status leaves the list unchanged, and request
     * errors go to the base class's error.
     */
    private void getFirstCurrent() {
        RequestParams requestParams = new RequestParams();
        if (type == 0) {
            requestParams.put("flag", "0");
        } else if (type == 1) {
            requestParams.put("flag", "1");
        }
        requestParams.put("belongs", mArea);
        Log.e("mArea======", mArea);
        getCommonDataByGet(requestParams, "http://www.parcel-app.example/getFristSchoolAddress", new MyJsonCallBack<SchoolAdsBean>() {
            @Override
            public void onResponse(SchoolAdsBean response) {
                String code = response.getStatus();
                if (code.equals("success")) {
                    newAdslistAdapter.updateList(response.getData(), 1);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }


    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.NewAdslistAdapter_TakeNewAdsPopWin && eventCenter != null) {
            Bundle mBundle = (Bundle) eventCenter.getData();
            current = (Integer) mBundle.get("current");
            switch (current) {
                case 1:
                    firstAds = (String) mBundle.get("currentName");
                    tvOne.setText(firstAds);
                    currentId = (String) mBundle.get("currentId");
                    // Flag 0 ends the pick at level one: the result carries only firstAds, and the
                    // popup closes. Any other flag hides the level-one underline, clears the list,
                    // shows tab two and loads level two under this id.
                    if (Integer.valueOf((String) mBundle.get("flag")) == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("firstAds", firstAds);
                        bundle.putString("secondAds", "");
                        bundle.putString("thirdAds", "");
                        bundle.putBoolean("isChoose", true);
                        EventBus.getDefault().post(new EventCenter<>(EventCode.TakeNewAdsPopWin_AddAddressActivity, bundle));
                        dismiss();
                    } else {
                        lineOne.setVisibility(View.GONE);
                        newAdslistAdapter.clearList();
                        llTwo.setVisibility(View.VISIBLE);

                        getSecondCurrent();
                    }
                    break;
                case 2:
                    secondAds = (String) mBundle.get("currentName");
                    tvTwo.setText(secondAds);
                    currentId = (String) mBundle.get("currentId");
                    // Flag 0 ends the pick at level two with thirdAds empty. Any other flag
                    // reveals tab three and loads level three with this id as schoolInnerId.
                    if (Integer.valueOf((String) mBundle.get("flag")) == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("firstAds", firstAds);
                        bundle.putString("secondAds", secondAds);
                        bundle.putString("thirdAds", "");

                        bundle.putBoolean("isChoose", true);
                        EventBus.getDefault().post(new EventCenter<>(EventCode.TakeNewAdsPopWin_AddAddressActivity, bundle));
                        dismiss();
                    } else {
                        lineTwo.setVisibility(View.GONE);
                        newAdslistAdapter.clearList();
                        llThree.setVisibility(View.VISIBLE);

                        getThirdCurrent();
                    }

                    break;
                // A level-three pick always finishes, whatever its flag. dismiss unregisters
                // before the post, but the post still goes out because posting needs no
                // registration.
                case 3:
                    thirdAds = (String) mBundle.get("currentName");
                    currentId = null;
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("firstAds", firstAds);
                    bundle.putString("secondAds", secondAds);
                    bundle.putString("thirdAds", thirdAds);

                    bundle.putBoolean("isChoose", true);
                    EventBus.getDefault().post(new EventCenter<>(EventCode.TakeNewAdsPopWin_AddAddressActivity, bundle));
                    break;
            }
        }
    }

    /**
     * Loads level three for currentId through the base class's getCommonData and tags the data as
     * level 3. The list was cleared before this call, so on a non-success status it stays empty.
     */
    private void getThirdCurrent() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("schoolInnerId", currentId);
        getCommonData(requestParams, "http://www.parcel-app.example/getThridchoolAddress", new MyJsonCallBack<SchoolAdsBean>() {
            @Override
            public void onResponse(SchoolAdsBean response) {
                String code = response.getStatus();
                if (code.equals("success")) {
                    newAdslistAdapter.updateList(response.getData(), 3);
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
     * Loads level two for currentId and tags the data as level 2. Status and error handling are
     * the same as for the other two levels.
     */
    private void getSecondCurrent() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("schoolId", currentId);
        getCommonData(requestParams, "http://www.parcel-app.example/getSecondSchoolAddress", new MyJsonCallBack<SchoolAdsBean>() {
            @Override
            public void onResponse(SchoolAdsBean response) {
                String code = response.getStatus();
                if (code.equals("success")) {
                    newAdslistAdapter.updateList(response.getData(), 2);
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
     * Pairs with the register call in the constructor, so a closed popup stops receiving picks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
