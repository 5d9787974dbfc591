/*
 * Presents the devices found on the current Wi-Fi network to a DevicesListView. While attached, a
 * receiver on the application context asks the view to refresh on scan-result, Wi-Fi-state and
 * network-state broadcasts. attachView also starts a one-time background load of the vendor table.
 * loadDevices runs a host scan, then builds a DevicesBean for the local device and for each host,
 * holding vendor, NetBIOS name, type, ping, host name and remark. It stores the beans in devices
 * and reports progress to the view on the main thread. renameDevice saves a remark through
 * deviceNameRepo and logs the outcome to analytics.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.garnotec.lem.wifianalyzer.app.MyApplication;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesBean;
import com.garnotec.lem.wifianalyzer.model.PingModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiSignalListPresenter extends BasePresenter<DevicesListView> implements SignalListContract {
    public WifiManager wifiManager;

    /**
     * A receiver registered this way runs on the main thread. The view is null when no view is
     * attached, so it is checked first.
     */
    public BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("WifiSignalListPresenter--------广播接受");
            if (view == null) {
                return;
            }
            view.updateDevices();
        }
    };

    /**
     * getDeviceList returns this same list, so callers see it change while a scan runs.
     */
    public List<DevicesBean> devices = new ArrayList<>();

    public NetworkHelper networkHelper = new NetworkHelper();

    public PingModel pingModel = new PingModel();

    /**
     * Counts the local device plus every host whose ping returned a value. Together with
     * hostCount, the number of scanned hosts, it feeds view.updateProgress.
     */
    public int deviceCount;

    public int hostCount;

    public HostScanner hostScanner = new HostScanner();

    /**
     * Cleared when a scan ends, whether by error or completion.
     */
    public boolean scanning;

    public DeviceNameRepository deviceNameRepo = new DeviceNameRepository();

    @Override
    public void onAttach() {
        super.onAttach();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on the application context, so onDetach unregisters with the same context.
        // Calling onDetach without a prior onAttach makes unregisterReceiver throw.
        MyApplication.getInstance().getApplicationContext().registerReceiver(wifiScanReceiver, filter);
        Logger.debug("WifiSignalListPresenter--------广播注册");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MyApplication.getInstance().getApplicationContext().unregisterReceiver(wifiScanReceiver);
        Logger.debug("WifiSignalListPresenter--------广播解绑");
    }

    @Override
    public void attachView(DevicesListView attachedView) {
        super.attachView(attachedView);
        // Must follow super.attachView, which supplies view. enableWifi and isWifiEnabled read
        // wifiManager, so they need attachView first.
        wifiManager = (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //加载制造商映射关系
        if (!VendorMacLookup.getInstance().isLoaded()) {
            // The load runs on the io scheduler and is held through addDisposable. A failure is
            // only logged, after which vendor lookups return null.
            addDisposable(Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter e) throws Exception {
                    if (VendorMacLookup.getInstance().loadVendorMacs(view.getContext())) {
                        e.onComplete();
                    } else {
                        // loadVendorMacs signals failure by returning false, so it is turned into
                        // an error here to reach the logging consumer.
                        e.onError(new RuntimeException("vendor mac instance load error!!!"));
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            Logger.debug("load vendor mac instance success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(throwable);
                        }
                    }));
        }
    }

    public void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }

    public String getLocalHostAddress() {
        // Converts the gateway's int address from networkHelper to text.
        return InetAddressUtils.toInetAddress(networkHelper.getGatewayAddress(view.getContext())).getHostAddress();
    }

    public List<DevicesBean> getDeviceList() {
        return devices;
    }

    public String getCurrentHostAddress() {
        // Gives the same gateway address as getLocalHostAddress.
        return InetAddressUtils.toInetAddress(networkHelper.getGatewayAddress(view.getContext())).getHostAddress();
    }

    public void loadDevices() {
        devices.clear();
        // Resets the list, both counters and the view's progress before a new scan starts.
        view.updateProgress(0, 0);
        hostCount = 0;
        deviceCount = 0;
        Context context = view.getContext();
        // Without a view context, the application's base context is used to read this device's IP
        // address.
        if (view.getContext() == null) {
            context = MyApplication.getInstance().getBaseContext();
        }
        final int ipAddress = networkHelper.getNetworkInfo(context).getIpAddress();
        // The one-second timeout sits before flatMap, so it limits only the wait for scan results;
        // the per-host ping and name lookups are not timed. A timeout reaches the error consumer,
        // which shows an error. The Flowable.create body runs on whatever thread delivers the host
        // list.
        addDisposable(hostScanner.scan(ipAddress, view.getContext())
                .timeout(1, TimeUnit.SECONDS)
                .subscribeOn(hostScanner.getScheduler())
                .flatMap(new Function<List<HostScanResult.HostInfo>, Flowable<DevicesBean>>() {
                    @Override
                    public Flowable<DevicesBean> apply(final List<HostScanResult.HostInfo> hosts) {
                        // Set as soon as the hosts arrive, so every progress update uses the full
                        // total.
                        hostCount = hosts.size();
                        // BUFFER keeps every device if the main thread falls behind, since each
                        // host is emitted only once.
                        return Flowable.create(new FlowableOnSubscribe<DevicesBean>() {
                            @Override
                            public void subscribe(FlowableEmitter<DevicesBean> flowableEmitter) throws Exception {
                                // Each host list delivered rebuilds the device list from empty.
                                getDeviceList().clear();
                                String gatewayIp = InetAddressUtils.toInetAddress(
                                        networkHelper.getGatewayAddress(view.getContext())).getHostAddress();
                                String currentIp = InetAddressUtils.toInetAddress(networkHelper.getNetworkInfo(view.getContext()).getIpAddress()).getHostAddress();

                                // Lower-cased for the remark lookup. lookupVendor upper-cases its
                                // own copy, so the case matters only for the remark key.
                                String currentHwAddr = MacAddressProvider.getMacAddress().toLowerCase();
                                String remarkName = deviceNameRepo.getRemark(currentHwAddr);
                                getDeviceList().add(new DevicesBean(
                                        DevicesBean.DevicesType.ME,
                                        networkHelper.getNetbiosName(currentIp),
                                        VendorMacLookup.getInstance().lookupVendor(currentHwAddr),
                                        currentIp,
                                        currentHwAddr,
                                        lookupHostname(currentIp),
                                        remarkName));
                                // The local device counts as reached, so progress starts at 1 of 1
                                // + hostCount.
                                deviceCount++;
                                for (HostScanResult.HostInfo hostInfo : hosts) {
                                    try {
                                        DevicesBean device = new DevicesBean(hostInfo);
                                        device.setNetbiosName(networkHelper.getNetbiosName(hostInfo.ipAddress));
                                        device.setMacVendor(VendorMacLookup.getInstance().lookupVendor(hostInfo.hwAddress));
                                        device.setDeviceType(DevicesBean.DevicesType.from(hostInfo.ipAddress, gatewayIp, currentIp));
                                        // The ping returns its result before the loop continues,
                                        // so hosts are handled one at a time and the scan takes
                                        // longer as hosts are added.
                                        device.setPingResult(pingModel.ping(hostInfo.ipAddress, 5, 1));
                                        device.setHostName(lookupHostname(hostInfo.ipAddress));
                                        // Every host is listed, but deviceCount grows only for
                                        // hosts whose ping returned a value, so progress can end
                                        // below its total.
                                        getDeviceList().add(device);
                                        if (device.getPingResult() != null &&
                                                device.getPingResult().pingValue != null) {
                                            deviceCount++;
                                        }
                                        // 自定义全局名称
                                        device.setRemarkName(deviceNameRepo.getRemark(device.getHwAddress()));
                                        flowableEmitter.onNext(device);
                                    } catch (Exception e) {
                                        // A failure on one host is logged and that host is
                                        // skipped, so the remaining hosts are still processed.
                                        Logger.error(e);
                                    }
                                }
                                flowableEmitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DevicesBean>() {
                    @Override
                    public void accept(DevicesBean device) throws Exception {
                        Logger.debug("get devices success -> " + device);
                        // Example: with 4 scanned hosts, 2 of which answered ping, the last update
                        // is 3 of 5.
                        view.updateProgress(deviceCount, 1 + hostCount); // scanned hosts + local host
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        view.showError();
                        scanning = false;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion hides the progress even when deviceCount stays below the
                        // total.
                        view.hideProgress();
                        scanning = false;
                    }
                }));
    }

    /**
     * getHostName returns the literal address when reverse lookup finds no name, so a result equal
     * to the input counts as no name and the canonical name is tried next. Null means neither
     * lookup produced a name or the lookup threw. Both calls can block on the network; here they
     * are called from the scan loop.
     */
    public final String lookupHostname(String inetAddress) {
        if (TextUtils.isEmpty(inetAddress)) {
            return null;
        }
        try {
            InetAddress addr = InetAddress.getByName(inetAddress);
            if (!TextUtils.isEmpty(addr.getHostName())) {
                if (!inetAddress.equals(addr.getHostName())) {
                    return addr.getHostName();
                }
            }
            if (!TextUtils.isEmpty(addr.getCanonicalHostName())) {
                if (!inetAddress.equals(addr.getCanonicalHostName())) {
                    return addr.getCanonicalHostName();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public boolean isWifiEnabled() {
        // Only the fully enabled state counts; the enabling and disabling states return false.
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public void renameDevice(String hwAddr, String name, final SuccessCallback callback) {
        // There is no observeOn, so callback runs on the thread that completes the rename, not the
        // main thread. A failure only logs an analytics event and never calls callback.
        addDisposable(
                deviceNameRepo.rename(hwAddr, name)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                Analytics.getInstance().logEvent("renameDevice", "success");
                                callback.run();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Analytics.getInstance().logEvent("renameDevice", "failure");
                            }
                        })
        );
    }
}
