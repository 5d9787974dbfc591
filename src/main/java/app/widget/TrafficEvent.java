/*
 * A sample with final fields, received through RxBus: MainPresenter formats uploadSpeed and
 * downloadSpeed as rates, and appList holds the per-app breakdown.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.model.AppTrafficModel;

import java.util.List;

/**
 * One sample of WifiDataService: device-wide rates in bytes per second and the per-app list.
 */
public class TrafficEvent {
    public final long downloadSpeed;
    public final long uploadSpeed;
    public final List<AppTrafficModel> appList;

    public TrafficEvent(long downloadSpeed, long uploadSpeed, List<AppTrafficModel> appList) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
        this.appList = appList;
    }
}
