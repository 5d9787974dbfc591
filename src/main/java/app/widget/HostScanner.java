/*
 * Reads the kernel ARP table and returns HostInfo objects in table order. An entry is kept when it
 * is complete, its first three octets match this device's address, and its hardware address is not
 * this device's. Nothing is probed on the network, so only hosts the kernel has already resolved
 * appear.
 */
package app.widget;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the hosts of this device's /24 that the kernel's ARP table knows.
 */
public class HostScanner {
    public static File arpTable = new File("/proc/net/arp");

    /** ATF_COM: the entry's hardware address is known. */
    public static final int FLAG_COMPLETE = 0x2;

    public Scheduler getScheduler() {
        // scan does not apply this scheduler itself; callers choose where the read runs.
        return Schedulers.io();
    }

    /**
     * Emits one list: the complete ARP entries on the /24 of ipAddress (Android's little-endian
     * int), without this device's own MAC address.
     */
    public Flowable<List<HostScanResult.HostInfo>> scan(final int ipAddress, Context context) {
        // The file is read only once the Flowable is subscribed, on the subscribing thread unless
        // a scheduler is applied; it emits one list and completes.
        return Flowable.fromCallable(new Callable<List<HostScanResult.HostInfo>>() {
            @Override
            public List<HostScanResult.HostInfo> call() throws Exception {
                byte[] own = InetAddressUtils.toInetAddress(ipAddress).getAddress();
                String ownMac = MacAddressProvider.getMacAddress();
                List<HostScanResult.HostInfo> hosts = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new FileReader(arpTable));
                try {
                    // The first line holds the column titles:
                    // IP address, HW type, Flags, HW address, Mask, Device.
                    reader.readLine();
                    for (String line; (line = reader.readLine()) != null; ) {
                        // Columns are separated by runs of spaces, so splitting on whitespace
                        // yields IP, HW type, flags, HW address and the remaining columns.
                        String[] fields = line.trim().split("\\s+");
                        // Integer.decode reads the hex flag text: 0x2 gives 2, and 2 & 2 keeps the
                        // entry, while 0x0 drops it. A null ownMac never equals a field, so no
                        // entry is dropped for it.
                        if (fields.length < 4 || (Integer.decode(fields[2]) & FLAG_COMPLETE) == 0
                                || fields[3].equalsIgnoreCase(ownMac)) {
                            continue;
                        }
                        // The field is a numeric literal, so getByName parses it without a name
                        // lookup.
                        byte[] host = InetAddress.getByName(fields[0]).getAddress();
                        if (host[0] == own[0] && host[1] == own[1] && host[2] == own[2]) {
                            hosts.add(new HostScanResult.HostInfo(fields[0], fields[3]));
                        }
                    }
                } finally {
                    reader.close();
                }
                return hosts;
            }
        });
    }
}
