package com.garnotec.lem.wifianalyzer.main.signal;

import com.garnotec.lem.wifianalyzer.R;

public class SignalGradeInterface {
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
