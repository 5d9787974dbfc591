/*
 * Connects CommonInputDialogFragment's bound fields and its click method to the views of an
 * inflated layout. The constructor looks up each view by id, failing if one is missing or of the
 * wrong type, and sends clicks on both buttons to onViewClicked through debouncing listeners.
 * unbind reverses this and may run once per binding; a second call throws.
 */
package com.garnotec.lem.wifianalyzer.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.garnotec.lem.wifianalyzer.R;

public class CommonInputDialogFragment_ViewBinding implements Unbinder {
  public CommonInputDialogFragment target;

  public View tvCancelView;

  public View tvOkView;

  public CommonInputDialogFragment_ViewBinding(final CommonInputDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextInputEditText.class);
    target.ilInput = Utils.findRequiredViewAsType(source, R.id.il_input, "field 'ilInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can still detach the listener after the fragment's tvCancel field is nulled.
    tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel has no click handler, so a typed lookup is enough.
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonInputDialogFragment target = this.target;
    // target doubles as the bound flag: it becomes null on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ilInput = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.llPanel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

  }
}
