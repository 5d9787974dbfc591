/*
 * Turns Android's int form of an IPv4 address into an InetAddress.
 */
package app.widget;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressUtils {

    /**
     * Android keeps an IPv4 address in an int with the first octet in the lowest byte.
     */
    public static InetAddress toInetAddress(int address) {
        // Each cast keeps the low eight bits after the shift, so 0x04030201 gives bytes 1, 2, 3,
        // 4, which is the address 1.2.3.4.
        byte[] bytes = {(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // Never thrown for four bytes.
            throw new IllegalArgumentException(e);
        }
    }
}
