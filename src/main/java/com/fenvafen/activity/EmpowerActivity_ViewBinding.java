/*
 * Binds nine EmpowerActivity views under a root view and sends clicks on the time row and the
 * confirm button to onViewClicked(View), which branches on the view id. The two clickable views
 * are kept so unbind can detach their listeners after clearing the activity's fields. unbind may
 * run only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class EmpowerActivity_ViewBinding implements Unbinder {
  private EmpowerActivity target;

  private View rlTimeClickView;
  private View btnSureClickView;

  /**
   * Roots the lookup at the decor view, so setContentView must already have run.
   */
  @UiThread
  public EmpowerActivity_ViewBinding(EmpowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpowerActivity_ViewBinding(final EmpowerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing, and fails on
    // a view of another type. A layout change therefore shows up at bind time rather than as a
    // null field later.
    target.llWrite = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'llWrite'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cv_name, "field 'cvName'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeClickView = view;
    // Debounced, so a rapid second tap on the time row does not open a second dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpowerActivity target = this.target;
    // A second call fails fast instead of dereferencing the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWrite = null;
    target.etPhone = null;
    target.cvName = null;
    target.tvName = null;
    target.rlTime = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.btnSure = null;
    target.llSure = null;

    // The listeners hold the activity through target, so clearing them avoids keeping it alive.
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
