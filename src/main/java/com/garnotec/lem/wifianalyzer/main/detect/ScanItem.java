/*
 * Defines the seven scan checks shown on the detect screen, each pairing a label string and an
 * icon with a state. all() hands out a new list in display order each time it is called.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garnotec.lem.wifianalyzer.R;

import java.util.ArrayList;
import java.util.List;

public enum ScanItem {
    WifiSingle(R.string.text_check_wifi_signal, R.drawable.ic_scan_wifi_signal),
    PingRouter(R.string.text_ping_router, R.drawable.ping_router),
    ServerConnectivity(R.string.text_check_server_connectivity, R.drawable.ic_scan_server_connectivity),
    DataEncryption(R.string.text_check_data_transmission, R.drawable.ic_scan_data_encryption),
    OutsiderInvasion(R.string.text_outsider_invasion, R.drawable.ic_scan_outsider_invasion),
    ScanDevices(R.string.text_scan_network_device, R.drawable.ic_scan_hardware_devices),
    CheckSecurity(R.string.text_check_security, R.drawable.ic_scan_wifi_security);

    public int nameRes;
    public int iconRes;
    /**
     * Enum constants are single shared instances, so this state outlives any one list and every
     * list of them sees the same value.
     */
    public ItemState state;

    ScanItem(@StringRes int nameRes, @DrawableRes int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.state = ItemState.pre;
    }

    public static List<ScanItem> all() {
        List<ScanItem> items = new ArrayList<>();
        items.add(ScanItem.WifiSingle);
        items.add(ScanItem.PingRouter);
        items.add(ScanItem.ServerConnectivity);
        items.add(ScanItem.DataEncryption);
        items.add(ScanItem.OutsiderInvasion);
        items.add(ScanItem.ScanDevices);
        items.add(ScanItem.CheckSecurity);
        // Resetting here means items marked success by an earlier scan start again at pre.
        for (ScanItem item : items) {
            item.state = ItemState.pre;
        }
        return items;
    }
}
