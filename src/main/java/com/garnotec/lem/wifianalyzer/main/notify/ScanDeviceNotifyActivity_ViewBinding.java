/*
 * Binds ScanDeviceNotifyActivity's four annotated view fields to views found by id in a layout,
 * and sends clicks on the scan and cancel buttons to onViewClicked. unbind reverses this: it nulls
 * the target, the fields and both listeners, and a second call throws.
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

public class ScanDeviceNotifyActivity_ViewBinding implements Unbinder {
  public ScanDeviceNotifyActivity target;

  public View mBtnScanDevicesView;
  public View mBtnCancelView;

  /**
   * Each find call throws, naming the field, if the id is absent from source or the view has
   * another type.
   */
  public ScanDeviceNotifyActivity_ViewBinding(final ScanDeviceNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView and castView are used here instead of one typed lookup because the raw view
    // is needed again to attach and later detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_scan_devices, "field 'mBtnScanDevices' and method 'onViewClicked'");
    target.mBtnScanDevices = Utils.castView(view, R.id.btn_scan_devices, "field 'mBtnScanDevices'", Button.class);
    mBtnScanDevicesView = view;
    // The debouncing listener skips a click that follows the previous one too closely, so a double
    // tap does not start the device list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    mBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceNotifyActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mBtnScanDevices = null;
    target.mBtnCancel = null;

    // Detaching the listeners releases the anonymous classes' reference to the activity.
    mBtnScanDevicesView.setOnClickListener(null);
    mBtnScanDevicesView = null;
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
  }
}
