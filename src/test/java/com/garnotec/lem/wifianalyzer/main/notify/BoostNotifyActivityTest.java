/*
 * Drives the boost prompt in Robolectric. Each test builds and sets up the prompt, clicks one of
 * its two buttons, drains the main looper, and then reads the intents the activity started through
 * its shadow. The boost button must start two screens and finish the prompt. Cancel must start
 * nothing and still finish it. TestClicks.enable runs before every test, ahead of any click.
 */
package com.garnotec.lem.wifianalyzer.main.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnotec.lem.wifianalyzer.main.boost.BoostActivity;
import com.garnotec.lem.wifianalyzer.main.mainpage.MainActivity;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BoostNotifyActivityTest {
    @Before
    public void enableClicks() throws Exception {
        TestClicks.enable();
    }


    @Test
    public void boostOpensTheBoostScreenOverTheMainScreen() {
        BoostNotifyActivity prompt = Robolectric.buildActivity(BoostNotifyActivity.class).setup().get();
        prompt.mBtnBoost.performClick();
        // Idling runs whatever the click posted to the main thread before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(prompt);
        // Robolectric hands the started intents back last first: the boost screen, then the main screen below it.
        assertEquals(BoostActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // isFinishing is already true once finish() has been called, though the activity is not
        // yet destroyed.
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void cancelOnlyClosesThePrompt() {
        BoostNotifyActivity prompt = Robolectric.buildActivity(BoostNotifyActivity.class).setup().get();
        prompt.mBtnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity gives null when no intent was started, so null here means cancel
        // opened no screen.
        assertNull(shadowOf(prompt).getNextStartedActivity());
        assertTrue(prompt.isFinishing());
    }
}
