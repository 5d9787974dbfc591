/*
 * Tests the delay screen against a fresh database for each test. startWithWebsites inserts
 * loopback websites through the dao, builds the screen and waits until its list holds them all.
 * The tests then run the ping, check each row's delay text and colour, open a website, try start
 * on an empty list, and go through the edit screen and back. waitFor mixes real sleeps with looper
 * steps, since the screen's loading and pinging finish on other threads and post back to the main
 * looper.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.dbgen.DelayTestBeanDao;
import com.garnotec.lem.wifianalyzer.main.common.WebDetailActivity;
import com.garnotec.lem.wifianalyzer.main.delaytest.list.DelayTestListOperateActivity;

import app.widget.DbManager;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Every saved website is at 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DelayTestActivityTest {
    /**
     * Writes rows straight into the same database the screen reads.
     */
    private DelayTestBeanDao dao;

    @Before
    public void setUp() throws Exception {
        TestClicks.enable();
        DbManager.instance = null; // a fresh database for each test's application
        dao = DbManager.getInstance().getDaoSession().getDelayTestBeanDao();
    }

    /** Runs the main looper's due tasks and its next frame (RecyclerView lays out on a frame). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (up to 30 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, since the work waited on finishes on other threads that looper
        // time does not move.
        long end = System.currentTimeMillis() + 30000;
        idle();
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        // One more check after the loop, so a timeout fails with this message.
        assertTrue("timed out", condition.call());
    }

    private DelayTestActivity startWithWebsites(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // A null id lets the dao assign one on insert.
            dao.insert(new DelayTestBean(null, "Loopback " + i, "http://127.0.0.1", 1));
        }
        final DelayTestActivity activity = Robolectric.buildActivity(DelayTestActivity.class).setup().get();
        // The screen loads its list asynchronously, so it may still be empty when setup returns.
        waitFor(() -> activity.websites.size() == count);
        return activity;
    }

    private static TextView rowView(DelayTestActivity activity, int position, int id) {
        // Throws if the row is not laid out, as findViewHolderForAdapterPosition then returns
        // null.
        return activity.mRvTestWebsite.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void startPingsEachSavedWebsiteAndShowsItsDelay() throws Exception {
        final DelayTestActivity activity = startWithWebsites(2);
        assertEquals(2, activity.mRvTestWebsite.getAdapter().getItemCount());

        activity.mBtnStart.performClick();
        // The button stays disabled while pings run and is re-enabled when they end, which the
        // next wait relies on.
        assertFalse(activity.mBtnStart.isEnabled());

        waitFor(activity.mBtnStart::isEnabled);
        idle(); // lays the rows out again
        int good = ContextCompat.getColor(activity, R.color.good_delay);
        for (int i = 0; i < 2; i++) {
            DelayTestBean bean = activity.websites.get(i);
            assertEquals(1, bean.getState());
            assertTrue(bean.getPingResult().isSuccess);
            TextView delay = rowView(activity, i, R.id.tv_delay_time);
            // The delay text is the ping value followed by ms; for example, 3 gives "3ms".
            assertEquals(bean.getPingResult().pingValue + "ms", delay.getText().toString());
            assertEquals(good, delay.getCurrentTextColor()); // loopback answers within 20 ms
        }

        // tapping a name opens the website in WebDetailActivity
        rowView(activity, 1, R.id.tv_website_name).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras are the name and URL of row 1 as saved.
        assertEquals("Loopback 1", next.getStringExtra("TITLE"));
        assertEquals("http://127.0.0.1", next.getStringExtra("LOAD_URL"));
    }

    @Test
    public void startWithAnEmptyListOnlyShowsTheToast() throws Exception {
        DelayTestActivity activity = startWithWebsites(0);

        activity.mBtnStart.performClick();

        // With no websites, start only shows this toast and leaves the button enabled.
        assertEquals(activity.getString(R.string.list_is_null), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mBtnStart.isEnabled());
    }

    @Test
    public void editOpensTheListForResultAndReloadsOnOk() throws Exception {
        final DelayTestActivity activity = startWithWebsites(1);

        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.miEdit, 0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DelayTestListOperateActivity.class.getName(), started.intent.getComponent().getClassName());
        // The list screen is opened for a result under request code 10.
        assertEquals(10, started.requestCode);

        // the list screen removed the website
        dao.deleteAll();
        // RESULT_OK makes the screen reload from the database, which is now empty.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);

        waitFor(() -> activity.websites.isEmpty());
        assertEquals(0, activity.mRvTestWebsite.getAdapter().getItemCount());
    }
}
