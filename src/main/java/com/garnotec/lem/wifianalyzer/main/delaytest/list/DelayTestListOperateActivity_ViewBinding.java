/*
 * Binds the list editor screen's toolbar and recycler view into the activity's fields and nulls
 * them on unbind; it sets no click listeners.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnotec.lem.wifianalyzer.R;

public class DelayTestListOperateActivity_ViewBinding implements Unbinder {
  public DelayTestListOperateActivity target;

  public DelayTestListOperateActivity_ViewBinding(DelayTestListOperateActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DelayTestListOperateActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvList = null;
  }
}
