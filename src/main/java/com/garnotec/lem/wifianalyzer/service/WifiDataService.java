/*
 * Runs as a started background service that samples network traffic every intervalSeconds on a
 * single scheduler thread. The first pass lists the installed apps other than this one that
 * request the INTERNET permission, with their current per-uid byte counts. Later passes turn the
 * change in those counts into per-app bytes per second. Each pass then sorts the apps by combined
 * rate, computes device-wide rates from TrafficStats totals against the static baselines, and
 * posts everything in a TrafficEvent on RxBus. The task reschedules itself, and onDestroy asks the
 * system to start the service again.
 */
package com.garnotec.lem.wifianalyzer.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Formatter;

import com.garnotec.lem.wifianalyzer.model.AppTrafficModel;

import app.widget.Logger;
import app.widget.RxBus;
import app.widget.TrafficCounter;
import app.widget.TrafficEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WifiDataService extends Service {

    /**
     * Device-wide bytes per second from the latest pass, sent in each TrafficEvent.
     */
    public long downloadSpeed;
    public long uploadSpeed;

    public List<AppTrafficModel> trafficList = new ArrayList<>();
    public ScheduledExecutorService scheduler;

    private Handler mHandler = new Handler();
    //用户软件上一次下载的流量
    public static long lastRxBytes = 0;
    //用户软件上一次上传的流量
    public static long lastTxBytes = 0;
    /**
     * Read by uid in both collectInternetApps and updateAppTraffic; its values become each entry's
     * totals.
     */
    public TrafficCounter uidTraffic = new TrafficCounter();
    /**
     * Picks whether a pass builds the app list or refreshes it; the list is built only once per
     * instance, so apps installed later are not added.
     */
    public boolean firstRun = true;
    /**
     * Used both as the delay between passes and as the divisor that turns byte differences into
     * per-second rates.
     */
    public int intervalSeconds = 3;
    public Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (firstRun) {
                collectInternetApps();
                firstRun = false;
            }else {
                updateAppTraffic();
            }
            Logger.d("WifiDataService.run------------------>");
            updateTotalSpeed();
            // Rescheduled only after the sampling calls return, so an exception in any of them
            // ends the loop; each pass starts intervalSeconds after the previous one finished.
            scheduler.schedule(updateTask, intervalSeconds, TimeUnit.SECONDS);
            //通知可以获取最新的网速数据
            RxBus.getDefault().post(new TrafficEvent(downloadSpeed, uploadSpeed, trafficList));
        }
    };

    public WifiDataService() {
        // 每次创建服务时重置总流量基准
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        firstRun = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("WifiDataService.onCreate");
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first pass runs at once on the scheduler thread, not the main thread.
        scheduler.execute(updateTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("WifiDataService.onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Logger.d("WifiDataService.onDestroy");
            // Stops this instance's scheduler, then starts a new instance, whose constructor
            // resets the static baselines.
            scheduler.shutdown();
            this.startService(new Intent(this, WifiDataService.class));//销毁时重新启动Service
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 收集有权限上网的软件
     */
    public final void collectInternetApps() {
        // GET_PERMISSIONS fills requestedPermissions, which the loop below checks for INTERNET.
        List<PackageInfo> packageList = getPackageManager()
                .getInstalledPackages(
                        PackageManager.GET_PERMISSIONS
                                | PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo packageInfo : packageList) {
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                for (String permission : permissions) {
                    if (Manifest.permission.INTERNET.equals(permission)) {
                        AppTrafficModel appTraffic = new AppTrafficModel();

                        // Counts are read per uid, so apps that share a uid get identical counts.
                        int uid = packageInfo.applicationInfo.uid;
                        long download = uidTraffic.getRxBytes(uid);
                        long upLoad = uidTraffic.getTxBytes(uid);

                        appTraffic.setAppInfo(packageInfo.applicationInfo);
                        appTraffic.setTotalDownload(download);
                        // Rates start at 0; the totals read here are the baselines for the first
                        // updateAppTraffic pass.
                        appTraffic.setDownload(0);
                        appTraffic.setTotalUpLoad(upLoad);
                        appTraffic.setUpload(0);

                        if (!packageInfo.packageName.equals(getPackageName())) {
                            trafficList.add(appTraffic);
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新用户自安装的软件的网络传输数据
     */
    public final void updateAppTraffic() {
        for (int i = 0; i < trafficList.size(); i++) {
            AppTrafficModel appTraffic = trafficList.get(i);
            int uid = appTraffic.getAppInfo().uid;

            long download = uidTraffic.getRxBytes(uid);
            long upLoad = uidTraffic.getTxBytes(uid);

            if (appTraffic.getAppInfo().packageName.equals(trafficList.get(i).getAppInfo().packageName)) {
                // Per-second rate from the change since the last pass; e.g. totals of 3,000,000
                // then 3,600,000 with intervalSeconds 3 give 200,000, and integer division drops
                // any remainder.
                trafficList.get(i).setDownload(
                        (download - appTraffic.getTotalDownload()) / intervalSeconds);
                // The new reading becomes the baseline for the next pass.
                trafficList.get(i).setTotalDownload(download);

                trafficList.get(i).setUpload(
                        (upLoad - appTraffic.getTotalUpLoad()) / intervalSeconds);
                trafficList.get(i).setTotalUpLoad(upLoad);
            }
        }
    }


    // 排序
    public final void updateTotalSpeed() {
        // Descending by download plus upload, so index 0 is the busiest app.
        Collections.sort(trafficList, new Comparator<AppTrafficModel>() {
            @Override
            public int compare(AppTrafficModel o1, AppTrafficModel o2) {
                return Long.valueOf(o2.getDownload() + o2.getUpload()).compareTo(o1.getDownload() + o1.getUpload());
            }
        });
        //更新每秒下载流量
        downloadSpeed = WifiDataService.calcDownloadSpeed(lastRxBytes, intervalSeconds);
        //更新每秒上传流量
        uploadSpeed = WifiDataService.calcUploadSpeed(lastTxBytes, intervalSeconds);
        //设置总的下载流量
        trafficList.get(0).setDownload(downloadSpeed);
        trafficList.get(0).setUpload(uploadSpeed);
        Logger.d("---------------打印数据---------");
        Logger.d("---------------下行速度---------" + Formatter.formatFileSize(this, downloadSpeed) + "/S");
        Logger.d("---------------上行速度---------" + Formatter.formatFileSize(this, uploadSpeed) + "/S");
    }

    //业务方法区域
    public static long calcDownloadSpeed(long lastRxBytes, int intervalSeconds) {
        // E.g. a baseline of 10,000,000 and a current total of 10,900,000 with interval 3 give
        // 300,000 bytes per second; the current total then becomes the next baseline, so each call
        // covers the time since the previous one.
        long downloadSpeed = TrafficStats.getTotalRxBytes() - lastRxBytes;
        WifiDataService.lastRxBytes = TrafficStats.getTotalRxBytes();
        return downloadSpeed / intervalSeconds;
    }

    public static long calcUploadSpeed(long lastTxBytes, int intervalSeconds) {
        long uploadSpeed = TrafficStats.getTotalTxBytes() - lastTxBytes;
        WifiDataService.lastTxBytes = TrafficStats.getTotalTxBytes();
        return uploadSpeed / intervalSeconds;
    }

    static {
        // The baselines are also set at class load; each constructor call resets them, so the
        // first device-wide rate covers the bytes since the newest instance was created.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
    }
}
