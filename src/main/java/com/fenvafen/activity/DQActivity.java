/*
 * Shows a background drawable on its root layout. A tap on that layout opens MainActivity and
 * finishes this screen, so back will not return to it. The bound image button has no handler here.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.util.IntentUtils;

public class DQActivity extends BaseActivity {

  @BindView(R.id.btn_cj)
  ImageButton btnCj;
  @BindView(R.id.ll_bg)
  LinearLayout llBg;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_to_cj);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    llBg.setBackgroundResource(R.drawable.ic_dq_bg);
  }

  @OnClick(R.id.ll_bg)
  public void onViewClicked() {
    IntentUtils.openActivity(this, MainActivity.class);
    finish();
  }
}
