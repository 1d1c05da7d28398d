/*
 * Fills FundActivity's four view fields from views found by id under a given root, and unbind
 * clears them again. No listeners are set, so unbinding only nulls the fields.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class FundActivity_ViewBinding implements Unbinder {
  private FundActivity target;

  @UiThread
  public FundActivity_ViewBinding(FundActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundActivity_ViewBinding(FundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field.
    target.tvAllBalance = Utils.findRequiredViewAsType(source, R.id.tv_all_balance, "field 'tvAllBalance'", TextView.class);
    target.tvAccrual = Utils.findRequiredViewAsType(source, R.id.tv_accrual, "field 'tvAccrual'", TextView.class);
    target.tvAllAccrual = Utils.findRequiredViewAsType(source, R.id.tv_all_accrual, "field 'tvAllAccrual'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllBalance = null;
    target.tvAccrual = null;
    target.tvAllAccrual = null;
    target.recyclerView = null;
  }
}
