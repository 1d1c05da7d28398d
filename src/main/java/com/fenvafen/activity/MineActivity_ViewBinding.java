/*
 * Binds MineActivity's fields to its layout and routes its clicks. The constructor looks up each
 * required view under the source root and casts it into the matching activity field. For each of
 * the ten clickable views it also keeps the view in a private field and attaches a debounced
 * listener that forwards the clicked view to onClicked. unbind undoes this in one pass, nulling
 * the activity's fields and then detaching and dropping each stored view's listener. A second call
 * throws.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null to reject a repeated unbind.
   */
  private MineActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener without going
   * through the activity. For tv_name, which has no activity field, this is the only reference
   * kept.
   */
  private View view2131231133;
  private View view2131230959;
  private View view2131231135;
  private View view2131231019;
  private View view2131231018;
  private View view2131231015;
  private View view2131231009;
  private View view2131231025;
  private View view2131231016;
  private View view2131231030;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so this runs only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the tree, and castView throws if the view
    // is not a TextView. The description string names the field and method in those error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvSetting' and method 'onClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_modify, "field 'tvSetting'", TextView.class);
    view2131231133 = view;
    // The debouncing listener drops rapid repeated clicks. p0 is the tapped view, which lets
    // onClicked switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCircleImageView, "field 'myCircleImageView' and method 'onClicked'");
    target.myCircleImageView = Utils.castView(view, R.id.myCircleImageView, "field 'myCircleImageView'", CircleImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and keep no private reference,
    // because they have no listener to detach.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rl_my_order' and method 'onClicked'");
    target.rl_my_order = Utils.castView(view, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rl_money' and method 'onClicked'");
    target.rl_money = Utils.castView(view, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Like tvPhone, this amount text is only assigned, so unbind just nulls the activity field.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fund, "field 'rl_fund' and method 'onClicked'");
    target.rl_fund = Utils.castView(view, R.id.rl_fund, "field 'rl_fund'", RelativeLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_fund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'tv_fund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ads, "field 'rl_ads' and method 'onClicked'");
    target.rl_ads = Utils.castView(view, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query, "field 'rl_query' and method 'onClicked'");
    target.rl_query = Utils.castView(view, R.id.rl_query, "field 'rl_query'", RelativeLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rl_help' and method 'onClicked'");
    target.rl_help = Utils.castView(view, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The rating bar is bound last among the fields and, like the other non-clickable views, gets
    // no listener.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    // tv_name is bound only for its click. Nothing is assigned on the activity, and the stored
    // view is its sole handle.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClicked'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // The first unbind nulled target, so any later call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to all thirteen bound views, so later access to them sees
    // null.
    target.tvSetting = null;
    target.myCircleImageView = null;
    target.tvPhone = null;
    target.rl_my_order = null;
    target.rl_money = null;
    target.tv_money = null;
    target.rl_fund = null;
    target.tv_fund = null;
    target.rl_ads = null;
    target.rl_query = null;
    target.rl_help = null;
    target.rl_share = null;
    target.rb = null;

    // Detaches each listener so the views no longer call onClicked on an activity that has been
    // unbound. Each stored view is non-null here because the constructor's required lookups would
    // have thrown otherwise.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    // tv_name was bound last in the constructor and is detached last here. It has no activity
    // field, so the nulling above skipped it.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
  }
}
