/*
 * Converts a Wi-Fi scan into display beans. Results with an empty SSID are dropped, and results
 * sharing an SSID are folded into the first bean of that name. The network matching the current
 * connection is flagged and given the connection's link speed. The list is then sorted with the
 * connected network first and the rest by strongest signal. getChannelWidth supplies each bean's
 * width, falling back to -1.
 */
package com.garnotec.lem.wifianalyzer.bean;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import app.widget.Logger;
import app.widget.WifiInfoUtil;
import app.widget.VendorMacLookup;
import app.widget.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeanMapUtil {
    /**
     * Returns -1 below API 23, or when the device framework lacks the field; in that case the
     * NoSuchFieldError is logged instead of crashing.
     */
    public static int getChannelWidth(ScanResult scanResult){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return scanResult.channelWidth;
            return -1;
        } catch (NoSuchFieldError error) { Logger.log(error); }
        return -1;
    }

    public static List<WifiSignalBean> toWifiSignalList(List<ScanResult> oldList,WifiInfo connectionInfo){
        List<WifiSignalBean> list = new ArrayList<>();
        // A null or empty scan gives an empty list.
        if (CollectionUtils.isEmpty(oldList))return list;
        String connectedWifiSSID = WifiInfoUtil.getSsid(connectionInfo);
        // An empty string never equals the non-empty SSIDs compared below, so with no connection
        // nothing is flagged as connected.
        if (connectedWifiSSID == null)connectedWifiSSID = "";
        for (int i = 0; i < oldList.size(); i++) {
            if (!TextUtils.isEmpty(oldList.get(i).SSID)) {
                // networks with the same name are grouped into the first bean's signal list
                boolean hasSameName = false;
                for (WifiSignalBean signalBean : list) {
                    // Linear search over the beans built so far; only the first bean with this
                    // name can match, because later results with the name never become top-level
                    // beans.
                    if (signalBean.getWifiName().equals(oldList.get(i).SSID)) {
                        hasSameName = true;
                        // On the first duplicate, the head bean copies itself into its own
                        // signalList, so the group lists every access point including the first.
                        // Example: a scan of A(-50), B(-70), A(-60) gives beans A and B, and A's
                        // signalList becomes [A -50, A -60].
                        if (CollectionUtils.isEmpty(signalBean.getSignalList())){
                            WifiSignalBean singleWifi = new WifiSignalBean(
                                    signalBean.isConnected(),
                                    signalBean.getWifiName(),
                                    signalBean.getDbm(),
                                    signalBean.getMac(),
                                    signalBean.getChannelWidth(),
                                    signalBean.getLinkSpeed(),
                                    signalBean.getCapabilities(),
                                    signalBean.getVendor(),
                                    signalBean.getFrequency());
                            signalBean.addSignalBean(singleWifi);
                        }
                        // Grouped entries are never flagged connected and always get link speed 0,
                        // even when their SSID is the connected one.
                        WifiSignalBean singleWifi = new WifiSignalBean(
                                false,
                                oldList.get(i).SSID,
                                oldList.get(i).level,
                                oldList.get(i).BSSID,
                                getChannelWidth(oldList.get(i)),
                                0,
                                oldList.get(i).capabilities,
                                VendorMacLookup.getInstance().lookupVendor(oldList.get(i).BSSID),
                                oldList.get(i).frequency);
                        signalBean.addSignalBean(singleWifi);
                        break;
                    }
                }
                if (hasSameName)continue;
                // Only the first result carrying the connected SSID reaches this point; it is
                // placed at index 0 and takes the connection's link speed.
                if (connectedWifiSSID.equals(oldList.get(i).SSID)) {
                    list.add(0, new WifiSignalBean(
                            true,
                            oldList.get(i).SSID,
                            oldList.get(i).level,
                            oldList.get(i).BSSID,
                            getChannelWidth(oldList.get(i)),
                            connectionInfo.getLinkSpeed(),
                            oldList.get(i).capabilities,
                            VendorMacLookup.getInstance().lookupVendor(oldList.get(i).BSSID),
                            oldList.get(i).frequency));
                } else {
                    list.add(new WifiSignalBean(
                            false,
                            oldList.get(i).SSID,
                            oldList.get(i).level,
                            oldList.get(i).BSSID,
                            getChannelWidth(oldList.get(i)),
                            0,
                            oldList.get(i).capabilities,
                            VendorMacLookup.getInstance().lookupVendor(oldList.get(i).BSSID),
                            oldList.get(i).frequency));
                }
            }
        }
        if (!CollectionUtils.isEmpty(list)){
            Collections.sort(list, new java.util.Comparator<WifiSignalBean>() {
                @Override
                public int compare(WifiSignalBean o1, WifiSignalBean o2) {
                    // The connected bean sorts first; otherwise order is by descending dBm. For
                    // example, comparing A at -50 with B at -70 gives -70 - (-50) = -20, so A
                    // comes first.
                    if (o1.isConnected())return -1;
                    if (o2.isConnected())return 1;
                    return o2.getDbm() - o1.getDbm();
                }
            });
        }
        return list;
    }
}
