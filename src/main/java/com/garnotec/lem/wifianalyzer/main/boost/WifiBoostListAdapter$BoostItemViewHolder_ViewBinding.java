/*
 * Wires the four views of one process row into a BoostItemViewHolder by looking them up by ID in
 * the row view, and later clears those references through unbind. The constructor must run before
 * unbind. Unbind works only once, because it nulls target and a repeat call throws.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class WifiBoostListAdapter$BoostItemViewHolder_ViewBinding implements Unbinder {
  public WifiBoostListAdapter.BoostItemViewHolder target;

  public WifiBoostListAdapter$BoostItemViewHolder_ViewBinding(
      WifiBoostListAdapter.BoostItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if item_boost_process lacks the ID or holds a different view
    // type there.
    target.mIvProcessIcon = Utils.findRequiredViewAsType(source, R.id.iv_process_icon, "field 'mIvProcessIcon'", ImageView.class);
    target.mTvItemProcessName = Utils.findRequiredViewAsType(source, R.id.tv_item_process_name, "field 'mTvItemProcessName'", TextView.class);
    target.mCbProcess = Utils.findRequiredViewAsType(source, R.id.cb_process, "field 'mCbProcess'", CheckBox.class);
    target.mTvItemProcessSize = Utils.findRequiredViewAsType(source, R.id.tv_item_process_size, "field 'mTvItemProcessSize'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiBoostListAdapter.BoostItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProcessIcon = null;
    target.mTvItemProcessName = null;
    target.mCbProcess = null;
    target.mTvItemProcessSize = null;
  }
}
