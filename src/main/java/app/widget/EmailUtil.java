/*
 * Opens a compose screen for one address through a mailto intent.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailUtil {
    /** Opens a mail to address in an e-mail app; false when no app takes it. */
    public static boolean sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // Checking first avoids the exception startActivity throws when no activity handles the
        // intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
