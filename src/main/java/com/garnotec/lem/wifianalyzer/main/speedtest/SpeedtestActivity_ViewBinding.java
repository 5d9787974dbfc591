/*
 * Binds SpeedtestActivity's toolbar, WebView and progress bar by resource id, and unbinds them.
 * Construction fails if any of the three ids is missing from source or has another type, and a
 * second unbind throws IllegalStateException.
 */
package com.garnotec.lem.wifianalyzer.main.speedtest;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class SpeedtestActivity_ViewBinding implements Unbinder {
  public SpeedtestActivity target;

  public SpeedtestActivity_ViewBinding(SpeedtestActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpeedtestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.mToolbar = null;
    target.mWvContent = null;
    target.mPbProgress = null;
  }
}
