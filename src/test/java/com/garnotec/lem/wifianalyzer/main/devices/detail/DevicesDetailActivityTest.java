/*
 * Robolectric test for the device detail screen. A bean with a ping result is passed in the intent
 * under the list screen's extra key. The test checks the fields the screen fills, the copy to the
 * clipboard on the MAC row, and the ping row's hand-off to the ping test with the bean's address.
 */
package com.garnotec.lem.wifianalyzer.main.devices.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesBean;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesListActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;
import com.garnotec.lem.wifianalyzer.model.PingModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import com.garnotec.lem.wifianalyzer.TestClicks;

@RunWith(RobolectricTestRunner.class)
public class DevicesDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestClicks.enable();
    }

    @Test
    public void showsTheBeanAndItsPingRowOpensThePingTest() {
        // Built with null for the last two arguments; the host name row is expected to stay
        // hidden.
        DevicesBean bean = new DevicesBean(DevicesBean.DevicesType.NORMAL, "PRINTER", "Acme",
                "127.0.0.1", "00:11:22:33:44:55", null, null);
        // A successful ping of 1.5, which the screen formats through device_ping_value.
        PingModel.PingResult ping = new PingModel.PingResult("127.0.0.1", 5);
        ping.isSuccess = true;
        ping.pingValue = 1.5f;
        bean.setPingResult(ping);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevicesDetailActivity.class)
                .putExtra(DevicesListActivity.EXTRA_DEVICES_BEAN, bean);
        DevicesDetailActivity activity = Robolectric.buildActivity(DevicesDetailActivity.class, intent).setup().get();

        assertEquals("PRINTER", activity.tvDeviceName.getText().toString());
        // The device name also fills the NetBIOS row.
        assertEquals("PRINTER", activity.tvNetbios.getText().toString());
        assertEquals("127.0.0.1", activity.tvIp.getText().toString());
        assertEquals("Acme", activity.tvVendor.getText().toString());
        assertEquals(View.GONE, activity.rlHostName.getVisibility());
        assertEquals(activity.getString(R.string.device_ping_value, 1.5f), activity.tvPing.getText().toString());

        // Clicking the MAC row copies the address to the clipboard and confirms it with a toast.
        activity.rlMacAddress.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("00:11:22:33:44:55", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.device_copied), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // the binding's debouncing takes one click at a time
        // The ping row opens the ping test for the bean's IP.
        activity.rlPing.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PingTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127.0.0.1", next.getStringExtra("EXTRA_PING_ADDRESS"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
