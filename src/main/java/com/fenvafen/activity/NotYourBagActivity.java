/*
 * Shows a fixed layout whose only action, the OK image button, closes the screen.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;

public class NotYourBagActivity extends BaseActivity {

    @BindView(R.id.btn_ok)
    ImageButton btnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_your_bag);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Empty; everything shown comes from the layout.
     */
    private void initViews() {
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked() {
        // Finishing returns the user to the screen that opened this one.
        finish();
    }
}
