/*
 * Binds the add-website dialog's input fields, their layouts, both buttons and the panel into the
 * dialog. Clicks on cancel and OK both go to the single onViewClicked method, which tells them
 * apart by view id, and each listener debounces clicks. unbind nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnotec.lem.wifianalyzer.R;

public class AddDelayTestWebsiteDialog_ViewBinding implements Unbinder {
  public AddDelayTestWebsiteDialog target;

  /**
   * Held so unbind can detach the listener set on the cancel button.
   */
  public View cancelView;

  /**
   * Held so unbind can detach the listener set on the OK button.
   */
  public View okView;

  public AddDelayTestWebsiteDialog_ViewBinding(final AddDelayTestWebsiteDialog target, View source) {
    this.target = target;

    View view;
    target.mEtInputWebsiteName = Utils.findRequiredViewAsType(source, R.id.et_input_website_name, "field 'mEtInputWebsiteName'", TextInputEditText.class);
    target.mIlInputWebsiteName = Utils.findRequiredViewAsType(source, R.id.il_input_website_name, "field 'mIlInputWebsiteName'", TextInputLayout.class);
    target.mEtInputWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.et_input_website_url, "field 'mEtInputWebsiteUrl'", TextInputEditText.class);
    target.mIlInputWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.il_input_website_url, "field 'mIlInputWebsiteUrl'", TextInputLayout.class);
    target.mEtInputTestCount = Utils.findRequiredViewAsType(source, R.id.et_input_test_count, "field 'mEtInputTestCount'", TextInputEditText.class);
    target.mIlInputTestCount = Utils.findRequiredViewAsType(source, R.id.il_input_test_count, "field 'mIlInputTestCount'", TextInputLayout.class);
    // Fetched untyped first so the same object can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'mLlPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDelayTestWebsiteDialog target = this.target;
    // Throws if called a second time, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputWebsiteName = null;
    target.mIlInputWebsiteName = null;
    target.mEtInputWebsiteUrl = null;
    target.mIlInputWebsiteUrl = null;
    target.mEtInputTestCount = null;
    target.mIlInputTestCount = null;
    target.mTvCancel = null;
    target.mTvOk = null;
    target.mLlPanel = null;

    // Listeners are removed after the fields are nulled; the buttons are still reachable through
    // these saved references.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
