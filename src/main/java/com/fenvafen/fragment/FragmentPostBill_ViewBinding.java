/*
 * Connects FragmentPostBill's view fields to views in the inflated layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps its own reference to each clickable view. unbind uses those
 * references to detach the listeners. unbind clears every bound field on the fragment; a second
 * call throws.
 */
package com.fenvafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class FragmentPostBill_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null in unbind, which is how a repeated unbind is detected.
   */
  private FragmentPostBill target;

  /**
   * References to the four clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131296319;
  private View view2131296347;
  private View view2131296556;
  private View view2131296662;

  @UiThread
  public FragmentPostBill_ViewBinding(final FragmentPostBill target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_choose_ads, "field 'btn_choose_ads' and method 'onViewClicked'");
    target.btn_choose_ads = Utils.castView(view, R.id.btn_choose_ads, "field 'btn_choose_ads'", ImageButton.class);
    view2131296319 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.ll_choose_ads = Utils.findRequiredViewAsType(source, R.id.ll_choose_ads, "field 'll_choose_ads'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_to_ads, "field 'll_to_ads' and method 'onViewClicked'");
    target.ll_to_ads = Utils.castView(view, R.id.ll_to_ads, "field 'll_to_ads'", LinearLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_r_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAdsInfo = Utils.findRequiredViewAsType(source, R.id.et_ads_info, "field 'etAdsInfo'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_picker, "field 'rlTimePicker' and method 'onViewClicked'");
    target.rlTimePicker = Utils.castView(view, R.id.rl_time_picker, "field 'rlTimePicker'", RelativeLayout.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvExceptTime = Utils.findRequiredViewAsType(source, R.id.tv_except_time, "field 'tvExceptTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPostBill target = this.target;
    // Guards against unbinding twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_choose_ads = null;
    target.btnSure = null;
    target.ll_choose_ads = null;
    target.ll_to_ads = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.etAdsInfo = null;
    target.tvFee = null;
    target.tvYuan = null;
    target.rlTimePicker = null;
    target.ivVip = null;
    target.tvHint = null;
    target.tvExceptTime = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners after unbind.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
