/*
 * Hosts the express-sending order form as a fragment under the 代寄快递 title.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.fragment.FragmentPostBill;

/**
 * 代寄快递：下单页
 */
public class PostBillActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        initTitleBar("代寄快递");
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, new FragmentPostBill()).commit();
        }
    }
}
