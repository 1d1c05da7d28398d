/*
 * Connects the activity's fields to its layout by resource id in the constructor and clears them
 * in unbind. Clicks on the add button reach onViewClicked through a debouncing listener. The
 * button view is kept so that unbind can detach that listener.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View btnAddAdsView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_add_ads, "field 'btnAddAds' and method 'onViewClicked'");
    target.btnAddAds = Utils.castView(view, R.id.btn_add_ads, "field 'btnAddAds'", Button.class);
    btnAddAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddAds = null;
    target.ll_no_data = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the button from keeping a reference to target.
    btnAddAdsView.setOnClickListener(null);
    btnAddAdsView = null;
  }
}
