/*
 * Plain holder for one app row. Every field is public and readable directly or through the
 * getters. Only checked has a setter, and it starts true, so a new entry is selected until the
 * user clears it. memSize is whatever the constructor was given; nothing here measures it.
 */
package com.garnotec.lem.wifianalyzer.bean;

import android.graphics.drawable.Drawable;

/**
 * One app on the boost list: its name, icon, memory in use (bytes, 0 when unknown) and whether
 * the boost ends its background processes (checked, the default).
 */
public class ProcessInfo {
    public String packageName;
    public String appName;
    public Drawable appIcon;
    public long memSize;
    public boolean checked = true;

    public ProcessInfo(String packageName, String appName, Drawable appIcon, long memSize) {
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.memSize = memSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public long getMemSize() {
        return memSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
