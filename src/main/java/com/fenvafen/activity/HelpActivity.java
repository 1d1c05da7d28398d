/*
 * Shows the help screen: it sets the help layout and titles the bar 帮助 through the base activity,
 * and does nothing more.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initTitleBar("帮助");
    }
}
