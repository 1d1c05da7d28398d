/*
 * Links MyPropertyActivity's fields to views found under a source view. Clicks on the menu text,
 * the wallet row and the fund row are routed to the activity's onViewClicked. The three clickable
 * views are kept in fields so unbind can detach their listeners; unbind then clears every
 * reference and works only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class MyPropertyActivity_ViewBinding implements Unbinder {
  private MyPropertyActivity target;

  private View view2131296775;

  private View view2131296664;

  private View view2131296645;

  @UiThread
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target) {
    // Searches the window's decor view, so this only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropertyActivity_ViewBinding(final MyPropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent. The same view then serves
    // both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131296775 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fund, "field 'rlFund' and method 'onViewClicked'");
    target.rlFund = Utils.castView(view, R.id.rl_fund, "field 'rlFund'", RelativeLayout.class);
    view2131296645 = view;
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
    MyPropertyActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvBalance = null;
    target.rlWallet = null;
    target.tvBonus = null;
    target.rlFund = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
