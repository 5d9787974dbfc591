/*
 * Backs the boost screen. scanProcesses runs queryProcesses on the io scheduler and sends its list
 * to the view on the main thread. The view later passes the same ProcessInfo objects, with their
 * checked flags, to boostProcesses. loadBoostInfo reads overall memory synchronously on the
 * calling thread. All three read their context from the attached view, so they need attachView
 * first.
 */
package app.widget;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.garnotec.lem.wifianalyzer.bean.ProcessInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Presenter of the boost screen: lists the apps used lately, reports the memory in use and ends
 * the background processes of the apps the user keeps checked.
 */
public class BoostPresenter extends BasePresenter<BoostView> {

    /** Lists the apps off the main thread and hands them to view.showProcesses. */
    public void scanProcesses() {
        // The context is read here, on the calling thread, before the work moves to io.
        final Context context = view.getContext();
        // Registered with addDisposable, so detachView disposes it and the result never reaches a
        // detached view.
        addDisposable(Single.fromCallable(new Callable<List<ProcessInfo>>() {
            @Override
            public List<ProcessInfo> call() {
                return queryProcesses(context);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProcessInfo>>() {
                    @Override
                    public void accept(List<ProcessInfo> processes) {
                        view.showProcesses(processes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged, and the view gets no list.
                        Logger.error(throwable);
                    }
                }));
    }

    /**
     * The installed apps used during the last day, once each, leaving out this app and system
     * apps. An app's memory size is read only while one of its processes is listed as running.
     */
    public List<ProcessInfo> queryProcesses(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        long now = System.currentTimeMillis();
        // Keyed by package name: usage stats can report one package in several daily buckets, and
        // the map keeps one entry at its first position.
        Map<String, ProcessInfo> processes = new LinkedHashMap<>();
        // Covers one day ago until now.
        for (UsageStats stats : usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - DateUtils.DAY_IN_MILLIS, now)) {
            String packageName = stats.getPackageName();
            if (packageName.equals(context.getPackageName()) || processes.containsKey(packageName)) {
                continue;
            }
            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is no longer installed is skipped.
                continue;
            }
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            // Memory starts at 0 and is filled from the running processes below.
            processes.put(packageName, new ProcessInfo(packageName, appInfo.loadLabel(packageManager).toString(),
                    appInfo.loadIcon(packageManager), 0));
        }
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            // A process may host several packages, and each listed one gets the process's whole
            // PSS added.
            for (String packageName : process.pkgList) {
                ProcessInfo info = processes.get(packageName);
                if (info != null) {
                    // PSS is in kilobytes; multiplying by 1024L gives bytes in long arithmetic, so
                    // 20480 kB becomes 20971520 bytes, and several processes of one app add up.
                    info.memSize += activityManager.getProcessMemoryInfo(new int[]{process.pid})[0].getTotalPss() * 1024L;
                }
            }
        }
        return new ArrayList<>(processes.values());
    }

    /** Hands the share of memory in use, in percent, to view.animatePercent. */
    public void loadBoostInfo() {
        ActivityManager activityManager = (ActivityManager) view.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // The subtraction and multiplication happen in long before the cast, and the percent is
        // truncated: total 4000 MB with 1000 MB available gives 3000 * 100 / 4000 = 75.
        view.animatePercent((int) ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem));
    }

    /** Ends the background processes of the checked apps; unchecked ones are left alone. */
    public void boostProcesses(List<ProcessInfo> processes) {
        ActivityManager activityManager = (ActivityManager) view.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ProcessInfo info : processes) {
            if (info.isChecked()) {
                // Only the named package's background processes are ended; killBackgroundProcesses
                // needs the KILL_BACKGROUND_PROCESSES permission.
                activityManager.killBackgroundProcesses(info.getPackageName());
            }
        }
    }
}
