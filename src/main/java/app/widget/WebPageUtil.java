/*
 * Starts WebDetailActivity with the title, URL and progress flag as extras; the keys TITLE,
 * LOAD_URL and SHOW_PROGRESS must match what that activity reads.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import com.garnotec.lem.wifianalyzer.main.common.WebDetailActivity;

public class WebPageUtil {
    /** Opens url in the app's web page screen under title. */
    public static void open(Context context, String title, String url, boolean showProgress) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("LOAD_URL", url);
        intent.putExtra("SHOW_PROGRESS", showProgress);
        context.startActivity(intent);
    }
}
