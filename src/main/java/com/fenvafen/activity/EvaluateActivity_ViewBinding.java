/*
 * Connects an EvaluateActivity to its layout. The constructor looks up the title text, back row,
 * rating widget and two buttons by id and stores them in the activity's fields. Clicks on the back
 * row and on both buttons go to the activity's one onViewClicked handler. unbind must be called
 * only once, afterwards, to null those fields and detach the listeners.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;
import com.fenvafen.widgets.RatingStarView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View linBackView;

  private View btnSureView;

  private View btnAgainView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // One lookup serves both the field and the listener, so the view is found once and then cast.
    // The debouncing listener drops quick repeat clicks and passes on the clicked view, so
    // onViewClicked must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingStarView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = view;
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
    EvaluateActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.linBack = null;
    target.rb = null;
    target.btnSure = null;
    target.btnAgain = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
