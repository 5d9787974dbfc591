/*
 * Maps a Wi-Fi capabilities string to the strongest security type it names. For example,
 * "[WPA2-PSK-CCMP][ESS]" gives WPA2 and "[ESS]" gives NONE.
 */
package com.garnotec.lem.wifianalyzer.util;

public class WifiCapabilitiesUtil {
    public enum Capabilities {

        WPA2("WPA2"),
        WPA("WPA"),
        WEP("WEP"),
        NONE("NONE");

        public String name;

        Capabilities(String name) {
            this.name = name;
        }

        /**
         * Constants are tested in declaration order, so WPA2 wins over WPA, which also matches "WPA2".
         * No match gives NONE, and a null str throws.
         */
        public static Capabilities fromStr(String str) {
            for (Capabilities c : Capabilities.values()) {
                // Only all-upper or all-lower text matches, so "Wpa2" gives NONE.
                if (str.contains(c.name) || str.contains(c.name.toLowerCase())) {
                    return c;
                }
            }
            return NONE;
        }
    }
}
