/*
 * Connects AccountSafeActivity's annotated fields to views found by id in a source view. Clicks on
 * the verification label, the forget link and the confirm button are routed to its onViewClicked.
 * Each lookup fails with the quoted field description if the id is missing or of the wrong type.
 * The three clickable views are kept in fields so that unbind can detach their listeners. Unbind
 * also nulls every bound field and may run only once.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View tvVerificationView;
  private View tvForgetPwdView;
  private View btnSureView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // With only an activity given, the window's decor view is the search root, so the content view
    // must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description if the id is absent, so a layout missing
    // any of these ids fails at bind time rather than on first use.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.pwdOld = Utils.findRequiredViewAsType(source, R.id.pwd_old, "field 'pwdOld'", TextView.class);
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // For clickable views the view is found once, then cast and stored, and that same instance
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.etPwdSure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'etPwdSure'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of working on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.pwdOld = null;
    target.etPwdOld = null;
    target.line = null;
    target.tvVerification = null;
    target.tvForgetPwd = null;
    target.btnSure = null;
    target.etPwdNew = null;
    target.etPwdSure = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
