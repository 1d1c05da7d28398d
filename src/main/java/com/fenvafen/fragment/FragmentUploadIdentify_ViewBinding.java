/*
 * Binds four views of FragmentUploadIdentify and routes their clicks to its onViewClicked through
 * ButterKnife's helpers. The constructor looks up each required view, casts it into the target's
 * field and keeps the raw view so unbind can later detach its listener. unbind may run only once:
 * it nulls the target first, so a second call throws IllegalStateException, and it then clears the
 * target's fields and the stored listeners so the fragment's views can be released.
 */
package com.fenvafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class FragmentUploadIdentify_ViewBinding implements Unbinder {
  private FragmentUploadIdentify target;

  private View btnBackClickView;

  private View btnFrontSideClickView;

  private View btnBackSideClickView;

  private View btnCommitClickView;

  @UiThread
  public FragmentUploadIdentify_ViewBinding(final FragmentUploadIdentify target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout without btn_back stops binding here.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_front_side, "field 'btnFrontSide' and method 'onViewClicked'");
    target.btnFrontSide = Utils.castView(view, R.id.btn_front_side, "field 'btnFrontSide'", ImageView.class);
    btnFrontSideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_side, "field 'btnBackSide' and method 'onViewClicked'");
    target.btnBackSide = Utils.castView(view, R.id.btn_back_side, "field 'btnBackSide'", ImageView.class);
    btnBackSideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ImageButton.class);
    btnCommitClickView = view;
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
    FragmentUploadIdentify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnFrontSide = null;
    target.btnBackSide = null;
    target.btnCommit = null;

    // Listener removal uses the views kept by the constructor, since the target's fields were
    // already nulled above.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnFrontSideClickView.setOnClickListener(null);
    btnFrontSideClickView = null;
    btnBackSideClickView.setOnClickListener(null);
    btnBackSideClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
