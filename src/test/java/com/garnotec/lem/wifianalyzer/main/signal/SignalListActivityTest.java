/*
 * Tests the nearby-network list against scan results and connection info placed in the shadow
 * WifiManager. startWithNetworks grants location, clears the vendor table and supplies three
 * access points under two SSIDs, with "Home" as the connected network. The tests then read the
 * grouped beans, the gauge, and rows laid out by row. Two tests start without that setup to reach
 * the missing-permission and Wi-Fi-off states, where one button either requests the permission or
 * opens the Wi-Fi settings.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;
import com.garnotec.lem.wifianalyzer.main.signal.detail.SignalDetailActivity;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

import app.widget.VendorMacLookup;

@RunWith(RobolectricTestRunner.class)
public class SignalListActivityTest {
    @Before
    public void enableClicks() throws Exception {
        TestClicks.enable();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Every test access point uses the same WPA2 capability string and a 40 MHz channel width,
     * which the rows show as "40MHz".
     */
    static ScanResult ap(String ssid, String bssid, int level, int frequency) {
        ScanResult result = ShadowScanResult.newInstance(ssid, bssid, "[WPA2-PSK-CCMP][ESS]", level, frequency);
        result.channelWidth = ScanResult.CHANNEL_WIDTH_40MHZ;
        return result;
    }

    private SignalListActivity startWithNetworks() {
        // The permission must be granted before setup, so the first load already sees the scan
        // results.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        VendorMacLookup.instance = null; // a fresh start: the list loads the vendor table itself
        // Two BSSIDs share "Home" at -70 and -60, and "Cafe" at -40 is the strongest of all.
        shadowOf(wifi()).setScanResults(Arrays.asList(
                ap("Cafe", "00:e0:4c:00:00:01", -40, 5180),
                ap("Home", "00:1a:11:00:00:01", -70, 2437),
                ap("Home", "00:1a:11:00:00:02", -60, 2462)));
        // Only the SSID is set on the connection info; that alone marks Home as connected.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi()).setConnectionInfo(info);
        return Robolectric.buildActivity(SignalListActivity.class).setup().get();
    }

    /**
     * The RecyclerView creates no view holders until it has been measured and laid out, so row
     * forces a 1080x1920 pass before the lookup.
     */
    private static WifiSignalListAdapter.CommonViewHolder row(SignalListActivity activity, int position) {
        activity.rvNearbyWifiList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rvNearbyWifiList.layout(0, 0, 1080, 1920);
        return (WifiSignalListAdapter.CommonViewHolder) activity.rvNearbyWifiList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void scanResultsGroupBySsidWithTheConnectedNetworkFirstAndOnTheGauge() {
        SignalListActivity activity = startWithNetworks();

        assertEquals(View.VISIBLE, activity.llContent.getVisibility());
        // Three results fold into two beans, because both Home BSSIDs go into one group.
        assertEquals(2, activity.wifiSignalList.size());
        // Home comes first, ahead of the stronger Cafe, because it matches the connected SSID.
        WifiSignalBean home = activity.wifiSignalList.get(0);
        assertTrue(home.isConnected());
        assertEquals("Home", home.getWifiName());
        assertEquals(2, home.getSignalList().size());
        // Within the group the -60 BSSID is second, after the -70 one, which follows the scan
        // order.
        assertEquals("00:1a:11:00:00:02", home.getSignalList().get(1).getMac());
        // The gauge shows -70 from the first Home entry, not the stronger -60.
        assertEquals(-70, activity.vWifiSignal.getProgressValue());
        assertEquals("Home", activity.vWifiSignal.getWifiName());

        WifiSignalListAdapter.CommonViewHolder connected = row(activity, 0);
        assertEquals("-70dBm", connected.tvWifiDbm.getText().toString());
        // -70 grades as normal, since it lies between -84 and -43, so the row uses the normal icon
        // and colour.
        assertEquals(R.drawable.wifi_signal_nomal, shadowOf(connected.ivWifiIcon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.wifi_signal_nomal), connected.tvWifiDbm.getCurrentTextColor());
        // The bar reads -70 + 120 = 50.
        assertEquals(50, connected.pbDbmProgress.getProgress());
        // The vendor name comes from the BSSID's entry in the vendor table.
        assertEquals("Google", connected.tvVendor.getText().toString());
        assertEquals("40MHz", connected.tvChannelWidth.getText().toString());
        assertEquals(View.VISIBLE, connected.tvConnectState.getVisibility());

        WifiSignalListAdapter.CommonViewHolder cafe = row(activity, 1);
        assertEquals("Cafe", cafe.tvWifiName.getText().toString());
        // Cafe at -40 is above -42, so it gets the good icon and colour.
        assertEquals(R.drawable.wifi_signal_good, shadowOf(cafe.ivWifiIcon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.wifi_signal_good), cafe.tvWifiDbm.getCurrentTextColor());
        assertEquals("Realtek", cafe.tvVendor.getText().toString());
        assertEquals(View.GONE, cafe.tvConnectState.getVisibility());
    }

    @Test
    public void tappingARowOpensTheDetailWithItsBean() {
        SignalListActivity activity = startWithNetworks();

        // Position 1 is Cafe, since Home holds position 0.
        row(activity, 1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignalDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the clicked row's bean under INTENT_WIFISIGNAL.
        WifiSignalBean bean = next.getParcelableExtra("INTENT_WIFISIGNAL");
        assertEquals("00:e0:4c:00:00:01", bean.getMac());
        assertEquals(-40, bean.getDbm());
    }

    @Test
    public void withoutPermissionTheButtonAsksForItAndAGrantListsTheNetworks() {
        // No permission is granted here, so setup lands on the open-Wi-Fi block instead of the
        // list.
        SignalListActivity activity = Robolectric.buildActivity(SignalListActivity.class).setup().get();
        // The scan results are set after setup, so they can only appear when the grant reloads the
        // list.
        shadowOf(wifi()).setScanResults(Arrays.asList(ap("Cafe", "00:e0:4c:00:00:01", -40, 5180)));

        assertEquals(View.VISIBLE, activity.llOpenWifi.getVisibility());
        assertEquals(View.GONE, activity.llContent.getVisibility());
        assertEquals(activity.getString(R.string.grant_permission), activity.btnOpenWifi.getText().toString());
        activity.btnOpenWifi.performClick();
        // ButterKnife's debounce re-enables clicks (a static flag) through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // 1000 is also the request code passed to onRequestPermissionsResult below.
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The shadow grant comes first, then the callback is called by hand, as the system would
        // call it after the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.llContent.getVisibility());
        assertEquals("Cafe", activity.wifiSignalList.get(0).getWifiName());
    }

    @Test
    public void withWifiOffTheButtonOpensTheWifiSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission present but Wi-Fi off, the button shows open_wifi instead of
        // grant_permission.
        wifi().setWifiEnabled(false);
        SignalListActivity activity = Robolectric.buildActivity(SignalListActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.llOpenWifi.getVisibility());
        assertEquals(activity.getString(R.string.open_wifi), activity.btnOpenWifi.getText().toString());
        activity.btnOpenWifi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
