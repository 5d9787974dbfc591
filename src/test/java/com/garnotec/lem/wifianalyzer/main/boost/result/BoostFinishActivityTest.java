/*
 * Opens the boost result screen with a count of 3 and checks its message and the single banner ad
 * in its ad frame. It also checks that the toolbar's menu_dialect item opens WifiDetectActivity
 * and closes this screen.
 */
package com.garnotec.lem.wifianalyzer.main.boost.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.main.detect.WifiDetectActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostFinishActivityTest {

    @Test
    public void showsReducedCountBannerAndMenuOpensDetection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoostFinishActivity.class)
                .putExtra("EXTRA_BOOST_APP_COUNT", 3);
        BoostFinishActivity activity = Robolectric.buildActivity(BoostFinishActivity.class, intent).setup().get();
        // Runs work the screen posted while starting, before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The count is expected as the string "3" filled into the message resource.
        assertEquals(activity.getString(R.string.boost_finish_reduced_apps, "3"), activity.tvBoostResult.getText().toString());
        assertEquals(1, activity.flAd.getChildCount());
        assertTrue(activity.flAd.getChildAt(0) instanceof AdView);

        // true means a handler took the item.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.menu_dialect, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiDetectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
