/*
 * Wires CreateOrderSuccessActivity's layout views into its fields and sends clicks on the back
 * area and both buttons to its onViewClicked(View). The constructor looks each view up under a
 * root view and keeps the clickable ones in fields, so unbind can later clear both the activity's
 * fields and those listeners. unbind may run only once, and only after construction.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class CreateOrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it also serves as the already-cleared flag.
   */
  private CreateOrderSuccessActivity target;

  private View linBackClickView;
  private View btnSeeOrderClickView;
  private View btnOnceAgainClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public CreateOrderSuccessActivity_ViewBinding(CreateOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderSuccessActivity_ViewBinding(final CreateOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // under source. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClickView = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_order, "field 'btnSeeOrder' and method 'onViewClicked'");
    target.btnSeeOrder = Utils.castView(view, R.id.btn_see_order, "field 'btnSeeOrder'", Button.class);
    btnSeeOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_once_again, "field 'btnOnceAgain' and method 'onViewClicked'");
    target.btnOnceAgain = Utils.castView(view, R.id.btn_once_again, "field 'btnOnceAgain'", Button.class);
    btnOnceAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderSuccessActivity target = this.target;
    // A second call fails here rather than dereferencing click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitleName = null;
    target.tvTimer = null;
    target.btnSeeOrder = null;
    target.btnOnceAgain = null;

    // The listeners capture the activity, so removing them lets it be collected even if a view
    // outlives it.
    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    btnSeeOrderClickView.setOnClickListener(null);
    btnSeeOrderClickView = null;
    btnOnceAgainClickView.setOnClickListener(null);
    btnOnceAgainClickView = null;
  }
}
