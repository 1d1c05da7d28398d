/*
 * Ties WinDialog's annotated fields and click method to views in its layout for ButterKnife, and
 * unbind undoes those ties.
 */
package com.fenvafen.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class WinDialog_ViewBinding implements Unbinder {
  private WinDialog target;

  private View btnOkView;

  @UiThread
  public WinDialog_ViewBinding(WinDialog target) {
    // A Dialog has no root view of its own, so lookups go through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinDialog_ViewBinding(final WinDialog target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // One lookup serves both the field and the listener; if the view is missing, the required
    // lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageButton.class);
    btnOkView = view;
    // The debouncing listener ignores clicks that arrive before its main-thread reset runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
