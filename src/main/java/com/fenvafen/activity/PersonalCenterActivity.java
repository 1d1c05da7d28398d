/*
 * Shows the profile saved at login (phone, nickname, gender and real name), read from SpUtils, and
 * offers a logout button. Logout clears the saved data, finishes every tracked activity and opens
 * the login screen.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.ActivityCollector;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;

/**
 * 个人信息：登录时保存的用户资料，退出登录
 */
public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initTitleBar("个人信息");
        ((TextView) findViewById(R.id.tv_phone)).setText(SpUtils.getPhoneNum(this));
        ((TextView) findViewById(R.id.tv_name)).setText(SpUtils.getNickname(this));
        ((TextView) findViewById(R.id.tv_gender)).setText("1".equals(SpUtils.getGender(this)) ? "女" : "男");
        ((TextView) findViewById(R.id.tv_real_name)).setText(SpUtils.getRealName(this));
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved data is cleared before the activities close, so the login screen opens
                // without the old user's values.
                SpUtils.clear(PersonalCenterActivity.this);
                ActivityCollector.finishAll();
                IntentUtils.openActivity(PersonalCenterActivity.this, LoginActivity.class);
            }
        });
    }
}
