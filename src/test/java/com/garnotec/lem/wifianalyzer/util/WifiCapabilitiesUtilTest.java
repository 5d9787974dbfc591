/*
 * Checks fromStr's precedence: WPA2 wins even when WPA also appears, WEP matches in lower case,
 * and a string with none of these gives NONE.
 */
package com.garnotec.lem.wifianalyzer.util;

import static org.junit.Assert.assertEquals;

import com.garnotec.lem.wifianalyzer.util.WifiCapabilitiesUtil.Capabilities;

import org.junit.Test;

public class WifiCapabilitiesUtilTest {

    @Test
    public void fromStrTakesWpa2BeforeWpaElseNone() {
        assertEquals(Capabilities.WPA2, Capabilities.fromStr("[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]"));
        assertEquals(Capabilities.WPA, Capabilities.fromStr("[WPA-PSK-TKIP][ESS]"));
        assertEquals(Capabilities.WEP, Capabilities.fromStr("[wep]"));
        assertEquals(Capabilities.NONE, Capabilities.fromStr("[ESS]"));
    }
}
