/*
 * Connects AddAddressActivity's annotated fields and handlers to its layout. The constructor looks
 * up each view by id, casts it to the field's type and attaches listeners: seven click targets
 * forward to onViewClicked through a debouncing listener, and the detail view gets a TextWatcher
 * that forwards only onTextChanged. unbind reverses this by nulling the activity's fields and
 * detaching every listener it added. A binding can be unbound once; a second call throws.
 */
package com.fenvafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvafen.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private AddAddressActivity target;

  /**
   * Views that carry listeners are kept here so that unbind can detach exactly those listeners.
   */
  private View rlChooseView;
  private TextWatcher tvDetailAdsWatcher;
  private View tvDetailAdsView;
  private View btnSureView;
  private View ibSchoolView;
  private View ibXzlView;
  private View llSchoolView;
  private View llXzlView;
  private View ivDelView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from the layout, and the description string
    // names the field in the message.
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onViewClicked'");
    target.rlChoose = Utils.castView(view, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    rlChooseView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, so confirm
    // does not fire twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rich_editor, "field 'tvDetailAds' and method 'onTextChanged'");
    target.tvDetailAds = Utils.castView(view, R.id.rich_editor, "field 'tvDetailAds'", TextView.class);
    tvDetailAdsView = view;
    // Only onTextChanged forwards; the activity's handler takes no arguments and reads the view's
    // text itself.
    tvDetailAdsWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvDetailAdsWatcher);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_school, "field 'ibSchool' and method 'onViewClicked'");
    target.ibSchool = Utils.castView(view, R.id.ib_school, "field 'ibSchool'", ImageButton.class);
    ibSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_xzl, "field 'ibXzl' and method 'onViewClicked'");
    target.ibXzl = Utils.castView(view, R.id.ib_xzl, "field 'ibXzl'", ImageButton.class);
    ibXzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzl, "field 'llXzl' and method 'onViewClicked'");
    target.llXzl = Utils.castView(view, R.id.ll_xzl, "field 'llXzl'", LinearLayout.class);
    llXzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_ads_info = Utils.findRequiredViewAsType(source, R.id.et_ads_info, "field 'et_ads_info'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is cleared first, so any later call fails here before touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhone = null;
    target.rlChoose = null;
    target.tvWhere = null;
    target.tvDetailAds = null;
    target.btnSure = null;
    target.ibSchool = null;
    target.ibXzl = null;
    target.llSchool = null;
    target.llXzl = null;
    target.llHint = null;
    target.ivDel = null;
    target.et_ads_info = null;

    // Each saved view has its click listener removed so that it no longer refers to the activity.
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    ((TextView) tvDetailAdsView).removeTextChangedListener(tvDetailAdsWatcher);
    tvDetailAdsWatcher = null;
    tvDetailAdsView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ibSchoolView.setOnClickListener(null);
    ibSchoolView = null;
    ibXzlView.setOnClickListener(null);
    ibXzlView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llXzlView.setOnClickListener(null);
    llXzlView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
