/*
 * Links NoJurisdictionActivity's certification button to the view found under a source view and
 * forwards its clicks to onViewClicked through a debouncing listener. The button is also kept in a
 * field so unbind can remove the listener; unbind clears every reference and works only once.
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

public class NoJurisdictionActivity_ViewBinding implements Unbinder {
  private NoJurisdictionActivity target;

  private View view2131296318;

  @UiThread
  public NoJurisdictionActivity_ViewBinding(NoJurisdictionActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoJurisdictionActivity_ViewBinding(final NoJurisdictionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the button.
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onViewClicked'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoJurisdictionActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCertification = null;

    // Removing the listener frees its reference to the activity.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
