/*
 * onAttach fetches the WifiManager, loads the vendor table if needed and registers the scan
 * receiver on the application context; onDetach unregisters it. isWifiOpen and loadWifiList use
 * the manager set in onAttach, so the presenter must be attached before they are called.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Loads the nearby networks: while attached, every scan-results broadcast hands the Wi-Fi
 * manager's results to the view.
 */
public class SignalListPresenter extends BasePresenter<SignalListView> {
    public WifiManager wifiManager;

    public BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops any broadcast that arrives after the view is gone.
            if (view == null) {
                return;
            }
            view.showWifiList(wifiManager.getScanResults());
        }
    };

    @Override
    public void onAttach() {
        super.onAttach();
        Context context = view.getContext().getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The vendor table is loaded once and checked with isLoaded, so later attaches don't read
        // it again.
        if (!VendorMacLookup.getInstance().isLoaded()) {
            VendorMacLookup.getInstance().loadVendorMacs(context);
        }
        context.registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistered through the application context, matching the registration in onAttach.
        view.getContext().getApplicationContext().unregisterReceiver(scanResultsReceiver);
    }

    public boolean isWifiOpen() {
        return wifiManager.isWifiEnabled();
    }

    /** Starts a scan and shows the results known so far; the scan's broadcast brings the rest. */
    public void loadWifiList() {
        wifiManager.startScan();
        view.showWifiList(wifiManager.getScanResults());
    }

    public void openWifiSettings() {
        view.getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
