/*
 * Exercises AnimatedToolbarGroup through a bare subclass and a fixed-size child. It covers the
 * fade to GONE and its end state, the width arithmetic of measureChild, the placement and return
 * value of layoutChild in both directions, and the rule that touch and hover events are consumed.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimatedToolbarGroupTest {

    /**
     * setContentHeight only stores the value and onLayout places nothing, so every placement here
     * comes from a direct layoutChild call.
     */
    static class Bar extends AnimatedToolbarGroup {
        Bar(Context context) {
            super(context);
        }

        @Override
        public void setContentHeight(int height) {
            contentHeight = height;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }
    }

    /** A child that always measures 120 x 24. */
    static class Item extends View {
        Item(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(120, 24);
        }
    }

    @Test
    public void animateVisibilityGoneFadesOutAndEndsGone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bar bar = new Bar(activity);
        activity.setContentView(bar);

        // Target GONE over 200 ms. getAnimatedVisibility reports the target at once, before any
        // frame runs.
        bar.animateVisibility(View.GONE, 200);
        assertEquals(View.GONE, bar.getAnimatedVisibility());
        // A second of looper time runs the fade well past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(0f, bar.getAlpha(), 0f);
        assertNull(bar.animator);
    }

    @Test
    public void measureChildLeavesTheRestOfTheWidthAndLayoutChildCentresFromEitherEdge() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        Bar bar = new Bar(context);
        Item item = new Item(context);
        int height = View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY);

        // Expected as the width left after the child and the gap: 300 - 120 - 8 = 172.
        assertEquals(172, bar.measureChild(item, 300, height, 8));
        // 100 - 120 - 8 is -28, which is expected to floor at 0.
        assertEquals(0, bar.measureChild(item, 100, height, 8));

        // Forward placement: the child spans 10 to 130 and the return value is its width. It is
        // centred in the 56-pixel height, (56 - 24) / 2 = 16, so top is 16 and bottom is 40.
        assertEquals(120, bar.layoutChild(item, 10, 0, 56, false));
        assertEquals(10, item.getLeft());
        assertEquals(16, item.getTop());
        assertEquals(130, item.getRight());
        assertEquals(40, item.getBottom());

        // Reversed placement: x = 200 is the right edge, so left is 200 - 120 = 80, and the
        // negative return moves a caller's x leftwards.
        assertEquals(-120, bar.layoutChild(item, 200, 0, 56, true));
        assertEquals(80, item.getLeft());
        assertEquals(200, item.getRight());
    }

    @Test
    public void touchAndHoverAreAlwaysConsumed() {
        Bar bar = new Bar(Robolectric.buildActivity(Activity.class).get());

        // After the down event, touchHandled is expected to be set.
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(bar.touchHandled);
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0)));
        assertTrue(bar.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 1, 1, 0)));
    }
}
