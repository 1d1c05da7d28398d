/*
 * Binds 19 views of PostBillInfoActivity's layout to the activity's fields, including the map, the
 * rating bar and the address and courier rows. Clicks from three of them (the call button, the OK
 * button and the call row) go to onViewClicked. The constructor resolves every id under a root
 * view and throws if one is missing or has the wrong type. unbind clears the fields first, then
 * the three listeners through the views it kept. Build the binding only after the layout is set,
 * and unbind it once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.amap.api.maps2d.MapView;
import com.idlestar.ratingstar.RatingStarView;

public class PostBillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a later unbind sees that and throws.
   */
  private PostBillInfoActivity target;

  /**
   * These three views are kept here because unbind needs them to remove listeners after the
   * matching activity fields are nulled.
   */
  private View llCallClickView;

  private View btnOkClickView;

  private View btnCallClickView;

  @UiThread
  public PostBillInfoActivity_ViewBinding(PostBillInfoActivity target) {
    // Searching from the decor view covers the whole window content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostBillInfoActivity_ViewBinding(final PostBillInfoActivity target, View source) {
    this.target = target;

    View view;
    // btn_call is looked up once and used for both the field and the click listener, with castView
    // checking that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call' and method 'onViewClicked'");
    target.btn_call = Utils.castView(view, R.id.btn_call, "field 'btn_call'", ImageButton.class);
    btnCallClickView = view;
    // The anonymous listener captures the final target, which keeps the activity reachable until
    // unbind clears it; debouncing ignores a repeat click that arrives before the first is
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the call button, the OK
        // button and the call row apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", ImageButton.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ll_man_info = Utils.findRequiredViewAsType(source, R.id.ll_man_info, "field 'll_man_info'", LinearLayout.class);
    target.ll_take_ads = Utils.findRequiredViewAsType(source, R.id.ll_take_ads, "field 'll_take_ads'", LinearLayout.class);
    target.ll_get_ads = Utils.findRequiredViewAsType(source, R.id.ll_get_ads, "field 'll_get_ads'", LinearLayout.class);
    target.ll_verification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'll_verification'", LinearLayout.class);
    target.ll_post_time = Utils.findRequiredViewAsType(source, R.id.ll_post_time, "field 'll_post_time'", LinearLayout.class);
    // ll_call is a separate click target from btn_call, and both end up in the same handler.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onViewClicked'");
    target.ll_call = Utils.castView(view, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    llCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Casting to View accepts whatever view type the layout uses for view_line.
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
    target.tv_send_ads = Utils.findRequiredViewAsType(source, R.id.tv_send_ads, "field 'tv_send_ads'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tv_post_time'", TextView.class);
    // ratingBar and mapView are bound under ids that differ from their names: R.id.rb and
    // R.id.myMap.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingStarView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.myMap, "field 'mapView'", MapView.class);
    target.tvTakeAds = Utils.findRequiredViewAsType(source, R.id.tv_take_ads, "field 'tvTakeAds'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostBillInfoActivity target = this.target;
    // Unbinding twice throws, since the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is reset, so the activity holds no views after unbind.
    target.btn_call = null;
    target.btn_ok = null;
    target.tvType = null;
    target.ll_man_info = null;
    target.ll_take_ads = null;
    target.ll_get_ads = null;
    target.ll_verification = null;
    target.ll_post_time = null;
    target.ll_call = null;
    target.view_line = null;
    target.tv_send_ads = null;
    target.tv_cash = null;
    target.tv_verification = null;
    target.tv_post_time = null;
    target.ratingBar = null;
    target.tvPhone = null;
    target.mapView = null;
    target.tvTakeAds = null;
    target.tvName = null;

    // Removing the listeners drops their captured reference to the activity; the three pairs are
    // independent, so their order has no effect.
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    btnCallClickView.setOnClickListener(null);
    btnCallClickView = null;
  }
}
