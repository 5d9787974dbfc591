/*
 * Opens the system chooser for a plain-text share, using title both as the message subject and as
 * the chooser heading.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {
    /** Offers text to the apps that share plain text, under title. */
    public static void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
