/*
 * Fills a device list row holder's view fields with views found by id in the row's source view,
 * and unbind nulls them again. No click listeners are attached, so unbinding only clears fields.
 * The guard in unbind makes a second call throw.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnotec.lem.wifianalyzer.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevicesListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    public DevicesListAdapter.CommonViewHolder target;

    public DevicesListAdapter$CommonViewHolder_ViewBinding(DevicesListAdapter.CommonViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the row layout lacks the id or the view has another type.
        target.ivDevices = Utils.findRequiredViewAsType(source, R.id.iv_devices, "field 'ivDevices'", ImageView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvDevicesName = Utils.findRequiredViewAsType(source, R.id.tv_devices_name, "field 'tvDevicesName'", TextView.class);
        target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    }

    @Override
    public void unbind() {
        DevicesListAdapter.CommonViewHolder target = this.target;
        // Throws when bindings were already cleared, and target is then set to null so every later
        // call ends the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDevices = null;
        target.llHeader = null;
        target.tvDevicesName = null;
        target.tvVendorName = null;
        target.tvState = null;
        target.tvIpAddress = null;
        target.ivRightArrow = null;
        target.ivRemark = null;
    }
}
