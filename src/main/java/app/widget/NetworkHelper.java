/*
 * Reads Wi-Fi details through the system WifiManager and asks a host for its NetBIOS name over
 * UDP. getNetbiosName sends the fixed request to port 137 and waits NETBIOS_TIMEOUT milliseconds
 * for one reply. It then parses the name table at fixed offsets; any failure, including the
 * timeout, is logged and gives null.
 */
package app.widget;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NetworkHelper {
    public static final int NETBIOS_PORT = 137;
    public static final int NETBIOS_TIMEOUT = 500;

    /**
     * NetBIOS node status request (RFC 1002 4.2.17): one question for the name "*", type NBSTAT,
     * class IN.
     */
    public static final byte[] NODE_STATUS_REQUEST = {
            0x12, 0x34, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x20, 'C', 'K', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A',
            'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 'A', 0x00,
            0x00, 0x21, 0x00, 0x01};

    public WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns the gateway as the int that DhcpInfo holds, not as dotted text; callers convert it.
     */
    public int getGatewayAddress(Context context) {
        return getWifiManager(context).getDhcpInfo().gateway;
    }

    public WifiInfo getNetworkInfo(Context context) {
        return getWifiManager(context).getConnectionInfo();
    }

    /**
     * Asks the host at ip for its NetBIOS names and returns the first unique one, or null when
     * none answers in time.
     */
    public String getNetbiosName(String ip) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // Without a timeout, receive would block for good on a silent host; with one, a
            // SocketTimeoutException lands in the catch below.
            socket.setSoTimeout(NETBIOS_TIMEOUT);
            InetAddress address = InetAddress.getByName(ip);
            socket.send(new DatagramPacket(NODE_STATUS_REQUEST, NODE_STATUS_REQUEST.length, address, NETBIOS_PORT));
            byte[] buffer = new byte[1024];
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            // Header (12), the name "*" (34), type, class, TTL and data length (10), then the
            // number of names and 18 bytes a name: 15 characters, suffix, flags.
            int count = buffer[56] & 0xff;
            // The length check skips names the datagram doesn't hold. For example, a 90-byte reply
            // with count 3 reads only the first name, since 57 + 18 = 75 fits but 93 does not.
            for (int i = 0; i < count && 57 + i * 18 + 18 <= response.getLength(); i++) {
                int offset = 57 + i * 18;
                // The high bit of a name's first flags byte marks a group name. The first name
                // without that bit is returned, with the spaces that pad it to 15 characters
                // trimmed.
                boolean group = (buffer[offset + 16] & 0x80) != 0;
                if (!group) {
                    return new String(buffer, offset, 15, "US-ASCII").trim();
                }
            }
        } catch (Exception e) {
            Logger.d("no NetBIOS name for " + ip + ": " + e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return null;
    }
}
