/*
 * Connects WifiDetectResultActivity to its layout. The constructor looks up each required view in
 * the source view, casts it to the field's type and stores it on the target. Six views are also
 * clickable: for each, the binding keeps its own reference and attaches a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing the target's fields and detaching
 * those listeners. It can succeed only once, because a second call finds target null and throws.
 */
package com.garnotec.lem.wifianalyzer.main.detect.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class WifiDetectResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public WifiDetectResultActivity target;

  /**
   * These view references are kept apart from the target's fields so unbind can still detach the
   * click listeners after those fields are nulled.
   */
  public View viewDevicesNum;

  public View viewPingRouterResult;

  public View viewPingServerResult;

  public View viewPingRouter;

  public View viewPingServer;

  public View viewSignalInfo;

  /**
   * Each required lookup fails if its id is missing from the source or the view has the wrong
   * type. The description string names the field, and the method where there is one, to report in
   * that failure.
   */
  public WifiDetectResultActivity_ViewBinding(final WifiDetectResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first found as plain View and then cast. The same object then gets the
    // listener, is stored on the target and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_devices_num, "field 'tvDevicesNum' and method 'onViewClicked'");
    target.tvDevicesNum = Utils.castView(view, R.id.tv_devices_num, "field 'tvDevicesNum'", TextView.class);
    viewDevicesNum = view;
    // DebouncingOnClickListener ignores a second tap delivered before its reset runs, so a fast
    // double tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
    target.tvSignalDbm = Utils.findRequiredViewAsType(source, R.id.tv_signal_dbm, "field 'tvSignalDbm'", TextView.class);
    target.tvWifiEncryption = Utils.findRequiredViewAsType(source, R.id.tv_wifi_encryption, "field 'tvWifiEncryption'", TextView.class);
    target.tvChannelWidth = Utils.findRequiredViewAsType(source, R.id.tv_channel_width, "field 'tvChannelWidth'", TextView.class);
    target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tvChannelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ping_router_result, "field 'tvPingRouterResult' and method 'onViewClicked'");
    target.tvPingRouterResult = Utils.castView(view, R.id.tv_ping_router_result, "field 'tvPingRouterResult'", TextView.class);
    viewPingRouterResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ping_server_result, "field 'tvPingServerResult' and method 'onViewClicked'");
    target.tvPingServerResult = Utils.castView(view, R.id.tv_ping_server_result, "field 'tvPingServerResult'", TextView.class);
    viewPingServerResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and typed in a single call.
    target.tvFrequencyNum = Utils.findRequiredViewAsType(source, R.id.tv_frequency_num, "field 'tvFrequencyNum'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ping_router, "field 'llPingRouter' and method 'onViewClicked'");
    target.llPingRouter = Utils.castView(view, R.id.ll_ping_router, "field 'llPingRouter'", LinearLayout.class);
    viewPingRouter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ping_server, "field 'llPingServer' and method 'onViewClicked'");
    target.llPingServer = Utils.castView(view, R.id.ll_ping_server, "field 'llPingServer'", LinearLayout.class);
    viewPingServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signal_info, "field 'llSignalInfo' and method 'onViewClicked'");
    target.llSignalInfo = Utils.castView(view, R.id.ll_signal_info, "field 'llSignalInfo'", LinearLayout.class);
    viewSignalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call hits the guard and throws instead of clearing twice.
    WifiDetectResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled so the activity no longer holds the layout's
    // views.
    target.toolbar = null;
    target.tvDevicesNum = null;
    target.tvName = null;
    target.tvMac = null;
    target.tvVendor = null;
    target.tvSignalDbm = null;
    target.tvWifiEncryption = null;
    target.tvChannelWidth = null;
    target.tvChannelNum = null;
    target.tvPingRouterResult = null;
    target.tvPingServerResult = null;
    target.tvFrequencyNum = null;
    target.flAd = null;
    target.llPingRouter = null;
    target.llPingServer = null;
    target.llSignalInfo = null;

    // Listeners are removed through the retained references because the target's fields were just
    // nulled; each reference is then dropped.
    viewDevicesNum.setOnClickListener(null);
    viewDevicesNum = null;
    viewPingRouterResult.setOnClickListener(null);
    viewPingRouterResult = null;
    viewPingServerResult.setOnClickListener(null);
    viewPingServerResult = null;
    viewPingRouter.setOnClickListener(null);
    viewPingRouter = null;
    viewPingServer.setOnClickListener(null);
    viewPingServer = null;
    viewSignalInfo.setOnClickListener(null);
    viewSignalInfo = null;
  }
}
