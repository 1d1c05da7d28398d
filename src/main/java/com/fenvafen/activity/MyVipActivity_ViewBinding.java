/*
 * Links MyVipActivity's seven fields to views under a source view. Only tvGg gets a click
 * listener, and it forwards the clicked view to onViewClicked. unbind clears the fields and that
 * listener, and may run only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View view2131296770;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llVipBg = Utils.findRequiredViewAsType(source, R.id.ll_vip_bg, "field 'llVipBg'", LinearLayout.class);
    // tvGg is looked up as a plain View first because the same view also carries the click
    // listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gg, "field 'tvGg' and method 'onViewClicked'");
    target.tvGg = Utils.castView(view, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view2131296770 = view;
    // The debouncing listener drops repeat taps until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handlers and are found and cast in a single call each.
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    target.tvBs = Utils.findRequiredViewAsType(source, R.id.tv_bs, "field 'tvBs'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cvHw = Utils.findRequiredViewAsType(source, R.id.cv_hw, "field 'cvHw'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // Guards against a second unbind, which throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llVipBg = null;
    target.tvGg = null;
    target.tvTx = null;
    target.tvBs = null;
    target.tvHint = null;
    target.cvHw = null;

    // Detaching the listener drops its reference to the activity.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
