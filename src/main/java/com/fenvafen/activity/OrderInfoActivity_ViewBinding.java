/*
 * Looks up OrderInfoActivity's views by resource id and stores them in its fields. Clicks on
 * ibn_call and ibn_ok each get their own debouncing listener, and both listeners call the single
 * onViewClicked(View), which tells the two buttons apart by the clicked view's id. unbind() nulls
 * every field it filled, removes both listeners and throws if called again.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks that the bindings are already gone.
   */
  private OrderInfoActivity target;

  /**
   * Both click views are kept here so unbind() can remove their listeners after the target's
   * fields are nulled.
   */
  private View ibnCallView;

  private View ibnOkView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches the whole window's decor view, so the activity must already have its window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view's type does not match, and
    // the string names the field in that error.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Looked up as a plain View because it serves both as the ibnCall field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.ibn_call, "field 'ibnCall' and method 'onViewClicked'");
    target.ibnCall = Utils.castView(view, R.id.ibn_call, "field 'ibnCall'", ImageButton.class);
    ibnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so the activity's switch can match it against
        // R.id.ibn_call.
        target.onViewClicked(clicked);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSendAds = Utils.findRequiredViewAsType(source, R.id.tv_send_ads, "field 'tvSendAds'", TextView.class);
    target.tvTakeInfo = Utils.findRequiredViewAsType(source, R.id.tv_take_info, "field 'tvTakeInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A separate local holds the second button, so each listener and stored view stays paired with
    // its own button.
    View view2 = Utils.findRequiredView(source, R.id.ibn_ok, "field 'ibnOk' and method 'onViewClicked'");
    target.ibnOk = Utils.castView(view2, R.id.ibn_ok, "field 'ibnOk'", ImageButton.class);
    ibnOkView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind() ends here with an exception instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.tvMan = null;
    target.tvPhone = null;
    target.ibnCall = null;
    target.tvScore = null;
    target.tvSendAds = null;
    target.tvTakeInfo = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ibnOk = null;

    // Detaching both listeners drops their references to the activity; the stored views are then
    // nulled.
    ibnCallView.setOnClickListener(null);
    ibnCallView = null;
    ibnOkView.setOnClickListener(null);
    ibnOkView = null;
  }
}
