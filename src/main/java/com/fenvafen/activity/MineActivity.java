/*
 * Builds the personal screen. onCreate inflates the layout and binds the views, then initViews
 * fills them according to login state, showing a masked phone number when logged in and hiding or
 * blanking the account views otherwise. onClicked routes taps by view ID. Most targets check
 * isLogin first and open LoginActivity when the user is logged out, otherwise the matching screen.
 * The settings link opens SettingActivity with no check.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity extends BaseActivity {
    /**
     * Bound to the tv_modify view, not a view named after the field. It is hidden when logged out
     * and opens SettingActivity on a click.
     */
    @BindView(R.id.tv_modify)
    TextView tvSetting;
    @BindView(R.id.myCircleImageView)
    CircleImageView myCircleImageView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;

    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.rl_fund)
    RelativeLayout rl_fund;
    @BindView(R.id.tv_fund)
    TextView tv_fund;

    @BindView(R.id.rl_ads)
    RelativeLayout rl_ads;

    @BindView(R.id.rl_query)
    RelativeLayout rl_query;
    @BindView(R.id.rl_help)
    RelativeLayout rl_help;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Rating bar that initViews removes from the layout when the user is logged out.
     */
    @BindView(R.id.rb)
    RatingBar rb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar("我的");
        // Logged out: INVISIBLE keeps the phone view's space in the layout, while GONE collapses
        // the settings link and the rating bar. The two amount texts are blanked rather than
        // hidden.
        if (!isLogin()) {
            tvPhone.setVisibility(View.INVISIBLE);
            tv_money.setText("");
            tv_fund.setText("");
            tvSetting.setVisibility(View.GONE);
            rb.setVisibility(View.GONE);
        } else {
            String phoneNum = SpUtils.getPhoneNum(MineActivity.this);
            // Keeps the first three characters and everything from index 7 on, for example
            // "12345678901" becomes "123****8901". A stored number shorter than 7 characters makes
            // substring throw.
            String hidePhoneNum = phoneNum.substring(0, 3) + "****"
                    + phoneNum.substring(7, phoneNum.length());
            tvPhone.setText(hidePhoneNum);
        }
    }

    /**
     * Every listed ID is wired to this method by the generated binding, including tv_name, which
     * has no field in this class.
     */
    @OnClick({R.id.tv_modify,R.id.myCircleImageView, R.id.tv_name, R.id.rl_my_order, R.id.rl_money, R.id.rl_fund, R.id.rl_ads, R.id.rl_query, R.id.rl_help, R.id.rl_share})
    void onClicked(View v) {
        switch (v.getId()) {
            // The avatar and the name lead to the same place: the login screen when logged out,
            // the personal center otherwise.
            case R.id.myCircleImageView:
                if (!isLogin()) {
                    // return and break end the method the same way here, since nothing follows the
                    // switch.
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, PersonalCenterActivity.class);
                break;
            case R.id.tv_name:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, PersonalCenterActivity.class);
                break;
            case R.id.rl_my_order:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, MyOrderActivity.class);
                break;
            case R.id.rl_money:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, WalletActivity.class);
                break;
            case R.id.rl_fund:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                break;
            // No login check in this case; when logged out, initViews sets this view to GONE, so
            // it cannot be tapped then.
            case R.id.tv_modify:
                IntentUtils.openActivity(this, SettingActivity.class);
                break;
            case R.id.rl_ads:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, AddressManagerActivity.class);
                break;
            case R.id.rl_query:
                if (!isLogin()) {
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                break;
        }
    }

    /**
     * Only delegates to super. initViews runs just from onCreate, so a login state change made
     * elsewhere is not shown until the activity is created again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
