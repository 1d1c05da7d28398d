/*
 * Shows a screen with an empty title and one certification button; tapping the button opens
 * AuthenticationActivity and finishes this screen, so going back skips it.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;

public class NoJurisdictionActivity extends BaseActivity {

    @BindView(R.id.btn_certification)
    Button btnCertification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_justback);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // An empty string leaves the title bar without a title.
        initTitleBar("");
    }

    @OnClick({R.id.btn_certification})
    public void onViewClicked() {
        IntentUtils.openActivity(this, AuthenticationActivity.class);
        finish();
    }
}
