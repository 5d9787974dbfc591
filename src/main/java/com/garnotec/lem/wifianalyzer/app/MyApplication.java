/*
 * Application entry point that, on creation, publishes itself as a static singleton, starts
 * WifiDataService, initialises the Mobile Ads SDK and schedules two daily alarm tasks. It also
 * holds the set of live activities that SimpleActivity adds in onCreate and removes in onDestroy.
 */
package com.garnotec.lem.wifianalyzer.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.garnotec.lem.wifianalyzer.service.WifiDataService;

import app.widget.AlarmScheduler;
import app.widget.Logger;

import java.util.HashSet;
import java.util.Set;

public class MyApplication extends MultiDexApplication {
    /**
     * Set first in onCreate, so activities calling getInstance during their own onCreate get a
     * non-null value.
     */
    public static MyApplication instance;
    public static synchronized MyApplication getInstance() {return instance;}

    public final void startWifiService(){
        // A failure to start the service is logged and swallowed, so the rest of application
        // start-up still runs.
        try {
            startService(new Intent(this, WifiDataService.class));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public final void scheduleTasks() {
        try {
            // Two alarms that repeat one day apart, the first at 8:30 and the second at 20:00,
            // each bound to its own task supplied by AlarmScheduler.
            AlarmScheduler.scheduleDaily(8, 30, AlarmManager.INTERVAL_DAY, AlarmScheduler.getMorningTask());
            AlarmScheduler.scheduleDaily(20, 0, AlarmManager.INTERVAL_DAY, AlarmScheduler.getEveningTask());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startWifiService();
        initAds();
        scheduleTasks();
    }

    public static int launchCount;
    public Set<Activity> activities;
    public void addActivity(Activity activity) {
        // The set is created on the first add, and removeActivity ignores calls made before any
        // add.
        if (activities == null) {
            activities = new HashSet<>();
        }
        activities.add(activity);
    }
    public void removeActivity(Activity activity) {
        if (activities != null){
            activities.remove(activity);
        }
    }

    public final void initAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    }
}
