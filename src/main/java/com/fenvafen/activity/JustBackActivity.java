/*
 * Shows a screen whose one action is a button that closes it. onCreate inflates the layout, binds
 * the button through ButterKnife and sets an empty title, and a click on the button calls finish.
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

public class JustBackActivity extends BaseActivity {

    @BindView(R.id.btn_to_home)
    Button btnToHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_justback);
        // Binding must come after setContentView, because the lookup searches the views that the
        // layout has just inflated.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar("");
    }

    @OnClick(R.id.btn_to_home)
    public void onViewClicked() {
        finish();
    }
}
