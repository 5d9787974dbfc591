/*
 * Fills the five view fields of WifiDetectListAdapter.CommonViewHolder from a row's inflated view,
 * and clears them again in unbind.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnotec.lem.wifianalyzer.R;

public class WifiDetectListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind; null afterwards, which lets unbind detect a repeat call.
   */
  public WifiDetectListAdapter.CommonViewHolder target;

  @UiThread
  public WifiDetectListAdapter$CommonViewHolder_ViewBinding(WifiDetectListAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order against the row view passed as source; any absent id or wrong
    // view type raises an exception naming the field.
    target.ivSecurityIcon = Utils.findRequiredViewAsType(source, R.id.iv_security_icon, "field 'ivSecurityIcon'", ImageView.class);
    target.tvScanName = Utils.findRequiredViewAsType(source, R.id.tv_scan_name, "field 'tvScanName'", TextView.class);
    target.vCheckSecurityLoading = Utils.findRequiredViewAsType(source, R.id.v_check_security_loading, "field 'vCheckSecurityLoading'", SpinKitView.class);
    target.ivCheckSecurityCheckFinish = Utils.findRequiredViewAsType(source, R.id.iv_check_security_check_finish, "field 'ivCheckSecurityCheckFinish'", ImageView.class);
    target.llCheckSecurity = Utils.findRequiredViewAsType(source, R.id.ll_check_security, "field 'llCheckSecurity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetectListAdapter.CommonViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are set on this holder, so only the fields need clearing.
    target.ivSecurityIcon = null;
    target.tvScanName = null;
    target.vCheckSecurityLoading = null;
    target.ivCheckSecurityCheckFinish = null;
    target.llCheckSecurity = null;
  }
}
