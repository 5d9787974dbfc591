/*
 * Checks what the application does when Robolectric creates it. It queues WifiDataService and sets
 * two daily alarms at fixed local times, one opening each notification prompt.
 */
package com.garnotec.lem.wifianalyzer.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.garnotec.lem.wifianalyzer.main.notify.BoostNotifyActivity;
import com.garnotec.lem.wifianalyzer.main.notify.ScanDeviceNotifyActivity;
import com.garnotec.lem.wifianalyzer.service.WifiDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startStartsTheServiceAndSchedulesTheTwoDailyPrompts() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Only the first queued service is checked.
        assertEquals(WifiDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        assertAlarm(alarms, 8, 30, BoostNotifyActivity.class);
        assertAlarm(alarms, 20, 0, ScanDeviceNotifyActivity.class);
    }

    /**
     * Finds the alarm whose saved intent opens prompt and checks its hour, minute and daily
     * repeat, and that it fires within the next day. At 21:00, for example, the 20:00 alarm must
     * be set for tomorrow, 23 hours ahead.
     */
    private static void assertAlarm(List<ScheduledAlarm> alarms, int hour, int minute, Class<?> prompt) {
        for (ScheduledAlarm alarm : alarms) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(prompt.getName())) {
                Calendar time = Calendar.getInstance();
                time.setTimeInMillis(alarm.triggerAtTime);
                assertEquals(hour, time.get(Calendar.HOUR_OF_DAY));
                assertEquals(minute, time.get(Calendar.MINUTE));
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
                long untilAlarm = alarm.triggerAtTime - System.currentTimeMillis();
                // The alarm must be strictly in the future and at most one day away, so an hour
                // already past today has moved to tomorrow.
                assertEquals(true, untilAlarm > 0 && untilAlarm <= AlarmManager.INTERVAL_DAY);
                return;
            }
        }
        // Reached when no alarm targets prompt.
        throw new AssertionError("no alarm opens " + prompt.getSimpleName());
    }
}
