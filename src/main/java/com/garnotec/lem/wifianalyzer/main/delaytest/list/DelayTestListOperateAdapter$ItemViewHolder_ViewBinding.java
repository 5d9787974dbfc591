/*
 * Fills an editable row holder's website name, URL and remove icon fields from its row view, and
 * unbind nulls them again. No click listener is set here, not even on the remove icon.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class DelayTestListOperateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DelayTestListOperateAdapter.ItemViewHolder target;

  public DelayTestListOperateAdapter$ItemViewHolder_ViewBinding(DelayTestListOperateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvWebsiteName = Utils.findRequiredViewAsType(source, R.id.tv_website_name, "field 'mTvWebsiteName'", TextView.class);
    target.mTvWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.tv_website_url, "field 'mTvWebsiteUrl'", TextView.class);
    // Required lookup: a row layout lacking this id throws here instead of leaving the field null.
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    DelayTestListOperateAdapter.ItemViewHolder target = this.target;
    // Throws on a repeated unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWebsiteName = null;
    target.mTvWebsiteUrl = null;
    target.mIvRemove = null;
  }
}
