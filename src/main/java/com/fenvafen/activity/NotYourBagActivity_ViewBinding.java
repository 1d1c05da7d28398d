/*
 * Links NotYourBagActivity's OK button to the view found under a source view and forwards its
 * clicks to onViewClicked through a debouncing listener. The button is kept in a field so unbind
 * can remove the listener; unbind clears every reference and works only once.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class NotYourBagActivity_ViewBinding implements Unbinder {
  private NotYourBagActivity target;

  private View view2131296334;

  @UiThread
  public NotYourBagActivity_ViewBinding(NotYourBagActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotYourBagActivity_ViewBinding(final NotYourBagActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the button.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageButton.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since onViewClicked has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotYourBagActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;

    // Removing the listener frees its reference to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
