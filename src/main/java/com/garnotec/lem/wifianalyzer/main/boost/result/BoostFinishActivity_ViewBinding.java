/*
 * Looks up the toolbar, result text and ad container of BoostFinishActivity by ID in the root view
 * and assigns them to its fields. Unbind nulls those fields so the views can be released, and
 * throws if called twice.
 */
package com.garnotec.lem.wifianalyzer.main.boost.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class BoostFinishActivity_ViewBinding implements Unbinder {
  public BoostFinishActivity target;

  public BoostFinishActivity_ViewBinding(BoostFinishActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the ID, so activity_boost_finish must
    // contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBoostResult = Utils.findRequiredViewAsType(source, R.id.tv_boost_result, "field 'tvBoostResult'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoostFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBoostResult = null;
    target.flAd = null;
  }
}
