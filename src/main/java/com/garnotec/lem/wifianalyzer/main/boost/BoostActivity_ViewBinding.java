/*
 * Connects BoostActivity to its inflated layout in the manner of Butter Knife. The constructor
 * looks up each view by id, casts it and stores it in the activity's fields. The three clickable
 * views get debouncing listeners that forward to onViewClicked, and the binder keeps references to
 * them. unbind nulls every field, removes those listeners and clears target, so a second unbind
 * throws.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnotec.lem.wifianalyzer.R;

public class BoostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  public BoostActivity target;

  /**
   * Kept separately so unbind can remove their listeners after the activity's fields have already
   * been nulled.
   */
  public View btnBoostView;
  public View flBoostView;
  public View btnExpView;

  public BoostActivity_ViewBinding(final BoostActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is missing from source or the view has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivWifiBoostHeader = Utils.findRequiredViewAsType(source, R.id.iv_wifi_boost_header, "field 'ivWifiBoostHeader'", ImageView.class);
    target.tvWifiBoostPercentValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_boost_percent_value, "field 'tvWifiBoostPercentValue'", TextView.class);
    target.rlWifiBoostHeader = Utils.findRequiredViewAsType(source, R.id.rl_wifi_boost_header, "field 'rlWifiBoostHeader'", RelativeLayout.class);
    target.rvWifiBoost = Utils.findRequiredViewAsType(source, R.id.rv_wifi_boost, "field 'rvWifiBoost'", RecyclerView.class);
    // Clickable views are fetched as plain View first, so the listener can be attached to the raw
    // view before the typed cast.
    view = Utils.findRequiredView(source, R.id.btn_boost, "field 'btnBoost' and method 'onViewClicked'");
    target.btnBoost = Utils.castView(view, R.id.btn_boost, "field 'btnBoost'", ImageView.class);
    btnBoostView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked, which adds its own guard through the boosting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container gets the same handler as btn_boost, and onViewClicked treats both ids alike.
    view = Utils.findRequiredView(source, R.id.fl_boost, "field 'flBoost' and method 'onViewClicked'");
    target.flBoost = Utils.castView(view, R.id.fl_boost, "field 'flBoost'", FrameLayout.class);
    flBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vWifiSignalLoading = Utils.findRequiredViewAsType(source, R.id.v_wifi_signal_loading, "field 'vWifiSignalLoading'", SpinKitView.class);
    target.ivBoostAnim = Utils.findRequiredViewAsType(source, R.id.iv_boost_anim, "field 'ivBoostAnim'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvExpHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'tvExpHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exp, "field 'btnExp' and method 'onViewClicked'");
    target.btnExp = Utils.castView(view, R.id.btn_exp, "field 'btnExp'", Button.class);
    btnExpView = view;
    // The permission button shares onViewClicked and is told apart there by its view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llExp = Utils.findRequiredViewAsType(source, R.id.ll_exp, "field 'llExp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoostActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree; any later use of these
    // fields throws NullPointerException.
    target.toolbar = null;
    target.ivWifiBoostHeader = null;
    target.tvWifiBoostPercentValue = null;
    target.rlWifiBoostHeader = null;
    target.rvWifiBoost = null;
    target.btnBoost = null;
    target.flBoost = null;
    target.vWifiSignalLoading = null;
    target.ivBoostAnim = null;
    target.rlContent = null;
    target.tvExpHint = null;
    target.btnExp = null;
    target.llExp = null;

    // Detaching the listeners ends each anonymous listener's reference to target, then the stored
    // views are released too.
    btnBoostView.setOnClickListener(null);
    btnBoostView = null;
    flBoostView.setOnClickListener(null);
    flBoostView = null;
    btnExpView.setOnClickListener(null);
    btnExpView = null;
  }
}
