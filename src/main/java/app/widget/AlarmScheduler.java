/*
 * Builds activity-opening PendingIntents for two prompts and registers them with AlarmManager as
 * wake-up alarms. Each alarm starts at the next occurrence of a given clock time and repeats at a
 * fixed interval. The task methods only build the intents; nothing fires until scheduleDaily is
 * called with one of them.
 */
package app.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garnotec.lem.wifianalyzer.app.MyApplication;
import com.garnotec.lem.wifianalyzer.main.notify.BoostNotifyActivity;
import com.garnotec.lem.wifianalyzer.main.notify.ScanDeviceNotifyActivity;

import java.util.Calendar;

/**
 * The app's daily prompts: repeating AlarmManager alarms that open a prompt screen.
 */
public class AlarmScheduler {

    /** Sets a repeating alarm at the next hour:minute, then every intervalMillis. */
    public static void scheduleDaily(int hour, int minute, long intervalMillis, PendingIntent task) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time today that has already passed, or is exactly now, moves to tomorrow: at 09:30
        // with hour 8 the first alarm is tomorrow 08:00, while with hour 22 it is today 22:00.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) MyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP measures wall-clock time and wakes the device when the alarm fires.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, task);
    }

    /** The morning prompt: the boost offer. */
    public static PendingIntent getMorningTask() {
        return getActivityTask(1, BoostNotifyActivity.class);
    }

    /** The evening prompt: the device scan offer. */
    public static PendingIntent getEveningTask() {
        return getActivityTask(2, ScanDeviceNotifyActivity.class);
    }

    public static PendingIntent getActivityTask(int requestCode, Class<?> activity) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, activity);
        // The activity is started from the application context rather than an activity, so it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
