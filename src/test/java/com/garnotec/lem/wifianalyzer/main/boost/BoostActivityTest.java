/*
 * Runs the boost screen on a faked device. setUp fixes memory at 1000 MB free of 4000 MB,
 * setUsageAccess sets the usage-stats app op, and useApp installs packages and records their use.
 * The fakes are filled before the activity is built, and startScanned then waits for the
 * background scan to fill processList. Tests check the listed apps and the memory figure, the
 * boost tap's kill and single result screen, an unchecked row, the endless bounce ending on
 * destroy, and the detour to usage-access settings.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.main.boost.result.BoostFinishActivity;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
    private Context context;
    /**
     * Kept so a test can drive the built activity through pause, stop and destroy.
     */
    private ActivityController<BoostActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every test here may click, so debouncing is switched back on first.
        TestClicks.enable();
        context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4000L << 20 is 4000 MB in bytes (4000 × 1,048,576). With 1000 MB free, 3000 of 4000 is
        // 75% in use.
        memoryInfo.totalMem = 4000L << 20;
        memoryInfo.availMem = 1000L << 20;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
    }

    /** MODE_DEFAULT is a device's state before the user grants usage access. */
    private void setUsageAccess(int mode) {
        // The mode is keyed by this app's uid and package name.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName(), mode);
    }

    /** Installs the app (unless label is null) and records that it was used an hour ago. */
    private void useApp(String packageName, String label, boolean system) {
        // A null label records use for a package the package manager does not know.
        if (label != null) {
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
            packageInfo.applicationInfo = new ApplicationInfo();
            packageInfo.applicationInfo.packageName = packageName;
            packageInfo.applicationInfo.nonLocalizedLabel = label;
            packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(context.getPackageManager()).installPackage(packageInfo);
        }
        // Daily stats spanning the last hour, last used now.
        long now = System.currentTimeMillis();
        shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now).setLastTimeUsed(now).build());
    }

    /**
     * Starts the screen and waits for the scan off the main thread to reach the list, a frame at a
     * time, so that a paused choreographer lets the layout pass that holds the main looper through.
     */
    private BoostActivity startScanned(int expectedApps) throws InterruptedException {
        controller = Robolectric.buildActivity(BoostActivity.class).setup();
        BoostActivity activity = controller.get();
        // A 10 s wall-clock deadline, because the scan runs on another thread and looper time
        // alone cannot finish it.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (activity.processList.size() < expectedApps && System.nanoTime() < deadline) {
            Thread.sleep(20);
            // Each pass sleeps in real time for the scan thread, then advances one 16 ms frame so
            // posted results and layout run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Fails here if the wait timed out or the scan found a different count.
        assertEquals(expectedApps, activity.processList.size());
        return activity;
    }

    private WifiBoostListAdapter.BoostItemViewHolder row(BoostActivity activity, int position) {
        // Returns null for a row that has not been laid out.
        return (WifiBoostListAdapter.BoostItemViewHolder) activity.rvWifiBoost.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsRecentUserAppsAndMemoryInUse() throws InterruptedException {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        useApp("com.example.alpha", "Alpha", false);
        useApp("com.example.beta", "Beta", false);
        // This use and the next two (a system app, a package not installed, and this app itself)
        // are expected to be left out, so the scan should find 2.
        useApp("com.example.system", "System", true);
        useApp("com.example.removed", null, false);
        useApp(context.getPackageName(), null, false);

        BoostActivity activity = startScanned(2);
        // Lets the screen's delayed main-looper work run before the views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(View.VISIBLE, activity.rlContent.getVisibility());
        assertEquals(View.VISIBLE, activity.rvWifiBoost.getVisibility());
        assertEquals(View.GONE, activity.vWifiSignalLoading.getVisibility());
        // Three items: a title row at position 0 and the two apps.
        assertEquals(3, activity.adapter.getItemCount());
        TextView title = (TextView) activity.rvWifiBoost.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals(context.getString(R.string.boost_list_title), title.getText().toString());
        // Compared as sets, since this test does not fix the order of the two apps.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), new HashSet<>(Arrays.asList(
                row(activity, 1).mTvItemProcessName.getText().toString(),
                row(activity, 2).mTvItemProcessName.getText().toString())));
        // Rows start checked.
        assertTrue(row(activity, 1).mCbProcess.isChecked());
        // (4000 MB - 1000 MB free) of 4000 MB
        assertEquals("75", activity.tvWifiBoostPercentValue.getText().toString());

    }

    @Test
    public void boostButtonsEndlessBounceEndsWithTheScreen() throws InterruptedException {
        // animations stay under way until the clock moves on
        ShadowChoreographer.setPaused(true);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        useApp("com.example.alpha", "Alpha", false);
        startScanned(1);
        int running = ValueAnimator.getCurrentAnimationsCount();

        controller.pause().stop().destroy();
        // the boost button's bounce was one of them
        assertEquals(running - 1, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void boostEndsCheckedAppAndOpensResultWithCount() throws InterruptedException {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        useApp("com.example.alpha", "Alpha", false);
        BoostActivity activity = startScanned(1);

        // The shadow records the last package passed to killBackgroundProcesses.
        activity.btnBoost.performClick();
        assertEquals("com.example.alpha",
                shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
        // a second tap while the boost animates out opens no second result page
        shadowOf(Looper.getMainLooper()).idle();
        activity.flBoost.performClick();

        // Three seconds of looper time let the boost animation end and the result screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostFinishActivity.class.getName(), next.getComponent().getClassName());
        // The number of apps boosted, 1 here, goes as an int extra; -1 would show it was missing.
        assertEquals(1, next.getIntExtra("EXTRA_BOOST_APP_COUNT", -1));
        assertTrue(activity.isFinishing());
        // Null proves the second tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void uncheckedRowIsLeftAlone() throws InterruptedException {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        useApp("com.example.alpha", "Alpha", false);
        BoostActivity activity = startScanned(1);
        // Lays the rows out so that row() finds them.
        shadowOf(Looper.getMainLooper()).idle();

        row(activity, 1).mCbProcess.performClick();
        // Unchecking the box also clears the model item's checked flag.
        assertFalse(activity.processList.get(0).isChecked());
        assertFalse(row(activity, 1).mCbProcess.isChecked());

        activity.flBoost.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was killed because no row was checked.
        assertNull(shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
    }

    @Test
    public void withoutUsageAccessExplainsAndOpensSettingsThenScansOnReturn() throws InterruptedException {
        // MODE_DEFAULT means access is not granted, so the screen shows its explanation instead of
        // scanning.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        useApp("com.example.alpha", "Alpha", false);
        // Built directly, not through startScanned, since no scan is expected yet.
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.llExp.getVisibility());
        assertEquals(View.GONE, activity.rlContent.getVisibility());
        assertEquals(context.getString(R.string.usage_permission_hint), activity.tvExpHint.getText().toString());

        activity.btnExp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings page is opened for a result, which is how the screen learns the user came
        // back.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(1001, settings.requestCode);

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted before the result arrives, and even a cancelled result is expected to
        // start the scan.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        long deadline = System.nanoTime() + 10_000_000_000L;
        // Polled with real sleeps and idle, as in startScanned, until the scan fills processList.
        while (activity.processList.isEmpty() && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.llExp.getVisibility());
        assertEquals("Alpha", activity.processList.get(0).getAppName());
    }
}
