/*
 * Connects WithdrawCashActivity to its layout. Each annotated view is looked up by id and assigned
 * to its field. The three clickable views get listeners that forward to onViewClicked, where the
 * view id picks the action. unbind clears the fields and removes those listeners, which is why the
 * clickable views are also kept here.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  private View btnCashAllView;
  private View tvVerificationView;
  private View btnSureView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cash_all, "field 'btnCashAll' and method 'onViewClicked'");
    target.btnCashAll = Utils.castView(view, R.id.btn_cash_all, "field 'btnCashAll'", Button.class);
    btnCashAllView = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // line is bound as a plain View with no cast; toGetVerification only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // A second unbind throws IllegalStateException. The local copy lets the fields be cleared
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAmount = null;
    target.btnCashAll = null;
    target.etVerification = null;
    target.line = null;
    target.tvVerification = null;
    target.btnSure = null;
    target.etName = null;

    btnCashAllView.setOnClickListener(null);
    btnCashAllView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
