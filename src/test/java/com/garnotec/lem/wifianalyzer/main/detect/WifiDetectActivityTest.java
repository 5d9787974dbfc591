/*
 * Robolectric tests for the Wi-Fi detection screen against a faked loopback network: a connection
 * and a matching scan result, a DHCP gateway, a one-host ARP file and ping targets, all at
 * 127.0.0.1. With the permission and Wi-Fi in place, the detection works through its checks row by
 * row on the main looper and background threads. It then starts the result page with a parcelled
 * lecture and finishes. The other two tests start from a missing permission or from Wi-Fi turned
 * off, press the explanation panel's button and expect the same hand-over. awaitResultPage is the
 * shared wait that advances both real and looper time.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;
import com.garnotec.lem.wifianalyzer.main.detect.result.WifiDetectResultActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

import app.widget.HostScanner;
import app.widget.VendorMacLookup;
import app.widget.WifiDetectPresenter;

@RunWith(RobolectricTestRunner.class)
public class WifiDetectActivityTest {
    /**
     * Given to both the connection info and the scan result so the detection can pair them. Its
     * prefix is also what the vendor lookup on the result page resolves.
     */
    private static final String BSSID = "b8:27:eb:00:11:22";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Every ping target is the loopback address, so the pings succeed without a real network.
        WifiDetectPresenter.pingServerAddress = "127.0.0.1";
        // A one-host ARP table whose row has flags 0x2; the lecture's device count of 1 comes from
        // this file.
        File arp = tmp.newFile("arp");
        FileWriter writer = new FileWriter(arp);
        writer.write("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.1        0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0\n");
        writer.close();
        HostScanner.arpTable = arp;
        TestClicks.enable();
        VendorMacLookup.instance = null; // a fresh start: the detection loads the vendor table itself
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID(BSSID);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(5180);
        // This device's own address, kept apart from the gateway's 127.0.0.1.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(wifiManager).setConnectionInfo(info);
        // The scan result repeats the connection's SSID, BSSID and 5180 frequency; its capability
        // string is the source of "WPA2" in the lecture.
        ScanResult scanResult = ShadowScanResult.newInstance("HomeNet", BSSID, "[WPA2-PSK-CCMP][ESS]", -55, 5180);
        scanResult.channelWidth = ScanResult.CHANNEL_WIDTH_80MHZ;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(scanResult));
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.gateway = 0x0100007F; // 127.0.0.1, first octet in the lowest byte
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
    }

    /**
     * Polls for up to 60 seconds of wall time. Each round sleeps 100 ms so background work can go
     * on, then runs 500 ms of queued main-looper time, and the loop stops once the activity has
     * started something. It fails unless that is the result page, and returns the intent so the
     * caller can read its extras.
     */
    private static Intent awaitResultPage(WifiDetectActivity activity) throws Exception {
        Intent next = null;
        long end = System.currentTimeMillis() + 60_000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(WifiDetectResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void detectionOpensResultPageWithLecture() throws Exception {
        // With the permission granted and Wi-Fi on, the activity goes straight to the content
        // panel and starts the detection.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(true);

        WifiDetectActivity activity = Robolectric.buildActivity(WifiDetectActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.llContent.getVisibility());
        // After two seconds the first row is checked and the next one still spins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // View holders exist only for laid-out rows; the two-second idle above has laid out both.
        WifiDetectListAdapter.CommonViewHolder first = (WifiDetectListAdapter.CommonViewHolder) activity.rvScanItems.findViewHolderForAdapterPosition(0);
        WifiDetectListAdapter.CommonViewHolder second = (WifiDetectListAdapter.CommonViewHolder) activity.rvScanItems.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, first.ivCheckSecurityCheckFinish.getVisibility());
        assertEquals(View.GONE, first.vCheckSecurityLoading.getVisibility());
        assertEquals(View.VISIBLE, second.vCheckSecurityLoading.getVisibility());

        Intent next = awaitResultPage(activity);
        // The detection screen closes itself once it hands over to the result page.
        assertTrue(activity.isFinishing());
        WifiDetectLecture lecture = next.getParcelableExtra("EXTRA_WIFI_DETECT_LECTURE");
        assertEquals("HomeNet", lecture.SSID);
        assertEquals(BSSID, lecture.BSSID);
        assertEquals(-55, lecture.wifiSignal);
        assertEquals("WPA2", lecture.dataEncryption);
        // One device, the single entry of the ARP file.
        assertEquals(1, lecture.devicesNum);
        assertEquals(72, lecture.linkSpeed);
        // The lecture's channel field holds the scan result's channel width, not a channel number.
        assertEquals(ScanResult.CHANNEL_WIDTH_80MHZ, lecture.channel);
        assertEquals(5180, lecture.frequency);
        assertEquals("127.0.0.1", lecture.pingServerAddress);
        assertTrue(lecture.pingRouter.isSuccess);
        assertEquals("127.0.0.1", lecture.pingRouter.url);

        // The result page shows the lecture, and its router row opens the ping test with its address.
        WifiDetectResultActivity result = Robolectric.buildActivity(WifiDetectResultActivity.class, next).setup().get();
        assertEquals("HomeNet", result.tvName.getText().toString());
        assertEquals("-55dBm", result.tvSignalDbm.getText().toString());
        // The vendor comes from the lookup table, which the detection loaded after the reset in
        // setUp, keyed on the BSSID's prefix.
        assertEquals("Raspberry Pi Foundation", result.tvVendor.getText().toString());
        result.llPingRouter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ping = shadowOf(result).getNextStartedActivity();
        assertEquals(PingTestActivity.class.getName(), ping.getComponent().getClassName());
        assertEquals("127.0.0.1", ping.getStringExtra("EXTRA_PING_ADDRESS"));
    }

    @Test
    public void missingPermissionAsksForItAndAGrantRunsTheDetection() throws Exception {
        // Denying the location permission makes the screen show its explanation panel instead of
        // starting the detection.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(true);

        WifiDetectActivity activity = Robolectric.buildActivity(WifiDetectActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.llExp.getVisibility());
        assertEquals(View.GONE, activity.llContent.getVisibility());
        assertEquals(app.getString(R.string.text_exp_btn_permission), activity.btnExp.getText().toString());
        assertEquals(app.getString(R.string.text_message_permission), activity.tvExpHint.getText().toString());

        // The button asks for the permission, and Robolectric records the request with code 1000.
        activity.btnExp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission request's own intent

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric delivers no permission result, so the grant is applied to the app and the
        // callback is called by hand with the same request code.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.llContent.getVisibility());
        awaitResultPage(activity);
    }

    @Test
    public void wifiOffTurnsItOnAndRunsTheDetection() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager.setWifiEnabled(false);

        WifiDetectActivity activity = Robolectric.buildActivity(WifiDetectActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.llExp.getVisibility());
        assertEquals(app.getString(R.string.text_exp_btn_wifi), activity.btnExp.getText().toString());
        assertEquals(app.getString(R.string.text_message_wifi), activity.tvExpHint.getText().toString());

        // With Wi-Fi off, the same button turns Wi-Fi on instead of asking for a permission, and
        // the detection then starts.
        activity.btnExp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifiManager.isWifiEnabled());
        assertEquals(View.VISIBLE, activity.llContent.getVisibility());
        awaitResultPage(activity);
    }
}
