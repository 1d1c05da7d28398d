/*
 * Binds PayActivity's views for ButterKnife. The constructor looks up each view in the given root,
 * stores it in the activity's fields and wires seven clickable views to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching those listeners,
 * and it may run only once per binding.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

/**
 * Keeps the activity and the seven views that received click listeners, so that unbind can later
 * detach exactly those listeners.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private PayActivity target;

  /**
   * Held apart from the activity fields because unbind nulls those fields first and still needs
   * these views to remove the listeners.
   */
  private View viewRlZfb;
  private View viewRlWx;
  private View viewRlYe;
  private View viewBtnSure;
  private View viewImbZfb;
  private View viewImbWx;
  private View viewImbYe;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so every id must be inside the activity's content;
    // it must run after setContentView, as PayActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTakeAds = Utils.findRequiredViewAsType(source, R.id.tv_take_ads, "field 'tvTakeAds'", TextView.class);
    target.rlTakeAds = Utils.findRequiredViewAsType(source, R.id.rl_take_ads, "field 'rlTakeAds'", RelativeLayout.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvGetAds = Utils.findRequiredViewAsType(source, R.id.tv_get_ads, "field 'tvGetAds'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTakeInfo = Utils.findRequiredViewAsType(source, R.id.tv_take_info, "field 'tvTakeInfo'", TextView.class);
    target.llTakeInfo = Utils.findRequiredViewAsType(source, R.id.ll_take_info, "field 'llTakeInfo'", LinearLayout.class);
    target.llRun = Utils.findRequiredViewAsType(source, R.id.ll_run, "field 'llRun'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // Views that take a click binding are first found untyped and then cast, so the same View both
    // fills the field and receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    viewRlZfb = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which limits
    // double taps on the confirm button. Every listener forwards the clicked view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ye, "field 'rlYe' and method 'onViewClicked'");
    target.rlYe = Utils.castView(view, R.id.rl_ye, "field 'rlYe'", RelativeLayout.class);
    viewRlYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_zfb, "field 'imbZfb' and method 'onViewClicked'");
    target.imbZfb = Utils.castView(view, R.id.imb_zfb, "field 'imbZfb'", ImageButton.class);
    viewImbZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_wx, "field 'imbWx' and method 'onViewClicked'");
    target.imbWx = Utils.castView(view, R.id.imb_wx, "field 'imbWx'", ImageButton.class);
    viewImbWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_ye, "field 'imbYe' and method 'onViewClicked'");
    target.imbYe = Utils.castView(view, R.id.imb_ye, "field 'imbYe'", ImageButton.class);
    viewImbYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain view lookups with no listener; each lookup stands on its own, so their position after
    // the click views has no effect.
    target.ll_pz1 = Utils.findRequiredViewAsType(source, R.id.ll_pz1, "field 'll_pz1'", LinearLayout.class);
    target.ll_pz2 = Utils.findRequiredViewAsType(source, R.id.ll_pz2, "field 'll_pz2'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTakeAds = null;
    target.rlTakeAds = null;
    target.rlRemarks = null;
    target.rlTime = null;
    target.tvGetAds = null;
    target.tvCompany = null;
    target.tvTakeInfo = null;
    target.llTakeInfo = null;
    target.llRun = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvFee = null;
    target.llTime = null;
    target.rlZfb = null;
    target.rlWx = null;
    target.rlYe = null;
    target.btnSure = null;
    target.imbZfb = null;
    target.imbWx = null;
    target.imbYe = null;
    target.ll_pz1 = null;
    target.ll_pz2 = null;
    target.tvMoney = null;

    // Detaching the listeners releases the anonymous listener objects, each of which refers to the
    // activity through target.
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlYe.setOnClickListener(null);
    viewRlYe = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewImbZfb.setOnClickListener(null);
    viewImbZfb = null;
    viewImbWx.setOnClickListener(null);
    viewImbWx = null;
    viewImbYe.setOnClickListener(null);
    viewImbYe = null;
  }
}
