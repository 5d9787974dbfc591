/*
 * Maps a dBm reading to one of three grades. Each grade bundles the colour, text, bar drawable and
 * icon that signal rows use, so a single getGrade call picks all four.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import com.garnotec.lem.wifianalyzer.R;

public class SignalGradeInterface {
    /**
     * The gauge's bands (WifiSignalView): share (dBm + 120) / 119 of at least 0.65 is good, at least
     * 0.3 normal, else poor. -42 dBm is good, -43 and -84 normal, -85 poor.
     */
    public static Grade getGrade(int dbm) {
        // The float cast matters: integer division would give 0 for every reading below -1 dBm, so
        // -42 would become 78 / 119 = 0 and POOR. Readings above -1 give a share over 1 and stay
        // GOOD; below -120 the share is negative and POOR.
        double share = (float) (dbm + 120) / 119;
        if (share >= 0.65) {
            return Grade.GOOD;
        } else if (share >= 0.3) {
            return Grade.NORMAL;
        }
        return Grade.POOR;
    }

    /**
     * Each grade carries the resources the signal UI needs, in constructor order: colour, description
     * text, progress-bar drawable and icon.
     */
    public enum Grade {
        GOOD(R.color.wifi_signal_good, R.string.signal_good, R.drawable.shape_progress_good, R.drawable.wifi_signal_good),
        NORMAL(R.color.wifi_signal_nomal, R.string.signal_nomal, R.drawable.shape_progress_nomal, R.drawable.wifi_signal_nomal),
        POOR(R.color.wifi_signal_poor, R.string.signal_poor, R.drawable.shape_progress_poor, R.drawable.wifi_signal_poor);

        public int colorRes;
        public int desRes;
        public int progressRes;
        public int iconRes;

        Grade(int colorRes, int desRes, int progressRes, int iconRes) {
            this.colorRes = colorRes;
            this.desRes = desRes;
            this.progressRes = progressRes;
            this.iconRes = iconRes;
        }
    }
}
