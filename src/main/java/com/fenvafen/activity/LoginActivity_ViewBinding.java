/*
 * Binds LoginActivity's views and click handlers by id and later releases them. The constructor
 * finds each required view, stores it in the activity's field and, for the six clickable ones,
 * sets a debouncing listener that forwards to onViewClicked. Those six views are also kept here so
 * unbind can remove their listeners. unbind nulls the activity's fields and may run only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View tvVerificationView;
  private View tvMessageView;
  private View tvPasswordView;
  private View btnLoginView;
  private View btnRegisterView;
  private View tvForgetPwdView;

  /**
   * With no source view given, ids are searched in the window's decor view, which holds the
   * activity's content.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so a layout
    // change that drops a view shows up here at bind time.
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.vLine = Utils.findRequiredView(source, R.id.line, "field 'vLine'");
    // For clickable views the found View is cast separately, so the untyped reference can be kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    // A debouncing listener suppresses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above also stops a repeated call.
    this.target = null;

    target.ivPassword = null;
    target.etUser = null;
    target.etPassword = null;
    target.vLine = null;
    target.tvVerification = null;
    target.tvMessage = null;
    target.tvPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvForgetPwd = null;

    // Removing listeners drops the anonymous listeners that hold the activity.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
