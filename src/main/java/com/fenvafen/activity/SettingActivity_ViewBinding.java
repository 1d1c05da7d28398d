/*
 * Connects SettingActivity's card, six setting rows, two text views and exit button to its fields.
 * Clicks on the six rows and the button all go to the activity's single onViewClicked handler.
 * Each clickable view is also kept in a private field here so unbind can detach its listener.
 * unbind clears the target first, then every activity field, then every listener. After that any
 * further unbind throws.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Clickable views are held apart from the activity's fields because unbind nulls those first and
   * still needs these to remove the listeners.
   */
  private View rlSafelyClickView;

  private View rlEmpowerClickView;

  private View rlAuthenticationClickView;

  private View rlAdsClickView;

  private View rlCacheClickView;

  private View rlHelpClickView;

  private View btnExitClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, between lookup, cast, storage and listener
    // setup.
    View view;
    target.cv_sqgl = Utils.findRequiredViewAsType(source, R.id.cv_sqgl, "field 'cv_sqgl'", CardView.class);
    // findRequiredView fails with this description if the id is absent. The description names both
    // the field and the click method, so a failure points at the binding that needs it.
    view = Utils.findRequiredView(source, R.id.rl_safely, "field 'rlSafely' and method 'onViewClicked'");
    target.rlSafely = Utils.castView(view, R.id.rl_safely, "field 'rlSafely'", RelativeLayout.class);
    rlSafelyClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession. Every
    // row shares onViewClicked, so the activity must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empower, "field 'rlEmpower' and method 'onViewClicked'");
    target.rlEmpower = Utils.castView(view, R.id.rl_empower, "field 'rlEmpower'", RelativeLayout.class);
    rlEmpowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authentication, "field 'rlAuthentication' and method 'onViewClicked'");
    target.rlAuthentication = Utils.castView(view, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    rlAuthenticationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSh is only looked up and typed. Like cv_sqgl and tvCache, it gets no listener.
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tvSh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ads, "field 'rlAds' and method 'onViewClicked'");
    target.rlAds = Utils.castView(view, R.id.rl_ads, "field 'rlAds'", RelativeLayout.class);
    rlAdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    rlCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitClickView = view;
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
    // A local copy lets this.target be cleared before the activity's fields are nulled.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_sqgl = null;
    target.rlSafely = null;
    target.rlEmpower = null;
    target.rlAuthentication = null;
    target.tvSh = null;
    target.rlAds = null;
    target.rlCache = null;
    target.tvCache = null;
    target.rlHelp = null;
    target.btnExit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer point back to it.
    rlSafelyClickView.setOnClickListener(null);
    rlSafelyClickView = null;
    rlEmpowerClickView.setOnClickListener(null);
    rlEmpowerClickView = null;
    rlAuthenticationClickView.setOnClickListener(null);
    rlAuthenticationClickView = null;
    rlAdsClickView.setOnClickListener(null);
    rlAdsClickView = null;
    rlCacheClickView.setOnClickListener(null);
    rlCacheClickView = null;
    rlHelpClickView.setOnClickListener(null);
    rlHelpClickView = null;
    btnExitClickView.setOnClickListener(null);
    btnExitClickView = null;
  }
}
