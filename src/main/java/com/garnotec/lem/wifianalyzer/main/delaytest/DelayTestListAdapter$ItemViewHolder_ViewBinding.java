/*
 * Fills a delay-test row holder's icon, delay text and website name fields from the row view, and
 * unbind clears them again. Each lookup is a required one, so a row layout missing one of these
 * ids throws at bind time instead of leaving a null field.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class DelayTestListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DelayTestListAdapter.ItemViewHolder target;

  public DelayTestListAdapter$ItemViewHolder_ViewBinding(DelayTestListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvDevices = Utils.findRequiredViewAsType(source, R.id.iv_devices, "field 'mIvDevices'", ImageView.class);
    target.mTvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'mTvDelayTime'", TextView.class);
    target.mTvWebsiteName = Utils.findRequiredViewAsType(source, R.id.tv_website_name, "field 'mTvWebsiteName'", TextView.class);
  }

  @Override
  public void unbind() {
    DelayTestListAdapter.ItemViewHolder target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDevices = null;
    target.mTvDelayTime = null;
    target.mTvWebsiteName = null;
  }
}
