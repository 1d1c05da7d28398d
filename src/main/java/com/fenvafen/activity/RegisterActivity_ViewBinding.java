/*
 * Connects RegisterActivity's annotated fields and click handler to the views under a given root.
 * Each field is found by id and cast to its declared type, and seven clickable views get a
 * debouncing listener that forwards to onViewClicked. Those clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every field on the activity and removes each
 * listener; it may run once only, and a second call throws.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that unbind has already run.
   */
  private RegisterActivity target;

  /**
   * Each ...Click field is held only so unbind can remove that view's listener.
   */
  private View tvVerificationClick;
  private View cbAgreeClick;
  private View tvRulesClick;
  private View btnRegisterClick;
  private View btnLoginClick;
  private View llMaleClick;
  private View llFemaleClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The string
    // names the field in that error.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Clickable views are found as plain views first, cast for the field, then remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationClick = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The checkbox is wired to onViewClicked like the rest, though that method has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    tvRulesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'll_male' and method 'onViewClicked'");
    target.ll_male = Utils.castView(view, R.id.ll_male, "field 'll_male'", LinearLayout.class);
    llMaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_male and iv_female take no clicks; their parent layouts do, and onViewClicked changes
    // these images' backgrounds.
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'll_female' and method 'onViewClicked'");
    target.ll_female = Utils.castView(view, R.id.ll_female, "field 'll_female'", LinearLayout.class);
    llFemaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail at once with
    // IllegalStateException.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.etUser = null;
    target.etVerification = null;
    target.line = null;
    target.tvVerification = null;
    target.etPassword = null;
    target.cbAgree = null;
    target.tvRules = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.ll_male = null;
    target.iv_male = null;
    target.ll_female = null;
    target.iv_female = null;

    // Removing the listeners cuts the path from each view back to target through the anonymous
    // listener.
    tvVerificationClick.setOnClickListener(null);
    tvVerificationClick = null;
    cbAgreeClick.setOnClickListener(null);
    cbAgreeClick = null;
    tvRulesClick.setOnClickListener(null);
    tvRulesClick = null;
    btnRegisterClick.setOnClickListener(null);
    btnRegisterClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    llMaleClick.setOnClickListener(null);
    llMaleClick = null;
    llFemaleClick.setOnClickListener(null);
    llFemaleClick = null;
  }
}
