/*
 * Stands in for one device start-up. It installs a package that requests INTERNET, creates and
 * starts the service the application queued, and launches the launcher activity. It then steps the
 * main looper until that screen starts another activity, builds that one and prints five of its
 * views. The service is running before any screen opens and is destroyed at the end. Each
 * Class.forName lookup takes the component named in an intent, so the test follows whatever
 * classes the app chooses.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garnotec.lem.wifianalyzer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: `mvn -q test -Dtest=StartApp`. Robolectric creates
 * MyApplication; this class plays the device's part (launcher, activity and service start, the
 * clock) and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device has another app that uses the Internet, so the traffic service has apps to list.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        // installPackage makes the fake package manager report this package to anything that lists
        // installed apps.
        shadowOf(app.getPackageManager()).installPackage(browser);

        // The service MyApplication asked for.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(serviceIntent.getComponent().getClassName()).asSubclass(Service.class), serviceIntent);
        // Flags 0 and start id 1, as for a first start.
        service.create().startCommand(0, 1);

        // The launcher's tap on the app icon, then the splash until it hands over to the next screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Launched " + screen.getClass().getSimpleName());
        Intent next = null;
        // At most 100 steps of 100 ms, which is ten seconds of looper time. If the splash never
        // starts another activity, next stays null and the build below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Opened " + main.getClass().getSimpleName());

        // Let the traffic service take its second sample (every 3 s).
        for (int i = 0; i < 35; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + main.getTitle());
        print(main, "Wi-Fi", R.id.tv_wifi_name);
        print(main, "Not connected", R.id.tvWifiNotConnect);
        print(main, "Wi-Fi button", R.id.tvOpenWifi);
        print(main, "Upload", R.id.tvUpRate);
        print(main, "Download", R.id.tvDownRate);
        service.destroy();
    }

    private static void print(Activity screen, String label, int id) {
        TextView view = screen.findViewById(id);
        // isShown is false when the view or any ancestor is not visible, so the suffix marks text
        // the user could not see.
        System.out.println(label + ": " + view.getText() + (view.isShown() ? "" : " (hidden)"));
    }
}
