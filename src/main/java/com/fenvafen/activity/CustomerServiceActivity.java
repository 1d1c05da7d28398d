/*
 * Shows the activity_kf layout and sets the shared title bar text through BaseActivity; it binds
 * views but handles no input itself.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kf);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    initTitleBar("客服中心");
  }
}
