/*
 * Holds one app's traffic figures: its ApplicationInfo, the current download and upload rates, and
 * the cumulative received and sent byte counts that those rates are computed from.
 */
package com.garnotec.lem.wifianalyzer.model;

import android.content.pm.ApplicationInfo;

import java.io.Serializable;

public class AppTrafficModel implements Serializable {

    public ApplicationInfo appInfo;
    public long download;
    public long upload;

    /**
     * Last sampled cumulative byte counts for the app's uid; updateAppTraffic subtracts them from
     * each new reading to get the rates.
     */
    public long TotalDownload;
    public long TotalUpLoad;

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public long getDownload() {
        return download;
    }

    public long getTotalDownload() {
        return TotalDownload;
    }

    public long getTotalUpLoad() {
        return TotalUpLoad;
    }

    public long getUpload() {
        return upload;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDownload(long download) {
        this.download = download;
    }

    public void setTotalDownload(long totalDownload) {
        TotalDownload = totalDownload;
    }

    public void setTotalUpLoad(long totalUpLoad) {
        TotalUpLoad = totalUpLoad;
    }

    public void setUpload(long upload) {
        this.upload = upload;
    }
}
