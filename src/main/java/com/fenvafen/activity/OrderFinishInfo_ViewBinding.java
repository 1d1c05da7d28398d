/*
 * Looks up the views of an OrderFinishInfo screen by resource id, stores them in the target's
 * fields and sends clicks on ib_phone to target.onViewClicked(). Each lookup fails at bind time if
 * the id is absent or the view has the wrong type. unbind() must run at most once: it nulls every
 * field it filled, removes the click listener and throws on a second call.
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

public class OrderFinishInfo_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() uses that null to detect a repeat call.
   */
  private OrderFinishInfo target;

  /**
   * Kept separately so unbind() can still remove the listener after target.ibPhone has been
   * nulled.
   */
  private View ibPhoneView;

  @UiThread
  public OrderFinishInfo_ViewBinding(OrderFinishInfo target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the target must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishInfo_ViewBinding(final OrderFinishInfo target, View source) {
    this.target = target;

    // The description string only labels the exception thrown when the id is missing or the view
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Looked up once as a plain View because the same view both fills ibPhone and carries the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.ib_phone, "field 'ibPhone' and method 'onViewClicked'");
    target.ibPhone = Utils.castView(view, R.id.ib_phone, "field 'ibPhone'", ImageButton.class);
    ibPhoneView = view;
    // Butter Knife's debouncing listener ignores rapid repeated clicks, so onViewClicked() does
    // not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvQwTime = Utils.findRequiredViewAsType(source, R.id.tv_qw_time, "field 'tvQwTime'", TextView.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    target.tvTakeAds = Utils.findRequiredViewAsType(source, R.id.tv_take_ads, "field 'tvTakeAds'", TextView.class);
    target.tvSendAds = Utils.findRequiredViewAsType(source, R.id.tv_send_ads, "field 'tvSendAds'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_xd_time, "field 'tvXdTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFinishInfo target = this.target;
    // A second unbind() call ends here with an exception rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.ibPhone = null;
    target.tvQwTime = null;
    target.tvPz = null;
    target.tvTakeAds = null;
    target.tvSendAds = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvXdTime = null;
    target.tvPayType = null;

    // Removing the listener drops the anonymous class's reference to the target.
    ibPhoneView.setOnClickListener(null);
    ibPhoneView = null;
  }
}
