/*
 * Between onAttach and onDetach, a receiver on the application context listens for scan results.
 * Each broadcast looks for the shown network's BSSID among the WifiManager's results and hands the
 * view a rebuilt bean.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.garnotec.lem.wifianalyzer.bean.BeanMapUtil;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;

/**
 * Keeps the detail screen current: while attached, each scan-results broadcast hands the view a
 * fresh bean for the same BSSID.
 */
public class SignalDetailPresenter extends BasePresenter<SignalDetailView> {
    /**
     * Set in onAttach before the receiver is registered, since onReceive reads it.
     */
    public WifiManager wifiManager;

    public BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view == null || view.getWifiSignal() == null) {
                return;
            }
            WifiSignalBean shown = view.getWifiSignal();
            for (ScanResult result : wifiManager.getScanResults()) {
                // Matches on the shown bean's MAC and takes the first match; no match leaves the
                // view as it is, e.g. once the network is out of range.
                if (result.BSSID != null && result.BSSID.equals(shown.getMac())) {
                    // Connection state and link speed are copied from the shown bean, because a
                    // ScanResult carries neither; every other field comes fresh from the scan.
                    view.setWifiSignal(new WifiSignalBean(
                            shown.isConnected(),
                            result.SSID,
                            result.level,
                            result.BSSID,
                            BeanMapUtil.getChannelWidth(result),
                            shown.getLinkSpeed(),
                            result.capabilities,
                            VendorMacLookup.getInstance().lookupVendor(result.BSSID),
                            result.frequency));
                    return;
                }
            }
        }
    };

    @Override
    public void onAttach() {
        super.onAttach();
        Context context = view.getContext().getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistered through the application context, the same one used to register it.
        view.getContext().getApplicationContext().unregisterReceiver(scanResultsReceiver);
    }
}
