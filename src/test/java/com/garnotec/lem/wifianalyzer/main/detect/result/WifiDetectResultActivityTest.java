/*
 * Checks that the detection result screen shows fallback texts when the lecture lacks results: no
 * device count, no ping results and an unknown vendor.
 */
package com.garnotec.lem.wifianalyzer.main.detect.result;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiDetectResultActivityTest {

    @Test
    public void missingResultsShowErrorAndNoSupport() {
        Context context = RuntimeEnvironment.getApplication();
        // The -1 after "WPA2" is the device count that maps to the no-support text. The 0 and 2412
        // are the channel width and the frequency, and the two trailing nulls are the missing ping
        // results.
        WifiDetectLecture lecture = new WifiDetectLecture("HomeNet", "aa:bb:cc:00:11:22", -70, "WPA2", -1, 72, 0, 2412, "127.0.0.1", null, null);
        Intent intent = new Intent(context, WifiDetectResultActivity.class).putExtra("EXTRA_WIFI_DETECT_LECTURE", lecture);

        WifiDetectResultActivity activity = Robolectric.buildActivity(WifiDetectResultActivity.class, intent).setup().get();

        assertEquals(context.getString(R.string.nosupport), activity.tvDevicesNum.getText().toString());
        assertEquals(context.getString(R.string.error), activity.tvPingRouterResult.getText().toString());
        assertEquals(context.getString(R.string.error), activity.tvPingServerResult.getText().toString());
        assertEquals(context.getString(R.string.unknown), activity.tvVendor.getText().toString());
        // The channel number comes from the 2412 MHz frequency, which is 2.4 GHz channel 1, not
        // from the width of 0.
        assertEquals("1", activity.tvChannelNum.getText().toString());
    }
}
