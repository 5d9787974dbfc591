/*
 * Connects SignalListActivity's annotated fields to views in the inflated layout, wires their
 * click handling, and can undo both. The constructor looks up each view by id, casts it to the
 * field's type, and gives vWifiSignal and btnOpenWifi a debouncing click listener that forwards to
 * onViewClicked. Those two views are kept so that unbind can remove their listeners after it nulls
 * the activity's fields. unbind may run only once.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.widget.WifiSignalView;

public class SignalListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public SignalListActivity target;

  public View viewWifiSignal;

  public View viewOpenWifi;

  /**
   * Every lookup is required, so an id missing from source makes binding fail; the quoted text
   * names the field, and the method where there is one, for that failure.
   */
  public SignalListActivity_ViewBinding(final SignalListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.vWifiSignal, "field 'vWifiSignal' and method 'onViewClicked'");
    target.vWifiSignal = Utils.castView(view, R.id.vWifiSignal, "field 'vWifiSignal'", WifiSignalView.class);
    viewWifiSignal = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvNearbyWifiList = Utils.findRequiredViewAsType(source, R.id.rvNearbyWifiList, "field 'rvNearbyWifiList'", RecyclerView.class);
    target.vWifiSignalLoading = Utils.findRequiredViewAsType(source, R.id.vWifiSignalLoading, "field 'vWifiSignalLoading'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.btnOpenWifi, "field 'btnOpenWifi' and method 'onViewClicked'");
    target.btnOpenWifi = Utils.castView(view, R.id.btnOpenWifi, "field 'btnOpenWifi'", Button.class);
    // Kept here because unbind clears the activity field before it removes this view's listener.
    viewOpenWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOpenWifi = Utils.findRequiredViewAsType(source, R.id.llOpenWifi, "field 'llOpenWifi'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvExpHint = Utils.findRequiredViewAsType(source, R.id.tvExpHint, "field 'tvExpHint'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignalListActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vWifiSignal = null;
    target.rvNearbyWifiList = null;
    target.vWifiSignalLoading = null;
    target.btnOpenWifi = null;
    target.llOpenWifi = null;
    target.llContent = null;
    target.tvExpHint = null;
    target.flAd = null;

    // Listeners come off the stored views rather than the target fields, since those fields were
    // already nulled above.
    viewWifiSignal.setOnClickListener(null);
    viewWifiSignal = null;
    viewOpenWifi.setOnClickListener(null);
    viewOpenWifi = null;
  }
}
