/*
 * Robolectric tests for the main screen on a faked Wi-Fi connection named HomeNet, with gateway
 * 127.0.0.1. They check the connection panel against connectivity and Wi-Fi broadcasts, and the
 * traffic rates published by WifiDataService. They also cover navigation from the tile, the
 * toolbar and the drawer, and back handling with the drawer open. Finally, they check the rating
 * prompt, which depends on the launch count and on two stored preferences: the time of the last
 * prompt and whether the user has already rated.
 */
package com.garnotec.lem.wifianalyzer.main.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.app.MyApplication;
import com.garnotec.lem.wifianalyzer.main.boost.BoostActivity;
import com.garnotec.lem.wifianalyzer.main.common.WebDetailActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;
import com.garnotec.lem.wifianalyzer.main.speedtest.SpeedtestActivity;
import com.garnotec.lem.wifianalyzer.service.WifiDataService;
import com.garnotec.lem.wifianalyzer.widget.dialog.RateUsDialogFragment;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.widget.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, for the rating prompt's stored timestamps.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * These fields are built per test instance, so each test gets the current application and its
     * managers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Before
    public void connectToLoopbackWifi() throws Exception {
        TestClicks.enable();
        // Resetting the preference singleton and the launch count keeps rating-prompt state from
        // carrying over between tests.
        Preferences.instance = null;
        MyApplication.launchCount = 0;
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // The low byte, 0x7F, is the first octet, 127, followed by 0, 0 and 1.
        dhcp.gateway = 0x0100007f; // 127.0.0.1
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The active network is Wi-Fi, so the main screen starts in its connected state.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Replaces the active network with a connected one of the given ConnectivityManager type; a
     * broadcast is still needed for the screen to notice the change.
     */
    private void setActiveNetwork(int type) {
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Builds the main screen and drains the main looper, so tasks posted during setup have run.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Consumes one started intent per call and throws if nothing was started, so each call also
     * checks that a screen was opened.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheWifiStateAndFollowsItsChanges() {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.llWifiInfo.getVisibility());
        assertEquals(View.GONE, main.llNoConnection.getVisibility());
        assertEquals("HomeNet", main.tvWifiName.getText().toString());

        // A mobile network plus the connectivity broadcast switch the screen to the no-connection
        // panel, which offers to connect to Wi-Fi.
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.llWifiInfo.getVisibility());
        assertEquals(View.VISIBLE, main.llNoConnection.getVisibility());
        assertEquals(app.getString(R.string.connect_wifi), main.tvOpenWifi.getText().toString());

        // With Wi-Fi itself off, the same panel's text changes to turning Wi-Fi on.
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.open_wifi), main.tvOpenWifi.getText().toString());
    }

    @Test
    public void theWifiNameFollowsTheConnectedNetwork() {
        MainActivity main = start();
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setSSID("Office");
        shadowOf(wifi).setConnectionInfo(office);
        // Only the broadcast makes the screen read the connection info again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Office", main.tvWifiName.getText().toString());
    }

    @Test
    public void trafficSamplesReachTheRateTexts() throws Exception {
        // An installed package that requests INTERNET, so the service's traffic list has an entry
        // for it.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = 10123;
        shadowOf(app.getPackageManager()).installPackage(browser);
        // Totals of 1000 bytes are in place when the main screen starts.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        MainActivity main = start();

        ServiceController<WifiDataService> service = Robolectric.buildService(WifiDataService.class);
        // One sample a minute, so no second sample comes during the test: 6000 bytes down, 3000 up.
        service.get().intervalSeconds = 60;
        // Raised before the service is created. Against the 1000-byte totals, that is 6000 bytes
        // down and 3000 up, which over the 60-second interval give 100 B/s and 50 B/s.
        ShadowTrafficStats.setTotalRxBytes(7000);
        ShadowTrafficStats.setTotalTxBytes(4000);
        service.create();
        try {
            // Waits up to 100 rounds of 50 ms for the down rate to leave its zero text.
            for (int i = 0; i < 100 && main.tvDownRate.getText().toString().startsWith("0"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("100 B/s", main.tvDownRate.getText().toString());
            assertEquals("50 B/s", main.tvUpRate.getText().toString());
            assertEquals("org.example.browser", service.get().trafficList.get(0).getAppInfo().packageName);
        } finally {
            // Destroyed even when an assertion fails, so the service does not outlive the test.
            service.destroy();
        }
    }

    @Test
    public void tileToolbarItemAndDrawerItemOpenTheirScreens() {
        MainActivity main = start();
        main.llBoost.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each action here starts one screen, read back in order through nextScreen.
        assertEquals(BoostActivity.class.getName(), nextScreen(main));

        main.toolbar.getMenu().performIdentifierAction(R.id.menu_speed_test, 0);
        assertEquals(SpeedtestActivity.class.getName(), nextScreen(main));

        main.navigationView.getMenu().performIdentifierAction(R.id.nav_ping_test, 0);
        assertEquals(PingTestActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void routerPageOpensTheGatewayInTheWebPage() {
        MainActivity main = start();
        // The router item opens the DHCP gateway in the in-app web page, titled with the router
        // settings text.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_router, 0);

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1", page.getStringExtra("LOAD_URL"));
        assertEquals(app.getString(R.string.router_settings), page.getStringExtra("TITLE"));
    }

    @Test
    public void feedbackWithoutAnEmailAppShowsAToast() {
        MainActivity main = start();
        // With no app able to take the email intent, nothing is started and a toast explains why.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_feedback, 0);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity main = start();
        main.dlRoot.openDrawer(GravityCompat.START, false);

        // The first back press only closes the open drawer.
        main.onBackPressed();
        // Robolectric draws no frames: run the drawer's per-frame step until its closing slide ends.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.dlRoot.computeScroll();
        }
        assertFalse(main.isFinishing());
        assertFalse(main.dlRoot.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Sets the launch count, starts a fresh main screen and reports whether the dialog tagged
     * rate_us was added.
     */
    private boolean ratePromptShown(int launchesBefore) {
        MyApplication.launchCount = launchesBefore;
        MainActivity main = start();
        return main.getSupportFragmentManager().findFragmentByTag("rate_us") != null;
    }

    @Test
    public void ratePromptNeedsMoreThanThreeLaunchesNoRatingAndThreeDays() {
        Preferences prefs = Preferences.getInstance(app);
        // With 2 prior launches and no stored time, the prompt stays hidden.
        assertFalse(ratePromptShown(2));

        // 3 prior launches, but the stored time is only 2 days old, so the prompt is still hidden.
        prefs.putLong("SHOW_RATE_US", System.currentTimeMillis() - 2 * DAY);
        assertFalse(ratePromptShown(3));

        // At 3 days old the prompt is shown, and the stored time is reset to now, so the next
        // prompt waits another three days.
        prefs.putLong("SHOW_RATE_US", System.currentTimeMillis() - 3 * DAY);
        assertTrue(ratePromptShown(3));
        assertTrue(System.currentTimeMillis() - prefs.getLong("SHOW_RATE_US") < DAY);

        // Once the user has rated, neither many launches nor an old timestamp brings the prompt
        // back.
        prefs.putLong("SHOW_RATE_US", 0);
        prefs.put("IS_RATE_US", true);
        assertFalse(ratePromptShown(10));
    }

    @Test
    public void rateButtonOpensTheStoreAndStopsThePrompt() {
        // 3 prior launches and no stored time are enough to show the prompt.
        MyApplication.launchCount = 3;
        MainActivity main = start();
        RateUsDialogFragment dialog = (RateUsDialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_us");
        assertNotNull(dialog);

        dialog.btnRateUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap opens the store through a market: URI and records that the user rated.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(Preferences.getInstance(app).getBoolean("IS_RATE_US", false));

        // with no app for market: links, the store's web page opens in the app instead
        shadowOf(app).checkActivities(true);
        // checkActivities makes Robolectric refuse intents that no installed activity resolves, so
        // the market intent fails this time.
        dialog.btnRateUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), web.getStringExtra("LOAD_URL"));
    }
}
