/*
 * Result types for HostScanner's ARP scan.
 */
package app.widget;

/**
 * Hosts found by HostScanner.
 */
public class HostScanResult {

    /**
     * One complete entry of the ARP table.
     */
    public static class HostInfo {
        /**
         * Both strings are kept exactly as the ARP table writes them.
         */
        public String ipAddress;
        public String hwAddress;

        public HostInfo(String ipAddress, String hwAddress) {
            this.ipAddress = ipAddress;
            this.hwAddress = hwAddress;
        }
    }
}
