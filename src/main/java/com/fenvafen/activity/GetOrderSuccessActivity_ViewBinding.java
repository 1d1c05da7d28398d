/*
 * Binds views of GetOrderSuccessActivity's layout to its fields and sends clicks from four of them
 * (call button, show row, show button, OK button) to the activity's onViewClicked. The constructor
 * looks up each id under a root view and assigns the matching field, failing at once if one is
 * missing or of the wrong type. unbind reverses this: it nulls the activity's fields first, then
 * removes the four listeners through views it kept. The binding must be built after the layout is
 * set, and unbind works only once.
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
import de.hdodenhof.circleimageview.CircleImageView;

public class GetOrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GetOrderSuccessActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * to remove listeners after it has nulled the activity's fields.
   */
  private View btnOkClickView;

  private View btnShowClickView;

  private View llShowClickView;

  private View btnCallClickView;

  @UiThread
  public GetOrderSuccessActivity_ViewBinding(GetOrderSuccessActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view is
    // found; building this before setContentView makes every lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderSuccessActivity_ViewBinding(final GetOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type; the quoted description is used only in that exception message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Here the field name and the id differ: mapView is bound to R.id.myMap.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.myMap, "field 'mapView'", MapView.class);
    target.tvTakeAds = Utils.findRequiredViewAsType(source, R.id.tv_take_ads, "field 'tvTakeAds'", TextView.class);
    target.tvSendAds = Utils.findRequiredViewAsType(source, R.id.tv_send_ads, "field 'tvSendAds'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTakeInfo = Utils.findRequiredViewAsType(source, R.id.tv_take_info, "field 'tvTakeInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the listener, and the shared view variable is reused
    // for each clickable view below.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", ImageButton.class);
    btnCallClickView = view;
    // The listener captures the final target, which keeps the activity reachable until unbind
    // removes it; debouncing drops a repeat click that arrives before the first has been
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the one handler shared by all four clickable views
        // receives the view that fired.
        target.onViewClicked(p0);
      }
    });
    target.myCircleImageView = Utils.findRequiredViewAsType(source, R.id.myCircleImageView, "field 'myCircleImageView'", CircleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // llShow and btnShow are separate views, each with its own listener, and both reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
    target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    llShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show, "field 'btnShow' and method 'onViewClicked'");
    target.btnShow = Utils.castView(view, R.id.btn_show, "field 'btnShow'", ImageButton.class);
    btnShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageButton.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_com = Utils.findRequiredViewAsType(source, R.id.ll_com, "field 'll_com'", LinearLayout.class);
    target.ll_take = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'll_take'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderSuccessActivity target = this.target;
    // A second call finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so even if a later step throws, this binding
    // counts as unbound.
    this.target = null;

    // Dropping these references lets the views be collected along with the old layout once the
    // activity is gone.
    target.tv_type = null;
    target.mapView = null;
    target.tvTakeAds = null;
    target.tvSendAds = null;
    target.tvCompany = null;
    target.tvTakeInfo = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.btnCall = null;
    target.myCircleImageView = null;
    target.tvPrice = null;
    target.llShow = null;
    target.btnShow = null;
    target.llHide = null;
    target.btnOk = null;
    target.ll_com = null;
    target.ll_take = null;
    target.ll_time = null;

    // Removing each listener releases the anonymous listener's hold on the activity; each view is
    // handled on its own, so the order of these four pairs has no effect.
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    btnShowClickView.setOnClickListener(null);
    btnShowClickView = null;
    llShowClickView.setOnClickListener(null);
    llShowClickView = null;
    btnCallClickView.setOnClickListener(null);
    btnCallClickView = null;
  }
}
