/*
 * Exercises the ping screen against a real system ping process, not a mock, so results depend on
 * the host. start builds the activity with or without the address extra. pingAndWait clicks start,
 * checks the busy state, and pumps the main looper until the result is posted. The leaving test
 * checks the process itself by scanning /proc command lines for the exact ping invocation, so it
 * needs a Linux host and the activity's fixed ping arguments. All results are read straight from
 * the activity's view fields.
 */
package com.garnotec.lem.wifianalyzer.main.pingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnotec.lem.wifianalyzer.R;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Runs the system ping against 127.0.0.1 and a name that can't resolve only. */
@RunWith(RobolectricTestRunner.class)
public class PingTestActivityTest {
    @Before
    public void enableClicks() throws Exception {
        TestClicks.enable();
    }

    private PingTestActivity start(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingTestActivity.class);
        // With a null address the extra is left out, so the activity starts with an empty address
        // field.
        if (address != null) intent.putExtra("EXTRA_PING_ADDRESS", address);
        return Robolectric.buildActivity(PingTestActivity.class, intent).setup().get();
    }

    /** Clicks start and waits (up to 30 s) for the ping to end on the main thread. */
    private static void pingAndWait(PingTestActivity activity) throws InterruptedException {
        activity.btnStart.performClick();
        // These two checks run before any idle, so they read the state the click sets at once,
        // before any ping output exists.
        assertFalse(activity.btnStart.isEnabled());
        assertEquals(View.VISIBLE, activity.pbPingProgress.getVisibility());
        // The result only reaches the views when the main looper is idled. The loop therefore
        // sleeps 50 ms, then drains the looper, until start is enabled again or 30 s have passed.
        long end = System.currentTimeMillis() + 30000;
        while (!activity.btnStart.isEnabled() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout start stays disabled, so the test fails here with a message rather than on a
        // later view check.
        assertTrue("ping did not finish", activity.btnStart.isEnabled());
        assertEquals(View.GONE, activity.pbPingProgress.getVisibility());
    }

    @Test
    public void pingOfLoopbackShowsAverageAndNoLoss() throws Exception {
        PingTestActivity activity = start("http://127.0.0.1");
        // the scheme is stripped and the prefilled address turns start on
        assertEquals("127.0.0.1", activity.etPingAddress.getText().toString());
        assertTrue(activity.btnStart.isEnabled());

        pingAndWait(activity);

        // The average must be digits, two decimals and " ms", for example "0.04 ms"; the text
        // itself is the failure message.
        assertTrue(activity.tvPingAverage.getText().toString(),
                activity.tvPingAverage.getText().toString().matches("\\d+\\.\\d\\d ms"));
        assertEquals("0.0%", activity.tvPacketLoss.getText().toString());
        String log = activity.tvPingLog.getText().toString();
        // Splitting on "time=" gives one more piece than there are matches, so five reply lines
        // yield six pieces and a count of 5.
        assertEquals(5, log.split("time=").length - 1);
        assertTrue(log, log.contains("5 packets transmitted, 5 received, 0% packet loss"));
    }

    /** Whether a "ping -c 5 -w 10 127.0.0.1" runs on this machine, read from /proc. */
    private static boolean loopbackPingRuns() {
        // Entries without a readable cmdline file end up in the catch below and are skipped.
        for (File proc : new File("/proc").listFiles()) {
            try {
                String cmdline = new String(Files.readAllBytes(new File(proc, "cmdline").toPath()));
                // cmdline holds the arguments separated by NUL bytes, with a trailing NUL, hence
                // the empty last element in the join.
                if (cmdline.equals(String.join("\0", "ping", "-c", "5", "-w", "10", "127.0.0.1", ""))) return true;
            } catch (IOException notAProcess) {
                // not a process folder, or it ended while being read
            }
        }
        return false;
    }

    private static boolean waitForLoopbackPing(boolean running) throws InterruptedException {
        // Polls every 20 ms for up to 2 s, then checks once more, so the result reflects the state
        // at the deadline.
        long end = System.currentTimeMillis() + 2000;
        while (loopbackPingRuns() != running && System.currentTimeMillis() < end) Thread.sleep(20);
        return loopbackPingRuns() == running;
    }

    @Test
    public void leavingTheScreenEndsARunningPing() throws Exception {
        ActivityController<PingTestActivity> controller = Robolectric.buildActivity(PingTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PingTestActivity.class)
                        .putExtra("EXTRA_PING_ADDRESS", "127.0.0.1")).setup();
        controller.get().btnStart.performClick();
        // Waiting on the process, not the UI, proves the ping really started before the screen is
        // left.
        assertTrue("ping did not start", waitForLoopbackPing(true));

        // Pause, stop and destroy together stand for leaving the screen; one of these callbacks
        // has to end the process for the next check to pass.
        controller.pause().stop().destroy();
        // five pings take four seconds: ended well before that
        assertTrue("ping still runs", waitForLoopbackPing(false));
    }

    @Test
    public void pingOfUnresolvableNameShowsNoAverageAndFullLoss() throws Exception {
        PingTestActivity activity = start(null);
        // No extra was given, so the address is typed in after start-up.
        activity.etPingAddress.setText("nonexistent.invalid");

        pingAndWait(activity);

        assertEquals("--", activity.tvPingAverage.getText().toString());
        assertEquals("100%", activity.tvPacketLoss.getText().toString());
        // ping writes its "Name or service not known" to stderr, which PingModel does not read:
        // the output is empty, so the log shows "Error"
        assertEquals("Error", activity.tvPingLog.getText().toString());
    }

    @Test
    public void emptyAddressKeepsStartOffAndShowsTheFieldError() {
        PingTestActivity activity = start(null);
        assertFalse(activity.btnStart.isEnabled());
        activity.etPingAddress.setText("127.0.0.1");
        assertTrue(activity.btnStart.isEnabled());
        activity.etPingAddress.setText("");
        assertFalse(activity.btnStart.isEnabled());

        // Calls the click handler directly with the disabled start button, to test the handler's
        // own check of the empty address.
        activity.onViewClicked(activity.btnStart);

        assertEquals(activity.getString(R.string.ping_error_address), activity.ilPingAddress.getError().toString());
        // No ping ran: the progress stays hidden and the log stays empty.
        assertEquals(View.GONE, activity.pbPingProgress.getVisibility());
        assertEquals("", activity.tvPingLog.getText().toString());
    }
}
