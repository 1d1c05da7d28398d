/*
 * Finds the recycler view, refresh layout and empty-data view of FragmentSendFinish by resource id
 * and assigns them to its fields, failing if any is missing or has the wrong type. unbind nulls
 * the same three fields. No click listeners are bound, so unbind has only fields to clear.
 */
package com.fenvafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSendFinish_ViewBinding implements Unbinder {
  private FragmentSendFinish target;

  @UiThread
  public FragmentSendFinish_ViewBinding(FragmentSendFinish target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSendFinish target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_no_data = null;
  }
}
