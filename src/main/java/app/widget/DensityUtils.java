/*
 * Converts dp to pixels with the display density and reads the status bar and screen heights.
 */
package app.widget;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds positive values: 10 dp at density 2.75 is 27.5, giving 28, where
        // dpToPxOffset gives 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Like dpToPx, but truncated rather than rounded. */
    public static int dpToPxOffset(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's dimension by name and returns 0 when the resource is absent.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
