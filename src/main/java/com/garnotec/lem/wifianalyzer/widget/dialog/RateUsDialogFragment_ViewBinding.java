/*
 * Binds RateUsDialogFragment's views and click handler. The constructor finds the rate and
 * next-time buttons and the panel by id, failing on a missing or mistyped view, and sends both
 * clicks to onViewClicked through debouncing listeners. unbind nulls the fragment's fields and
 * removes the listeners, and throws if the binding was already cleared.
 */
package com.garnotec.lem.wifianalyzer.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class RateUsDialogFragment_ViewBinding implements Unbinder {
  public RateUsDialogFragment target;

  public View btnRateUsView;

  public View tvNextTimeView;

  public RateUsDialogFragment_ViewBinding(final RateUsDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "field 'btnRateUs' and method 'onViewClicked'");
    target.btnRateUs = Utils.castView(view, R.id.btn_rate_us, "field 'btnRateUs'", Button.class);
    // The raw view is kept because unbind nulls the fragment's typed field before it detaches this
    // listener.
    btnRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onViewClicked'");
    target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    tvNextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel only needs a typed lookup, with no listener.
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RateUsDialogFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRateUs = null;
    target.tvNextTime = null;
    target.llPanel = null;

    btnRateUsView.setOnClickListener(null);
    btnRateUsView = null;
    tvNextTimeView.setOnClickListener(null);
    tvNextTimeView = null;

  }
}
