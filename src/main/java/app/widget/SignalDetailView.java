/*
 * The presenter reads the shown bean to learn which BSSID to match, then writes back a fresher
 * one.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;

/** One network's detail screen, as SignalDetailPresenter drives it. */
public interface SignalDetailView extends MvpView {
    void setWifiSignal(WifiSignalBean wifiSignal);

    WifiSignalBean getWifiSignal();
}
