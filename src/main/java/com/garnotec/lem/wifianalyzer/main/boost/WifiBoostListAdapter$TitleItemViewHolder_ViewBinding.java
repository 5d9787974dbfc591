/*
 * Binds the single title TextView of a TitleItemViewHolder from its row view and releases it on
 * unbind; unbind is one-shot, since it nulls target and a repeat call throws
 * IllegalStateException.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class WifiBoostListAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  public WifiBoostListAdapter.TitleItemViewHolder target;

  public WifiBoostListAdapter$TitleItemViewHolder_ViewBinding(
      WifiBoostListAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks tv_title or that view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiBoostListAdapter.TitleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
