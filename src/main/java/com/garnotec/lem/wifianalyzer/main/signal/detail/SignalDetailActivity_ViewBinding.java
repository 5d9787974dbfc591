/*
 * Connects SignalDetailActivity's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each of the 18 view fields by resource id inside
 * source and assigns it straight to the target's public field. unbind drops the target reference
 * and nulls the same fields. Only view fields are touched, so wifiSignal and adLoader keep their
 * values after unbind.
 */
package com.garnotec.lem.wifianalyzer.main.signal.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.widget.WifiSignalView;

public class SignalDetailActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a second unbind is detected.
   */
  public SignalDetailActivity target;

  public SignalDetailActivity_ViewBinding(SignalDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has another type, and
    // the quoted field name appears in the error. A layout change that drops or retypes one of
    // these ids therefore breaks construction rather than a later use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vWifiSignal = Utils.findRequiredViewAsType(source, R.id.v_wifi_signal, "field 'vWifiSignal'", WifiSignalView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.rlWifiName = Utils.findRequiredViewAsType(source, R.id.rl_wifi_name, "field 'rlWifiName'", RelativeLayout.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.rlMacAddress = Utils.findRequiredViewAsType(source, R.id.rl_mac_address, "field 'rlMacAddress'", RelativeLayout.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
    target.rlVendor = Utils.findRequiredViewAsType(source, R.id.rl_vendor, "field 'rlVendor'", RelativeLayout.class);
    target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tvChannelNum'", TextView.class);
    target.rlChannelNum = Utils.findRequiredViewAsType(source, R.id.rl_channel_num, "field 'rlChannelNum'", RelativeLayout.class);
    target.tvChannelWidth = Utils.findRequiredViewAsType(source, R.id.tv_channel_width, "field 'tvChannelWidth'", TextView.class);
    target.rlChannelWidth = Utils.findRequiredViewAsType(source, R.id.rl_channel_width, "field 'rlChannelWidth'", RelativeLayout.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.rlFrequency = Utils.findRequiredViewAsType(source, R.id.rl_frequency, "field 'rlFrequency'", RelativeLayout.class);
    target.tvCapabilities = Utils.findRequiredViewAsType(source, R.id.tv_capabilities, "field 'tvCapabilities'", TextView.class);
    target.rlCapabilities = Utils.findRequiredViewAsType(source, R.id.rl_capabilities, "field 'rlCapabilities'", RelativeLayout.class);
    target.tvCapabilitiesDetail = Utils.findRequiredViewAsType(source, R.id.tv_capabilities_detail, "field 'tvCapabilitiesDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException instead of passing silently.
    SignalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released. Any code that reads these fields after
    // unbind sees null.
    target.toolbar = null;
    target.vWifiSignal = null;
    target.flAd = null;
    target.tvWifiName = null;
    target.rlWifiName = null;
    target.tvMacAddress = null;
    target.rlMacAddress = null;
    target.tvVendor = null;
    target.rlVendor = null;
    target.tvChannelNum = null;
    target.rlChannelNum = null;
    target.tvChannelWidth = null;
    target.rlChannelWidth = null;
    target.tvFrequency = null;
    target.rlFrequency = null;
    target.tvCapabilities = null;
    target.rlCapabilities = null;
    target.tvCapabilitiesDetail = null;
  }
}
