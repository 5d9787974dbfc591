/*
 * Checks and requests two grants: the fine location runtime permission and usage access. The
 * answers come back under the request codes: REQUEST_LOCATION in onRequestPermissionsResult, and
 * REQUEST_USAGE in onActivityResult once the user leaves the settings screen.
 */
package app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garnotec.lem.wifianalyzer.app.MyApplication;

public class PermissionUtils {
    public static final int REQUEST_LOCATION = 1000;
    public static final int REQUEST_USAGE = 1001;

    /** Whether the app may read Wi-Fi scan results. */
    public static boolean hasLocationPermission() {
        // Goes through the application instance, so no activity is needed; only the fine
        // permission counts, though the request asks for coarse too.
        return ContextCompat.checkSelfPermission(MyApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION);
    }

    /** Whether the user granted usage access (needed to list the apps used lately). */
    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT and MODE_IGNORED both read as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static void openPermissionSettings(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE);
    }
}
