/*
 * Looks for the interface named wlan0 and formats its hardware address as colon-separated
 * upper-case hex. It falls back to DEFAULT_MAC when that interface is absent, has no address, or
 * the lookup throws.
 */
package app.widget;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacAddressProvider {
    public static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * This device's Wi-Fi MAC address (interface wlan0), or 02:00:00:00:00:00 when it can't be read.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return DEFAULT_MAC;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // %02X on a byte prints it unsigned, so the byte -1 becomes "FF:".
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon; an empty address skips this and returns "".
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return DEFAULT_MAC;
    }
}
