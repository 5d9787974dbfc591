/*
 * Robolectric tests for the device list. A scan reads a temporary ARP file, classifies each host
 * against the gateway and this device's address, pings it, and fills the list, the counts and the
 * rows. Scans run off the main thread, so every test waits through awaitScan, which polls the
 * presenter's scanning flag while running the main looper. Other tests cover a missing ARP file,
 * renaming a host through its input dialog (which reloads the list), and the remark repository
 * replacing an earlier name for the same MAC. Each test starts with a fresh database.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.main.common.WebDetailActivity;
import com.garnotec.lem.wifianalyzer.main.devices.detail.DevicesDetailActivity;
import com.garnotec.lem.wifianalyzer.widget.dialog.CommonInputDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.time.Duration;

import app.widget.DbManager;
import app.widget.DeviceNameRepository;
import app.widget.HostScanner;
import com.garnotec.lem.wifianalyzer.TestClicks;

/** Every address here is 127.0.0.1: this device, the gateway and the one host of the ARP file. */
@RunWith(RobolectricTestRunner.class)
public class DevicesListActivityTest {
    /**
     * The MAC of the ARP file's first row; the rename tests key their remarks on it.
     */
    private static final String HOST_MAC = "00:11:22:33:44:55";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        DbManager.instance = null; // a fresh database for each test's application
        TestClicks.enable();
        File arp = tmp.newFile("arp");
        FileWriter writer = new FileWriter(arp);
        // The second row, with flags 0x0, is expected to be left out: the scan lists only two
        // devices, this device and the first row's host.
        writer.write("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.1        0x1         0x2         " + HOST_MAC + "     *        wlan0\n"
                + "127.0.0.1        0x1         0x0         00:00:00:00:00:00     *        wlan0\n");
        writer.close();
        HostScanner.arpTable = arp;
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is on, and this device's own address is also 127.0.0.1.
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.gateway = 0x0100007F; // 127.0.0.1, first octet in the lowest byte
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
    }

    /**
     * Builds the screen, whose setup starts a scan, and returns once that scan is over.
     */
    private static DevicesListActivity openAndScan() throws Exception {
        DevicesListActivity activity = Robolectric.buildActivity(DevicesListActivity.class).setup().get();
        awaitScan(activity);
        return activity;
    }

    /**
     * A do-while, so at least one round runs even before the scan has flagged itself. Each round
     * sleeps 50 ms of wall time for the scanning threads and runs 100 ms of main-looper time; the
     * test fails once 30 seconds have passed.
     */
    private static void awaitScan(DevicesListActivity activity) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        do {
            assertTrue("scan timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (activity.presenter.scanning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the list out
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
     * throw here; awaitScan's final idle lays the rows out first.
     */
    private static TextView rowText(DevicesListActivity activity, int position, int id) {
        return activity.rvDevices.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void scanListsThisDeviceAndTheArpHost() throws Exception {
        DevicesListActivity activity = openAndScan();

        assertFalse(activity.rlRefresh.isRefreshing());
        assertEquals("127.0.0.1", activity.tvRouterIp.getText().toString());
        assertEquals(2, activity.devicesList.size());
        // This device always comes first in the list.
        assertEquals(DevicesBean.DevicesType.ME, activity.devicesList.get(0).getDeviceType());
        DevicesBean host = activity.devicesList.get(1);
        assertEquals(HOST_MAC, host.getHwAddress());
        // The host's IP equals the gateway's, so it is typed GATEWAY.
        assertEquals(DevicesBean.DevicesType.GATEWAY, host.getDeviceType());
        assertTrue(host.getPingResult().isSuccess);
        // Both the total and the online count include this device.
        assertEquals("2", activity.tvRouterCount.getText().toString());
        assertEquals("2", activity.tvRouterOnlineCount.getText().toString());
        assertEquals(host.getDisplayName(), rowText(activity, 1, R.id.tv_devices_name).getText().toString());
        assertEquals(activity.getString(R.string.device_online), rowText(activity, 1, R.id.tv_state).getText().toString());

        // Clicking a row sends that row's bean to the detail screen under EXTRA_DEVICES_BEAN.
        activity.rvDevices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicesDetailActivity.class.getName(), detail.getComponent().getClassName());
        DevicesBean sent = detail.getParcelableExtra(DevicesListActivity.EXTRA_DEVICES_BEAN);
        assertEquals(HOST_MAC, sent.getHwAddress());

        activity.llRouterLogo.performClick();
        Intent router = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), router.getComponent().getClassName());
        // The router logo opens the gateway address over http.
        assertEquals("http://127.0.0.1", router.getStringExtra("LOAD_URL"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingArpTableShowsTheError() throws Exception {
        // A file that does not exist in the temporary folder, so reading the ARP table fails.
        HostScanner.arpTable = new File(tmp.getRoot(), "missing");
        DevicesListActivity activity = openAndScan();

        assertFalse(activity.rlRefresh.isRefreshing());
        // A failed scan still ends the refresh, and it reports the failure by toast.
        assertEquals(activity.getString(R.string.devices_scan_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameIsStoredAndShownAtTheNextLoad() throws Exception {
        DevicesListActivity activity = openAndScan();
        activity.rvDevices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonInputDialogFragment dialog = (CommonInputDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("rename_device");

        // Empty input keeps the dialog open with its error.
        dialog.tvOk.performClick();
        assertEquals(activity.getString(R.string.error_empty_input), dialog.ilInput.getError().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the binding's debouncing takes one click at a time

        dialog.etInput.setText("Printer");
        dialog.tvOk.performClick();
        // Waits first for the new load to start; otherwise awaitScan would see the first scan
        // already finished and return at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.presenter.scanning) { // the rename's callback starts a new load
            assertTrue("no new load", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        awaitScan(activity);

        // The remark is stored by MAC and also shown on the reloaded row.
        assertEquals("Printer", new DeviceNameRepository().getRemark(HOST_MAC));
        assertEquals("Printer", activity.devicesList.get(1).getRemarkName());
        assertEquals("Printer", rowText(activity, 1, R.id.tv_devices_name).getText().toString());
    }

    @Test
    public void secondRenameOfTheSameMacUpdatesItsRow() {
        // Runs without the activity, against the fresh database from setUp.
        DeviceNameRepository repository = new DeviceNameRepository();
        assertNull(repository.getRemark(HOST_MAC));
        // blockingAwait waits for each rename to complete, so the second rename sees the row the
        // first one wrote.
        repository.rename(HOST_MAC, "Printer").blockingAwait();
        repository.rename(HOST_MAC, "Laptop").blockingAwait();

        assertEquals("Laptop", repository.getRemark(HOST_MAC));
        // The second rename replaced the remark in place, leaving one row for the MAC, not two.
        assertEquals(1, DbManager.getInstance().getDaoSession().getDeviceRemarksBeanDao().count());
    }
}
