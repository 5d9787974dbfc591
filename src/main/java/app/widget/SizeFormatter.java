/*
 * Prints a count below 1024 as bytes. Larger counts are divided by 1024 until below 1024 or at TB,
 * e.g. 1536 gives "1.5 KB" and 2^50 gives "1024.0 TB".
 */
package app.widget;

import java.util.Locale;

public class SizeFormatter {
    public static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /** A readable size such as "512 B" or "12.5 MB" (1024-based). */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }
}
