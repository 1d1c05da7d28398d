/*
 * Connects a JustBackActivity to its layout. The constructor finds the button, stores it in the
 * activity's field and attaches a debounced click listener that calls onViewClicked. unbind undoes
 * both steps and can succeed only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class JustBackActivity_ViewBinding implements Unbinder {
  private JustBackActivity target;

  private View view2131230788;

  @UiThread
  public JustBackActivity_ViewBinding(JustBackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JustBackActivity_ViewBinding(final JustBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'btnToHome' and method 'onViewClicked'");
    target.btnToHome = Utils.castView(view, R.id.btn_to_home, "field 'btnToHome'", Button.class);
    // Keeps its own reference so unbind can detach the listener after the activity's field has
    // been cleared.
    view2131230788 = view;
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
    JustBackActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToHome = null;

    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
