/*
 * Connects the main screen to two event sources. onAttach subscribes to TrafficEvent samples on
 * the RxBus and registers a receiver for Wi-Fi state and connectivity broadcasts, and onDetach
 * unregisters that receiver. Every getter fetches the WifiManager anew through the attached view's
 * context, so a view must be set.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The main screen's presenter: the Wi-Fi facts it shows, the traffic rates and the Wi-Fi state changes.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Only asks the view to reread its Wi-Fi state; the broadcast's own extras are not read.
     */
    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view != null) {
                view.updateWifiState();
            }
        }
    };

    @Override
    public void onAttach() {
        addDisposable(RxBus.getDefault().toObservable(TrafficEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrafficEvent>() {
                    @Override
                    public void accept(TrafficEvent event) {
                        if (view != null) {
                            // Upload goes first because setRates takes the up speed before the
                            // down speed.
                            view.setRates(formatRate(event.uploadSpeed), formatRate(event.downloadSpeed));
                        }
                    }
                }));
        // Both actions go to the same receiver, so a change to Wi-Fi state or to connectivity
        // refreshes the screen.
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the view's own context, so onDetach must unregister through the same
        // context while that view is still attached.
        view.getContext().registerReceiver(wifiStateReceiver, filter);
    }

    @Override
    public void onDetach() {
        view.getContext().unregisterReceiver(wifiStateReceiver);
    }

    /** Bytes per second as a readable rate, e.g. "2.0 kB/s". */
    public String formatRate(long bytesPerSecond) {
        return Formatter.formatFileSize(view.getContext(), bytesPerSecond) + "/s";
    }

    public WifiManager getWifiManager() {
        return (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The connected network's SSID without its quotes. */
    public String getWifiName() {
        return getWifiManager().getConnectionInfo().getSSID().replace("\"", "");
    }

    public boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    public void enableWifi() {
        getWifiManager().setWifiEnabled(true);
    }

    /** The router's address from the DHCP lease, e.g. "192.0.2.1". */
    public String getGatewayAddress() {
        return Formatter.formatIpAddress(getWifiManager().getDhcpInfo().gateway);
    }
}
