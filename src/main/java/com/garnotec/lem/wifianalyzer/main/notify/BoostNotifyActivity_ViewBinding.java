/*
 * Connects BoostNotifyActivity's annotated fields and click handler to views in a layout, and
 * undoes the link on unbind. The constructor finds each view by id in source, stores it in the
 * activity's field, and sends taps on both buttons to onViewClicked. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.garnotec.lem.wifianalyzer.main.notify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class BoostNotifyActivity_ViewBinding implements Unbinder {
  public BoostNotifyActivity target;

  public View mBtnCancelView;
  public View mBtnBoostView;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has another
   * type. The layout must therefore hold all four ids.
   */
  public BoostNotifyActivity_ViewBinding(final BoostNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The raw view is also kept in mBtnCancelView so that unbind can still remove its listener
    // after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    mBtnCancelView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boost, "field 'mBtnBoost' and method 'onViewClicked'");
    target.mBtnBoost = Utils.castView(view, R.id.btn_boost, "field 'mBtnBoost'", Button.class);
    mBtnBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BoostNotifyActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mBtnCancel = null;
    target.mBtnBoost = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
    mBtnBoostView.setOnClickListener(null);
    mBtnBoostView = null;
  }
}
