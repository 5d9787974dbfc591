/*
 * Binds the delay test screen's views into the activity's fields and sends clicks on the start
 * button to onViewClicked through a debouncing listener. unbind undoes this once, nulling the
 * fields and detaching that listener.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class DelayTestActivity_ViewBinding implements Unbinder {
  public DelayTestActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the start button.
   */
  public View btnStartView;

  public DelayTestActivity_ViewBinding(final DelayTestActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvTestWebsite = Utils.findRequiredViewAsType(source, R.id.rv_test_website, "field 'mRvTestWebsite'", RecyclerView.class);
    // Fetched once as a plain View so the same object can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DelayTestActivity target = this.target;
    // A second unbind throws rather than passing silently, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvTestWebsite = null;
    target.mBtnStart = null;
    target.mFlAd = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
