/*
 * Tests three custom views by building them with Robolectric attribute sets, laying them out by
 * hand, and drawing into a 100x100 bitmap canvas. Their fields are read after each draw.
 * BreatheView must report one max then one min and finish. RippleView must keep its first ripple
 * between the minimum and the half-width maximum and fade the second by its radius. WifiSignalView
 * must clamp its value and pick the arc colour from it.
 */
package com.garnotec.lem.wifianalyzer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.garnotec.lem.wifianalyzer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * The activity is only built, never set up; it serves as the views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

    @Test
    public void breatheViewStopsAtTheThinEndAfterOnePeak() {
        BreatheView view = new BreatheView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.breatheColor, "#ff0000")
                .addAttribute(R.attr.breatheStep, "2")
                .build());
        // The hex colour and the step are read from the attributes in the constructor.
        assertEquals(Color.RED, view.strokeColor);
        assertEquals(2, view.step);

        List<String> events = new ArrayList<>();
        view.setStopListener(new BreatheView.StopListener() {
            @Override
            public void onMaxReached() {
                events.add("max");
            }

            @Override
            public void onMinReached() {
                events.add("min");
            }
        });
        // Layout gives the view its 20x20 size before any drawing.
        view.layout(0, 0, 20, 20);
        // Asks the view to stop at its next end; the events show that comes after one max and then
        // one min.
        view.setWaitStop(true);
        // Each draw moves the animation on; the 200 cap ends the loop if finished is never set.
        for (int i = 0; i < 200 && !view.finished; i++) {
            view.draw(canvas);
        }

        assertTrue(view.finished);
        assertEquals(Arrays.asList("max", "min"), events);
        // The stroke width is below zero when the view finishes, past the thin end.
        assertTrue(view.strokeWidth < 0);
    }

    @Test
    public void rippleViewReadsItsAttributesAndKeepsTheRipplesBetweenMinAndMax() {
        RippleView view = new RippleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rippleExpandSpeed, "3.5")
                .addAttribute(R.attr.rippleFillColor, "#00ff00")
                .addAttribute(R.attr.rippleMinRadius, "10px")
                .build());
        assertEquals(3.5f, view.rippleSpeed, 0f);
        assertEquals(Color.GREEN, view.rippleColor);
        assertEquals(10f, view.minRadius, 0f);

        view.layout(0, 0, 100, 100);
        // maxRadius is half of the 100 px width, and spacing is 20, half the 10 to 50 range.
        assertEquals(50f, view.maxRadius, 0f);
        assertEquals(20f, view.spacing, 0f);
        float largest = 0;
        for (int i = 0; i < 100; i++) {
            view.draw(canvas);
            assertTrue(view.circle1Radius >= 10f && view.circle1Radius <= 50f);
            largest = Math.max(largest, view.circle1Radius);
        }
        // Over 100 frames the first ripple must pass 40, so it really grows and does not stay at
        // the minimum.
        assertTrue(largest > 40f);

        // the first ripple just reset, the second part-grown: the second fades by its own radius
        view.state = 1;
        view.circle1Radius = 10f;
        view.circle2Radius = 20f;
        view.draw(canvas);
        // grown to 23.5 of 10..50: 255 * (1 - 13.5 / 40)
        assertEquals(168, view.paint.getAlpha());
    }

    @Test
    public void wifiSignalViewClampsTheValueAndColoursTheArcByIt() {
        WifiSignalView view = new WifiSignalView(activity, Robolectric.buildAttributeSet().build());
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The width comes out as 200 under an AT_MOST 100 spec, while the height takes the exact
        // 400.
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(400, view.getMeasuredHeight());
        view.layout(0, 0, 400, 400);

        // Each row is the input, the value expected back, and the arc colour. -200 clamps up to
        // -120 and 5 clamps down to -1; -70 takes the middle colour and -40 the high one.
        int[][] cases = {{-200, -120, view.colorLow}, {-70, -70, view.colorMid},
                {-40, -40, view.colorHigh}, {5, -1, view.colorHigh}};
        for (int[] c : cases) {
            view.setProgressValue(c[0]);
            // The paint colour is read only after a draw, which sets it for the current value.
            view.draw(canvas);
            assertEquals(c[1], view.getProgressValue());
            assertEquals(c[2], view.progressPaint.getColor());
        }
    }
}
