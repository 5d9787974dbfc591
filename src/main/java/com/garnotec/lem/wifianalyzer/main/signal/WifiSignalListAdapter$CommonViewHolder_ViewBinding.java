/*
 * Binds seven views of one list row to the fields of WifiSignalListAdapter.CommonViewHolder by id,
 * and clears them again on unbind. Each lookup is required and cast to the field's declared type,
 * so a missing or mistyped view in the row layout makes binding fail. No listeners are set here,
 * so unbinding only drops view references.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class WifiSignalListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  public WifiSignalListAdapter.CommonViewHolder target;

  /**
   * source is the row's view, and every id is searched within it.
   */
  public WifiSignalListAdapter$CommonViewHolder_ViewBinding(WifiSignalListAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.ivWifiIcon = Utils.findRequiredViewAsType(source, R.id.ivWifiIcon, "field 'ivWifiIcon'", ImageView.class);
    target.tvWifiDbm = Utils.findRequiredViewAsType(source, R.id.tvWifiDbm, "field 'tvWifiDbm'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tvWifiName, "field 'tvWifiName'", TextView.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tvVendor, "field 'tvVendor'", TextView.class);
    target.tvChannelWidth = Utils.findRequiredViewAsType(source, R.id.tvChannelWidth, "field 'tvChannelWidth'", TextView.class);
    target.pbDbmProgress = Utils.findRequiredViewAsType(source, R.id.pbDbmProgress, "field 'pbDbmProgress'", ProgressBar.class);
    target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiSignalListAdapter.CommonViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWifiIcon = null;
    target.tvWifiDbm = null;
    target.tvWifiName = null;
    target.tvVendor = null;
    target.tvChannelWidth = null;
    target.pbDbmProgress = null;
    target.tvConnectState = null;
  }
}
