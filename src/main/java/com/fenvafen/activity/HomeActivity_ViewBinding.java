/*
 * Binds 27 views of HomeActivity's layout to the activity's fields, among them the drawer, the
 * map, the rating bar and the side-menu rows, and routes clicks from 14 of them to the activity's
 * single onClicked method. The constructor resolves every id under a root view and fails fast if
 * one is missing or has the wrong type. unbind reverses it: it first nulls the activity's fields,
 * then detaches the 14 listeners through the views it saved. The layout must already be set when
 * the binding is built, and unbind works only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.amap.api.maps2d.MapView;
import com.idlestar.ratingstar.RatingStarView;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what makes a second unbind throw.
   */
  private HomeActivity target;

  /**
   * Each of these fourteen fields holds one clickable view, so unbind can remove its listener
   * after the matching activity field has already been set to null.
   */
  private View ibnScanClickView;

  private View btnPostClickView;

  private View rlSettingClickView;

  private View rlMyStateClickView;

  private View myCircleImageViewClickView;

  private View rlPropertyClickView;

  private View rlScanClickView;

  private View circleImageViewClickView;

  private View btnSendClickView;

  private View ibLocationClickView;

  private View btnPostSendClickView;

  private View rlKfClickView;

  private View rlShareClickView;

  private View rlVipClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The root is the window's decor view, so any id placed by setContentView can be reached from
    // here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type throws IllegalStateException here, naming the field from
    // the description string, so a broken layout shows up when the screen opens rather than at
    // first use.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // For views that are both a field and a click target, findRequiredView fetches the plain View
    // and castView then checks its type, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendClickView = view;
    // Debouncing drops a second click that arrives before the first has been delivered, so a fast
    // double tap reaches onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself, so onClicked has to tell them apart by the view it
        // receives.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btn_post' and method 'onClicked'");
    target.btn_post = Utils.castView(view, R.id.btn_post, "field 'btn_post'", Button.class);
    btnPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Fields like this one get no listener, so unbind only has to set them to null.
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.iv_post = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'iv_post'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibn_scan, "field 'ibnScan' and method 'onClicked'");
    target.ibnScan = Utils.castView(view, R.id.ibn_scan, "field 'ibnScan'", ImageButton.class);
    ibnScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Field and id differ here: rlTopFull is bound to R.id.rl_full.
    target.rlTopFull = Utils.findRequiredViewAsType(source, R.id.rl_full, "field 'rlTopFull'", RelativeLayout.class);
    // circleImageView and myCircleImageView are two distinct ids, each with its own field and its
    // own listener.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    circleImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_post_send, "field 'btnPostSend' and method 'onClicked'");
    target.btnPostSend = Utils.castView(view, R.id.btn_post_send, "field 'btnPostSend'", ImageButton.class);
    btnPostSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_location, "field 'ib_location' and method 'onClicked'");
    target.ib_location = Utils.castView(view, R.id.ib_location, "field 'ib_location'", ImageButton.class);
    ibLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // mapView comes from R.id.myMap and is bound without a listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.myMap, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClicked'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_state, "field 'rl_my_state' and method 'onClicked'");
    target.rl_my_state = Utils.castView(view, R.id.rl_my_state, "field 'rl_my_state'", RelativeLayout.class);
    rlMyStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'tvWorkState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_property, "field 'rl_property' and method 'onClicked'");
    target.rl_property = Utils.castView(view, R.id.rl_property, "field 'rl_property'", RelativeLayout.class);
    rlPropertyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    // This is the second circular image view, bound to R.id.myCircleImageView and also routed to
    // onClicked.
    view = Utils.findRequiredView(source, R.id.myCircleImageView, "field 'myCircleImageView' and method 'onClicked'");
    target.myCircleImageView = Utils.castView(view, R.id.myCircleImageView, "field 'myCircleImageView'", CircleImageView.class);
    myCircleImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // castView and findRequiredViewAsType check the class, so the layout must declare the
    // support-library CardView for this binding to pass.
    target.cvState = Utils.findRequiredViewAsType(source, R.id.cv_state, "field 'cvState'", CardView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClicked'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rl_vip' and method 'onClicked'");
    target.rl_vip = Utils.castView(view, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    rlVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.menu_layout_left = Utils.findRequiredViewAsType(source, R.id.menu_layout_left, "field 'menu_layout_left'", LinearLayout.class);
    // starBar is a RatingStarView from the ratingstar library; it is bound last and has no click
    // handling.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", RatingStarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields set in the constructor are cleared, so the activity no longer holds views from
    // a layout it has left.
    target.drawer_layout = null;
    target.btn_send = null;
    target.btn_post = null;
    target.ivSend = null;
    target.iv_post = null;
    target.ibnScan = null;
    target.rlTopFull = null;
    target.circleImageView = null;
    target.iv_vip = null;
    target.btnPostSend = null;
    target.ib_location = null;
    target.mapView = null;
    target.rl_setting = null;
    target.rl_share = null;
    target.rl_my_state = null;
    target.tvWorkState = null;
    target.rl_property = null;
    target.tvProperty = null;
    target.myCircleImageView = null;
    target.rlScan = null;
    target.cvState = null;
    target.tvCity = null;
    target.rl_kf = null;
    target.tvPhone = null;
    target.rl_vip = null;
    target.menu_layout_left = null;
    target.starBar = null;

    // Clearing each listener drops the anonymous class's captured target. These pairs run in a
    // different order from binding, which has no effect because each view is handled on its own.
    ibnScanClickView.setOnClickListener(null);
    ibnScanClickView = null;
    btnPostClickView.setOnClickListener(null);
    btnPostClickView = null;
    rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
    rlMyStateClickView.setOnClickListener(null);
    rlMyStateClickView = null;
    myCircleImageViewClickView.setOnClickListener(null);
    myCircleImageViewClickView = null;
    rlPropertyClickView.setOnClickListener(null);
    rlPropertyClickView = null;
    rlScanClickView.setOnClickListener(null);
    rlScanClickView = null;
    circleImageViewClickView.setOnClickListener(null);
    circleImageViewClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    ibLocationClickView.setOnClickListener(null);
    ibLocationClickView = null;
    btnPostSendClickView.setOnClickListener(null);
    btnPostSendClickView = null;
    rlKfClickView.setOnClickListener(null);
    rlKfClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlVipClickView.setOnClickListener(null);
    // After this line the binding holds no references and can only be discarded.
    rlVipClickView = null;
  }
}
