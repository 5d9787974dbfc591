/*
 * Links PingTestActivity's ten annotated view fields to the views of a layout, and sends clicks on
 * the start button and the average row to onViewClicked. The constructor finds each view by id in
 * source and casts it to the field's type, throwing if a view is absent or has another type.
 * unbind clears every field and both listeners and may run only once.
 */
package com.garnotec.lem.wifianalyzer.main.pingtest;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnotec.lem.wifianalyzer.R;

public class PingTestActivity_ViewBinding implements Unbinder {
  public PingTestActivity target;

  /**
   * These are the views that carry click listeners. They are kept apart from the activity's fields
   * so unbind can still reach them after nulling those fields.
   */
  public View btnStartView;
  public View rlAverageView;

  public PingTestActivity_ViewBinding(final PingTestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPingAddress = Utils.findRequiredViewAsType(source, R.id.et_ping_address, "field 'etPingAddress'", TextInputEditText.class);
    // The raw view is fetched first and then cast, because it is also needed to attach the
    // listener and to be stored in btnStartView.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    // The debouncing listener ignores a click arriving right after the previous one, so a double
    // tap does not start two pings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPingAverage = Utils.findRequiredViewAsType(source, R.id.tv_ping_average, "field 'tvPingAverage'", TextView.class);
    // The average row shares the start button's handler, and onViewClicked tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_average, "field 'rlAverage' and method 'onViewClicked'");
    target.rlAverage = Utils.castView(view, R.id.rl_average, "field 'rlAverage'", RelativeLayout.class);
    rlAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views need no click handling, so a typed lookup is enough for each.
    target.tvPacketLoss = Utils.findRequiredViewAsType(source, R.id.tv_packet_loss, "field 'tvPacketLoss'", TextView.class);
    target.rlPacketLoss = Utils.findRequiredViewAsType(source, R.id.rl_packet_loss, "field 'rlPacketLoss'", RelativeLayout.class);
    target.tvPingLog = Utils.findRequiredViewAsType(source, R.id.tv_ping_log, "field 'tvPingLog'", TextView.class);
    target.ilPingAddress = Utils.findRequiredViewAsType(source, R.id.il_ping_address, "field 'ilPingAddress'", TextInputLayout.class);
    target.pbPingProgress = Utils.findRequiredViewAsType(source, R.id.pb_ping_progress, "field 'pbPingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PingTestActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPingAddress = null;
    target.btnStart = null;
    target.tvPingAverage = null;
    target.rlAverage = null;
    target.tvPacketLoss = null;
    target.rlPacketLoss = null;
    target.tvPingLog = null;
    target.ilPingAddress = null;
    target.pbPingProgress = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    rlAverageView.setOnClickListener(null);
    rlAverageView = null;
  }
}
