/*
 * Binds MainActivity's view fields to the inflated layout and wires up its click handling. The
 * constructor looks up each id under source, checks that the view has the field's type and assigns
 * it to the target. A missing or wrongly typed view throws, and the quoted description names the
 * field in the message. The seven clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners; unbind then clears every field and may be called only
 * once.
 */
package com.garnotec.lem.wifianalyzer.main.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.garnotec.lem.wifianalyzer.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    public MainActivity target;
    /**
     * Clickable views are held here only so that unbind can remove their listeners.
     */
    public View wifiSignalListView;
    public View boostView;
    public View speedTestView;
    public View wifiAnalyzeView;
    public View scanDevicesView;
    public View openWifiView;
    public View logoView;

    /**
     * Has to run before MainActivity uses any of its view fields; every lookup is required, so the
     * layout must contain every id.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.tvDownRate = Utils.findRequiredViewAsType(source, R.id.tvDownRate, "field 'tvDownRate'", TextView.class);
        target.tvUpRate = Utils.findRequiredViewAsType(source, R.id.tvUpRate, "field 'tvUpRate'", TextView.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        View tvWifiSignalList = Utils.findRequiredView(source, R.id.tvWifiSignalList, "field 'tvWifiSignalList' and method 'onViewClicked'");
        target.tvWifiSignalList = Utils.castView(tvWifiSignalList, R.id.tvWifiSignalList, "field 'tvWifiSignalList'", TextView.class);
        this.wifiSignalListView = tvWifiSignalList;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap reaches onViewClicked once. Every clickable view forwards to that
        // same method, which switches on the view id.
        tvWifiSignalList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llBoost = Utils.findRequiredView(source, R.id.llBoost, "field 'llBoost' and method 'onViewClicked'");
        target.llBoost = Utils.castView(llBoost, R.id.llBoost, "field 'llBoost'", LinearLayout.class);
        this.boostView = llBoost;
        llBoost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llSpeedTest = Utils.findRequiredView(source, R.id.llSpeedTest, "field 'llSpeedTest' and method 'onViewClicked'");
        target.llSpeedTest = Utils.castView(llSpeedTest, R.id.llSpeedTest, "field 'llSpeedTest'", LinearLayout.class);
        this.speedTestView = llSpeedTest;
        llSpeedTest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llWifiAnalyze = Utils.findRequiredView(source, R.id.llWifiAnalyze, "field 'llWifiAnalyze' and method 'onViewClicked'");
        target.llWifiAnalyze = Utils.castView(llWifiAnalyze, R.id.llWifiAnalyze, "field 'llWifiAnalyze'", LinearLayout.class);
        this.wifiAnalyzeView = llWifiAnalyze;
        llWifiAnalyze.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llScanDevices = Utils.findRequiredView(source, R.id.llScanDevices, "field 'llScanDevices' and method 'onViewClicked'");
        target.llScanDevices = Utils.castView(llScanDevices, R.id.llScanDevices, "field 'llScanDevices'", LinearLayout.class);
        this.scanDevicesView = llScanDevices;
        llScanDevices.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without click handling use the single-step typed lookup.
        target.llWifiInfo = Utils.findRequiredViewAsType(source, R.id.llWifiInfo, "field 'llWifiInfo'", LinearLayout.class);
        target.tvWifiNotConnect = Utils.findRequiredViewAsType(source, R.id.tvWifiNotConnect, "field 'tvWifiNotConnect'", TextView.class);
        View tvOpenWifi = Utils.findRequiredView(source, R.id.tvOpenWifi, "field 'tvOpenWifi' and method 'onViewClicked'");
        target.tvOpenWifi = Utils.castView(tvOpenWifi, R.id.tvOpenWifi, "field 'tvOpenWifi'", TextView.class);
        this.openWifiView = tvOpenWifi;
        tvOpenWifi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoConnection = Utils.findRequiredViewAsType(source, R.id.llNoConnection, "field 'llNoConnection'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The logo serves as both an animated image and a button.
        View ivBigLogo = Utils.findRequiredView(source, R.id.ivBigLogo, "field 'ivBigLogo' and method 'onViewClicked'");
        target.ivBigLogo = Utils.castView(ivBigLogo, R.id.ivBigLogo, "field 'ivBigLogo'", ImageView.class);
        this.logoView = ivBigLogo;
        ivBigLogo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.dlRoot = Utils.findRequiredViewAsType(source, R.id.dlRoot, "field 'dlRoot'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and setting this.target to null first means a second unbind reaches
        // the throw below.
        MainActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Setting the activity's fields to null is why setRates checks its views for null.
            target.tvDownRate = null;
            target.tvUpRate = null;
            target.tvWifiName = null;
            target.tvWifiSignalList = null;
            target.llBoost = null;
            target.llSpeedTest = null;
            target.llWifiAnalyze = null;
            target.llScanDevices = null;
            target.llWifiInfo = null;
            target.tvWifiNotConnect = null;
            target.tvOpenWifi = null;
            target.llNoConnection = null;
            target.toolbar = null;
            target.ivBigLogo = null;
            target.navigationView = null;
            target.dlRoot = null;
            // Listeners are removed before the references are dropped, so these views no longer
            // call back into the released activity.
            this.wifiSignalListView.setOnClickListener(null);
            this.wifiSignalListView = null;
            this.boostView.setOnClickListener(null);
            this.boostView = null;
            this.speedTestView.setOnClickListener(null);
            this.speedTestView = null;
            this.wifiAnalyzeView.setOnClickListener(null);
            this.wifiAnalyzeView = null;
            this.scanDevicesView.setOnClickListener(null);
            this.scanDevicesView = null;
            this.openWifiView.setOnClickListener(null);
            this.openWifiView = null;
            this.logoView.setOnClickListener(null);
            this.logoView = null;
            return;
        }
        // Reached only when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
