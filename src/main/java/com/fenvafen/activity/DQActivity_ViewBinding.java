/*
 * Binds DQActivity's image button and background layout, and sends clicks on the layout to its
 * no-argument onViewClicked. unbind clears both fields and the one listener, and throws if it is
 * called twice.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class DQActivity_ViewBinding implements Unbinder {
  private DQActivity target;

  private View llBgClickView;

  @UiThread
  public DQActivity_ViewBinding(DQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DQActivity_ViewBinding(final DQActivity target, View source) {
    this.target = target;

    View view;
    // Bound only as a field; no click listener is attached to it here.
    target.btnCj = Utils.findRequiredViewAsType(source, R.id.btn_cj, "field 'btnCj'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onViewClicked'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    llBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCj = null;
    target.llBg = null;

    // Removing the listener drops its hold on the activity.
    llBgClickView.setOnClickListener(null);
    llBgClickView = null;
  }
}
