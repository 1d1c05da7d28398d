/*
 * Connects WalletActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the matching field, and it attaches click handlers that forward to onViewClicked;
 * unbind undoes all of it. The two button views are also kept in fields here so their listeners
 * can be removed later.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View btnCzView;
  private View btnTxView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cz, "field 'btnCz' and method 'onViewClicked'");
    target.btnCz = Utils.castView(view, R.id.btn_cz, "field 'btnCz'", ImageButton.class);
    btnCzView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btnTx' and method 'onViewClicked'");
    target.btnTx = Utils.castView(view, R.id.btn_tx, "field 'btnTx'", ImageButton.class);
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws. target is copied to a local first so the fields can still be cleared
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYue = null;
    target.tvTips = null;
    target.btnCz = null;
    target.btnTx = null;
    target.recyclerView = null;

    btnCzView.setOnClickListener(null);
    btnCzView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
  }
}
