/*
 * Binds the device detail screen: it finds views by id in the source view, stores them in the
 * activity's fields, and gives six row layouts debounced click listeners that all forward to
 * target.onViewClicked. The host-name text and its row are bound after those rows but get no
 * listener. unbind nulls all of the activity's bound fields and then removes the six listeners
 * through the views the binding kept. The constructor needs a layout containing every id, and
 * unbind works only once.
 */
package com.garnotec.lem.wifianalyzer.main.devices.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnotec.lem.wifianalyzer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevicesDetailActivity_ViewBinding implements Unbinder {
    public DevicesDetailActivity target;

    /**
     * One reference for each clickable row, kept here so unbind can remove its listener whatever
     * state the activity's fields are in; the host-name row has no entry because it is never given
     * a listener.
     */
    public View rlNameView;
    public View rlIpView;
    public View rlMacAddressView;
    public View rlVendorView;
    public View rlNetbiosView;
    public View rlPingView;

    public DevicesDetailActivity_ViewBinding(final DevicesDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required and throws if the id is missing or the view has an unexpected
        // type, so a layout change that drops or retypes a view fails here, not later when the
        // field is used.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
        target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
        target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
        target.tvNetbios = Utils.findRequiredViewAsType(source, R.id.tv_netbios, "field 'tvNetbios'", TextView.class);
        target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        View view;
        // The view is fetched uncast first so it can be stored and given a listener, and is then
        // cast to RelativeLayout for the activity's field; the description names onViewClicked for
        // the error message.
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameView = view;
        // The debounce flag is shared with every other debouncing listener, so tapping two rows in
        // quick succession calls onViewClicked only once until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six rows route here, so the activity must tell them apart by the clicked
                // view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ip, "field 'rlIp' and method 'onViewClicked'");
        target.rlIp = Utils.castView(view, R.id.rl_ip, "field 'rlIp'", RelativeLayout.class);
        rlIpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mac_address, "field 'rlMacAddress' and method 'onViewClicked'");
        target.rlMacAddress = Utils.castView(view, R.id.rl_mac_address, "field 'rlMacAddress'", RelativeLayout.class);
        rlMacAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vendor, "field 'rlVendor' and method 'onViewClicked'");
        target.rlVendor = Utils.castView(view, R.id.rl_vendor, "field 'rlVendor'", RelativeLayout.class);
        rlVendorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_netbios, "field 'rlNetbios' and method 'onViewClicked'");
        target.rlNetbios = Utils.castView(view, R.id.rl_netbios, "field 'rlNetbios'", RelativeLayout.class);
        rlNetbiosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ping, "field 'rlPing' and method 'onViewClicked'");
        target.rlPing = Utils.castView(view, R.id.rl_ping, "field 'rlPing'", RelativeLayout.class);
        rlPingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener, so a click on the host-name row never reaches onViewClicked.
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_hostname, "field 'tvHostName'", TextView.class);
        target.rlHostName = Utils.findRequiredViewAsType(source, R.id.rl_hostname, "field 'rlHostName'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DevicesDetailActivity target = this.target;
        // A second unbind, or one made after construction failed to set target, throws here
        // instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above.
        this.target = null;

        target.toolbar = null;
        target.ivDeviceIcon = null;
        target.tvDeviceName = null;
        target.tvName = null;
        target.tvIp = null;
        target.tvMac = null;
        target.tvVendor = null;
        target.tvNetbios = null;
        target.tvPing = null;
        target.flAd = null;
        target.rlName = null;
        target.rlIp = null;
        target.rlMacAddress = null;
        target.rlVendor = null;
        target.rlNetbios = null;
        target.rlPing = null;
        target.tvHostName = null;
        target.rlHostName = null;

        // Listeners are removed only after the activity's fields are nulled, and this works
        // because these references belong to the binding and are not among the fields cleared
        // above.
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlIpView.setOnClickListener(null);
        rlIpView = null;
        rlMacAddressView.setOnClickListener(null);
        rlMacAddressView = null;
        rlVendorView.setOnClickListener(null);
        rlVendorView = null;
        rlNetbiosView.setOnClickListener(null);
        rlNetbiosView = null;
        rlPingView.setOnClickListener(null);
        rlPingView = null;
    }
}
