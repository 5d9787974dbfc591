/*
 * Binds the toolbar, WebView and progress bar of WebDetailActivity by ID from its root view and
 * clears them on unbind, which works once and throws if repeated.
 */
package com.garnotec.lem.wifianalyzer.main.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class WebDetailActivity_ViewBinding implements Unbinder {
  public WebDetailActivity target;

  public WebDetailActivity_ViewBinding(WebDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the ID or holds a different view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wvContent = null;
    target.pbProgress = null;
  }
}
