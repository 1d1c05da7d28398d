/*
 * Looks up each required view of the FragmentSendBill layout by its resource id, stores it on the
 * fragment's fields, and wires taps on rl_filter to the fragment's onViewClicked. The constructor
 * does all the binding at once and fails if any id is missing or has the wrong type. unbind
 * reverses this by nulling the same fields and detaching the click listener. The binding keeps the
 * target and the clicked view between the two calls, so unbind works once per construction.
 */
package com.fenvafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSendBill_ViewBinding implements Unbinder {
  private FragmentSendBill target;

  /**
   * Keeps the rl_filter view so unbind can still remove its click listener after the fragment's
   * rlFilter field has been nulled.
   */
  private View rlFilterClickView;

  @UiThread
  public FragmentSendBill_ViewBinding(final FragmentSendBill target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.takePackage = Utils.findRequiredViewAsType(source, R.id.take_package, "field 'takePackage'", ImageButton.class);
    target.running = Utils.findRequiredViewAsType(source, R.id.running, "field 'running'", ImageButton.class);
    target.ll_btn_take = Utils.findRequiredViewAsType(source, R.id.ll_btn_take, "field 'll_btn_take'", LinearLayout.class);
    target.ll_btn_run = Utils.findRequiredViewAsType(source, R.id.ll_btn_run, "field 'll_btn_run'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_time_filter = Utils.findRequiredViewAsType(source, R.id.tv_time_filter, "field 'tv_time_filter'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.fund_right = Utils.findRequiredViewAsType(source, R.id.fund_right, "field 'fund_right'", ImageView.class);
    // The description names both the field and the click method, and it is used in the failure
    // message if rl_filter is not found.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterClickView = view;
    // DebouncingOnClickListener drops taps that come right after one it has already handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSendBill target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.takePackage = null;
    target.running = null;
    target.ll_btn_take = null;
    target.ll_btn_run = null;
    target.ll_no_data = null;
    target.tv_time_filter = null;
    target.tv_num = null;
    target.fund_right = null;
    target.rlFilter = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the fragment.
    rlFilterClickView.setOnClickListener(null);
    rlFilterClickView = null;
  }
}
