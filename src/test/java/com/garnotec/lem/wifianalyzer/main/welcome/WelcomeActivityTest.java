/*
 * Checks the splash screen's timed chain. Run to the end, it starts MainActivity and finishes;
 * left partway, it starts nothing. The first test advances the main looper in 100 ms steps. The
 * second pauses the choreographer so animations move one frame per runFrames step.
 */
package com.garnotec.lem.wifianalyzer.main.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garnotec.lem.wifianalyzer.main.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashChainEndsInMainActivity() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // The chain takes about 4.3 s: fade, logo turn, title, detail.
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** Moves the clock on frame by frame, as a paused choreographer runs one frame an idle. */
    private static void runFrames(long ms) {
        // One 16 ms idle per frame: 2000 ms gives 125 frames and 3000 ms gives 188.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void leavingDuringTheLogoOrTitleStepOpensNoMainActivity() {
        ShadowChoreographer.setPaused(true);
        // 2000 ms and 3000 ms fall in the logo and the title steps.
        for (long leaveAfterMs : new long[]{2000, 3000}) {
            ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            runFrames(leaveAfterMs);
            controller.pause().stop().destroy();
            // 5 s more runs past the whole chain, so any callback still live after destroy would
            // have started MainActivity by now.
            runFrames(5000);
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
    }
}
