/*
 * Connects WifiDetectActivity's annotated view fields and click handler to the inflated layout.
 * The constructor looks up each view by id, assigns it to the target's field and wires the hint
 * text and the button to onViewClicked; unbind reverses all of it and may run only once per
 * binding.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.widget.RippleView;

public class WifiDetectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public WifiDetectActivity target;

  /**
   * Kept apart from the typed field so unbind can still clear its listener after target's fields
   * are nulled.
   */
  public View tvExpHintView;

  public View btnExpView;

  @UiThread
  public WifiDetectActivity_ViewBinding(final WifiDetectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception if the id is absent or of the wrong
    // type; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewTipple = Utils.findRequiredViewAsType(source, R.id.view_tipple, "field 'viewTipple'", RippleView.class);
    target.ivWifiIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_icon, "field 'ivWifiIcon'", ImageView.class);
    target.flScanning = Utils.findRequiredViewAsType(source, R.id.fl_scanning, "field 'flScanning'", FrameLayout.class);
    target.llScanFinish = Utils.findRequiredViewAsType(source, R.id.ll_scan_finish, "field 'llScanFinish'", LinearLayout.class);
    target.flHeaderLayout = Utils.findRequiredViewAsType(source, R.id.fl_header_layout, "field 'flHeaderLayout'", FrameLayout.class);
    target.rvScanItems = Utils.findRequiredViewAsType(source, R.id.rv_scan_items, "field 'rvScanItems'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exp_hint, "field 'tvExpHint' and method 'onViewClicked'");
    target.tvExpHint = Utils.castView(view, R.id.tv_exp_hint, "field 'tvExpHint'", TextView.class);
    tvExpHintView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the first,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exp, "field 'btnExp' and method 'onViewClicked'");
    target.btnExp = Utils.castView(view, R.id.btn_exp, "field 'btnExp'", Button.class);
    btnExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llExp = Utils.findRequiredViewAsType(source, R.id.ll_exp, "field 'llExp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetectActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewTipple = null;
    target.ivWifiIcon = null;
    target.flScanning = null;
    target.llScanFinish = null;
    target.flHeaderLayout = null;
    target.rvScanItems = null;
    target.llContent = null;
    target.tvExpHint = null;
    target.btnExp = null;
    target.llExp = null;

    // Clearing the listeners stops the views' anonymous classes from keeping the activity
    // reachable after unbinding.
    tvExpHintView.setOnClickListener(null);
    tvExpHintView = null;
    btnExpView.setOnClickListener(null);
    btnExpView = null;
  }
}
