/*
 * Maps a frequency in MHz to a channel number, and ScanResult's channel width constant to a label.
 */
package app.widget;

import android.net.wifi.ScanResult;

/** Channel number from a frequency, and ScanResult's channel width code as text. */
public class WifiChannelUtil {

    /** 2.4 GHz: (f - 2407) / 5, with 2484 MHz as channel 14; 5 GHz: (f - 5000) / 5. */
    public static int getChannelNum(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency < 2484) {
            // For example, 2412 gives 1 and 2437 gives 6; 2484 is handled above because it breaks
            // the 5 MHz spacing.
            return (frequency - 2407) / 5;
        }
        // For example, 5180 gives 36 and 5745 gives 149.
        return (frequency - 5000) / 5;
    }

    /** ScanResult.CHANNEL_WIDTH_* as text; an unknown code (-1 where the field is missing) gives "". */
    public static String getChannelWidth(int channelWidth) {
        switch (channelWidth) {
            case ScanResult.CHANNEL_WIDTH_20MHZ:
                return "20MHz";
            case ScanResult.CHANNEL_WIDTH_40MHZ:
                return "40MHz";
            case ScanResult.CHANNEL_WIDTH_80MHZ:
                return "80MHz";
            case ScanResult.CHANNEL_WIDTH_160MHZ:
                return "160MHz";
            case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ:
                return "80+80MHz";
            default:
                return "";
        }
    }
}
