/*
 * Settings screen. On create it shows the certification status stored in SpUtils and the current
 * cache size; the click handler sends each row to another screen or action. The stored status
 * (0–3) sets both the label's text and colour and, on the authentication row, the page index
 * passed to AuthenticationActivity. Clearing the cache refreshes the size label. Exiting asks for
 * confirmation, clears preferences and returns to login.
 */
package com.fenvafen.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.DataCleanManager;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.cv_sqgl)
    CardView cv_sqgl;
    @BindView(R.id.rl_safely)
    RelativeLayout rlSafely;
    @BindView(R.id.rl_empower)
    RelativeLayout rlEmpower;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.rl_ads)
    RelativeLayout rlAds;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        initTitleBar("设置");
        toGetStatus();
        // A cache-size failure is only printed, and the label keeps the text it already had.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void toGetStatus(){
        // A status outside 0–3 matches no case and leaves the label unchanged.
        switch (SpUtils.getStatus(this)){
            case 0:
                tvSh.setText("审核失败");
                tvSh.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                tvSh.setText("认证成功");
                tvSh.setTextColor(getResources().getColor(R.color.certificationColor));
                break;
            case 2:
                tvSh.setText("审核中");
                tvSh.setTextColor(getResources().getColor(R.color.sh_ing));
                break;
            case 3:
                tvSh.setText("未认证");
                tvSh.setTextColor(getResources().getColor(R.color.setting_text_right_color));
                break;
        }
    }
    @OnClick({R.id.rl_safely, R.id.rl_empower, R.id.rl_authentication, R.id.rl_ads, R.id.rl_cache, R.id.rl_help, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_safely:
                // Only this row checks isLogin. When it returns false, the login screen opens
                // instead of the safety screen.
                if(!isLogin()){
                    IntentUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                IntentUtils.openActivity(this, AccountSafeActivity.class);
                break;
            case R.id.rl_empower:
                IntentUtils.openActivity(this, EmpowerActivity.class);
                break;

            case R.id.rl_authentication:
                toAuthentication();
                break;
            case R.id.rl_ads:
                IntentUtils.openActivity(this, AddressManagerActivity.class);
                break;
            case R.id.rl_cache:
                // The size is read again after clearing, so the label shows what the size
                // calculation now reports.
                DataCleanManager.clearAllCache(getApplicationContext());
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                    tvCache.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showShort(getApplicationContext(), "清除缓存成功");
                break;
            case R.id.rl_help:
                IntentUtils.openActivity(this, HelpActivity.class);
                break;
            case R.id.btn_exit://退出
                toExit();
                break;
        }
    }
    private void toExit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears every stored preference, including the values RegisterActivity saved,
                // before opening login and finishing this screen.
                SpUtils.clear(getApplicationContext());
                IntentUtils.openActivity(SettingActivity.this, LoginActivity.class);
                finish();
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

    private void toAuthentication() {

        // Maps the stored status to the index sent to AuthenticationActivity: 0→5, 1→6, 2→4, 3→2.
        // Any other status opens nothing.
        switch (SpUtils.getStatus(this)){
            case 0:
                showFragment(5);
                break;
            case 1:
                showFragment(6);
                break;
            case 2:
                showFragment(4);
                break;
            case 3:
                showFragment(2);
                break;
        }
    }
    /**
     * The index travels under the "fragment" key.
     */
    private void showFragment(int fragment){
        Bundle bundle = new Bundle();
        bundle.putInt("fragment",fragment);
        IntentUtils.openActivity(this, AuthenticationActivity.class,bundle);
    }

}
