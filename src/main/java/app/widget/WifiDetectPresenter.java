/*
 * Gathers one WifiDetectLecture for the detection screen. startDetect first lets the view settle
 * its page. Then, with location permission and Wi-Fi on, it runs buildLecture on the io scheduler
 * and delivers the lecture or an error on the main thread. buildLecture blocks on the host scan
 * and on two pings, so it must stay off the main thread.
 */
package app.widget;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garnotec.lem.wifianalyzer.app.MyApplication;
import com.garnotec.lem.wifianalyzer.bean.BeanMapUtil;
import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;
import com.garnotec.lem.wifianalyzer.model.PingModel;
import com.garnotec.lem.wifianalyzer.util.WifiCapabilitiesUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Runs the Wi-Fi detection: reads the connected network, counts the devices on it and pings the
 * router and the ping server.
 */
public class WifiDetectPresenter extends BasePresenter<WifiDetectView> {
    /** The server whose connectivity is checked (a setting; it points at this machine). */
    public static String pingServerAddress = "127.0.0.1";

    /**
     * Taken from the application instance when the presenter is constructed, so MyApplication must
     * exist by then.
     */
    public WifiManager wifiManager = (WifiManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    public NetworkHelper networkHelper = new NetworkHelper();

    public HostScanner hostScanner = new HostScanner();

    public PingModel pingModel = new PingModel();

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /** Turns Wi-Fi on, then detects as on a start with Wi-Fi on. */
    public void openWifi() {
        wifiManager.setWifiEnabled(true);
        startDetect();
    }

    /**
     * The view shows the page for the current permission and Wi-Fi state; detection runs only when
     * Wi-Fi is on and permitted.
     */
    public void startDetect() {
        // Called before the checks, so the page reflects the current state even when detection
        // stops here.
        view.resolvePageType();
        // If either check fails, this returns with no detection and no error callback.
        if (!PermissionUtils.hasLocationPermission() || !isWifiEnabled()) {
            return;
        }
        // The application context is captured so the background work keeps no reference to the
        // view.
        final Context context = view.getContext().getApplicationContext();
        addDisposable(Flowable.fromCallable(new Callable<WifiDetectLecture>() {
            @Override
            public WifiDetectLecture call() throws Exception {
                return buildLecture(context);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WifiDetectLecture>() {
                    @Override
                    public void accept(WifiDetectLecture lecture) throws Exception {
                        view.onLectureLoaded(lecture);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        view.showScanError();
                    }
                }));
    }

    public WifiDetectLecture buildLecture(Context context) {
        // Loads the shared vendor table if no other screen has loaded it yet.
        if (!VendorMacLookup.getInstance().isLoaded()) {
            VendorMacLookup.getInstance().loadVendorMacs(context);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String encryption = null;
        int channelWidth = -1;
        // The connected network's own scan entry is the only source of its encryption and channel
        // width. If that entry is missing, encryption stays null and the width stays -1.
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            if (scanResult.BSSID != null && scanResult.BSSID.equals(wifiInfo.getBSSID())) {
                encryption = WifiCapabilitiesUtil.Capabilities.fromStr(scanResult.capabilities).name;
                channelWidth = BeanMapUtil.getChannelWidth(scanResult);
                break;
            }
        }
        // -1 tells the result page that the device count is not available.
        int devicesNum;
        try {
            // blockingFirst waits for the scan's first list and counts its entries; a failing
            // scan, or one that ends without emitting, lands in the catch.
            devicesNum = hostScanner.scan(wifiInfo.getIpAddress(), context).blockingFirst().size();
        } catch (Exception e) {
            Logger.error(e);
            devicesNum = -1;
        }
        // DhcpInfo holds the gateway as an int; it is turned into dotted text for the ping below.
        String gateway = InetAddressUtils.toInetAddress(networkHelper.getGatewayAddress(context)).getHostAddress();
        return new WifiDetectLecture(
                wifiInfo.getSSID().replace("\"", ""),
                wifiInfo.getBSSID(),
                wifiInfo.getRssi(),
                encryption,
                devicesNum,
                wifiInfo.getLinkSpeed(),
                channelWidth,
                wifiInfo.getFrequency(),
                pingServerAddress,
                pingModel.ping(gateway, 3, 5),
                pingModel.ping(pingServerAddress, 3, 5));
    }
}
