/*
 * Returns the SSID without quotes, treating a null info, a null SSID and the unknown SSID marker
 * alike as no network.
 */
package app.widget;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiInfoUtil {

    /** The connected network's SSID without its quotes; null when there is none or it is unknown. */
    public static String getSsid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        String ssid = wifiInfo.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        // Only a surrounding pair of quotes is stripped, e.g. "\"Home\"" gives Home; a single
        // quote character or an unquoted SSID comes back unchanged.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
