/*
 * Tests the single-network detail screen, opened with a WifiSignalBean in its intent as the list
 * would open it. start clears the vendor table and sets up a SignalListActivity first, so the
 * table is loaded before the detail reads it. The last test sends the scan-results broadcast and
 * expects the screen to take the new values from the result with the bean's BSSID.
 */
package com.garnotec.lem.wifianalyzer.main.signal.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;
import com.garnotec.lem.wifianalyzer.main.signal.SignalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

import app.widget.VendorMacLookup;

@RunWith(RobolectricTestRunner.class)
public class SignalDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SignalDetailActivity start(String mac) {
        // A fresh start: the signal list, which opens the detail, loads the vendor table.
        VendorMacLookup.instance = null;
        // Only the setup matters here; the list activity itself is not used afterwards.
        Robolectric.buildActivity(SignalListActivity.class).setup();
        // The arguments are not connected, the name, -55 dBm, the MAC, an 80 MHz width, then 0,
        // the capability string, null and a 5180 MHz frequency.
        WifiSignalBean bean = new WifiSignalBean(false, "Home", -55, mac, ScanResult.CHANNEL_WIDTH_80MHZ, 0,
                "[WPA2-PSK-CCMP][ESS]", null, 5180);
        Intent intent = new Intent(app, SignalDetailActivity.class).putExtra("INTENT_WIFISIGNAL", bean);
        return Robolectric.buildActivity(SignalDetailActivity.class, intent).setup().get();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheNetworkWithItsVendorFromTheTable() {
        SignalDetailActivity activity = start("00:1a:11:22:33:44");

        assertEquals("Home", text(activity.tvWifiName));
        assertEquals("00:1a:11:22:33:44", text(activity.tvMacAddress));
        assertEquals("Google", text(activity.tvVendor));
        assertEquals(activity.getColor(R.color.white75), activity.tvVendor.getCurrentTextColor());
        // 5180 MHz is channel 36; in the last test 2412 MHz is channel 1.
        assertEquals("36", text(activity.tvChannelNum));
        assertEquals("80MHz", text(activity.tvChannelWidth));
        assertEquals("5180MHz", text(activity.tvFrequency));
        // The short label holds only the strongest scheme, while the detail line keeps the full
        // capability string.
        assertEquals("WPA2", text(activity.tvCapabilities));
        assertEquals("[WPA2-PSK-CCMP][ESS]", text(activity.tvCapabilitiesDetail));
        assertEquals(-55, activity.vWifiSignal.getProgressValue());
        assertEquals("Home", activity.vWifiSignal.getWifiName());
    }

    @Test
    public void aVendorNotInTheTableShowsTheUnknownTextInGrey() {
        // This MAC has no table entry, so the fallback text and the grey colour are used.
        SignalDetailActivity activity = start("02:00:00:00:00:01");

        assertEquals(activity.getString(R.string.unknow_vendor), text(activity.tvVendor));
        assertEquals(activity.getColor(R.color.grey), activity.tvVendor.getCurrentTextColor());
    }

    @Test
    public void aNewScanUpdatesTheDetailFromTheSameBssid() {
        SignalDetailActivity activity = start("00:1a:11:22:33:44");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // "Other" has a different BSSID and must be ignored. The Home entry changes dBm, frequency
        // and capabilities, and all three must show.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Other", "00:e0:4c:00:00:01", "[ESS]", -30, 2437),
                ShadowScanResult.newInstance("Home", "00:1a:11:22:33:44", "[WEP][ESS]", -80, 2412)));

        // The activity's receiver only handles the broadcast once the main looper is idled.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The bean held by the activity is replaced as well as the views.
        assertEquals(-80, activity.getWifiSignal().getDbm());
        assertEquals(-80, activity.vWifiSignal.getProgressValue());
        assertEquals("1", text(activity.tvChannelNum));
        assertEquals("WEP", text(activity.tvCapabilities));
    }
}
