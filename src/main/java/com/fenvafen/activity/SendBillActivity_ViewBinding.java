/*
 * Binds SendBillActivity's tab layout and view pager from its layout, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. unbind may run only
 * once: a second call finds target null and throws.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class SendBillActivity_ViewBinding implements Unbinder {
  private SendBillActivity target;

  @UiThread
  public SendBillActivity_ViewBinding(SendBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBillActivity_ViewBinding(final SendBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both tablayout and viewpager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views after unbinding.
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
