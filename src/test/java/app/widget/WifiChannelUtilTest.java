/*
 * Checks channel numbers at the ends of the 2.4 and 5 GHz bands and the label for each width code.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WifiChannelUtilTest {
    @Test
    public void channelFromFrequencyAtTheBandEdges() {
        // 2.4 GHz channels step 5 MHz from 2412 = 1, so 2472 is 13. In the 5 GHz band the channel
        // is (f - 5000) / 5, so 5180 is 36.
        assertEquals(1, WifiChannelUtil.getChannelNum(2412));
        assertEquals(13, WifiChannelUtil.getChannelNum(2472));
        assertEquals(14, WifiChannelUtil.getChannelNum(2484));
        assertEquals(36, WifiChannelUtil.getChannelNum(5180));
        assertEquals(165, WifiChannelUtil.getChannelNum(5825));
    }

    @Test
    public void widthFromScanResultCode() {
        assertEquals("20MHz", WifiChannelUtil.getChannelWidth(0));
        assertEquals("40MHz", WifiChannelUtil.getChannelWidth(1));
        assertEquals("80MHz", WifiChannelUtil.getChannelWidth(2));
        assertEquals("160MHz", WifiChannelUtil.getChannelWidth(3));
        assertEquals("80+80MHz", WifiChannelUtil.getChannelWidth(4));
        assertEquals("", WifiChannelUtil.getChannelWidth(-1));
    }
}
