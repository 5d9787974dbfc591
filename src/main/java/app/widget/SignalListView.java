/*
 * Receives raw scan results, both from loadWifiList and from every scan broadcast.
 */
package app.widget;

import android.net.wifi.ScanResult;

import java.util.List;

/** The nearby Wi-Fi list screen, as SignalListPresenter drives it. */
public interface SignalListView extends MvpView {
    void showWifiList(List<ScanResult> wifiList);
}
