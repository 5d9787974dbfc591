/*
 * Drives SelectorStateListDrawable with a two-entry state, pressed then wildcard, whose children
 * count their draws. It checks which child draws for a given state. It also checks that mutate
 * gives one drawable a private copy while another keeps the shared state object.
 */
package app.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectorStateListDrawableTest {

    private static final int[] PRESSED = {android.R.attr.state_pressed};

    /** A child that counts its draws (no constant state, so copies of the state share it). */
    static class Child extends Drawable {
        int draws;

        @Override
        public void draw(Canvas canvas) {
            draws++;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    private final Child pressed = new Child();
    private final Child other = new Child();

    /**
     * The wildcard matches every state, so it goes after the pressed entry as the fallback.
     */
    private SelectorStateListDrawable.SelectorState state() {
        SelectorStateListDrawable.SelectorState state = new SelectorStateListDrawable.SelectorState(null, null, null);
        state.addStateSet(PRESSED, pressed);
        state.addStateSet(StateSet.WILD_CARD, other);
        return state;
    }

    @Test
    public void drawsTheChildMatchingTheStateElseTheWildcardOne() {
        SelectorStateListDrawable drawable = new SelectorStateListDrawable(state(), null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // Pressed plus enabled contains state_pressed and picks the pressed child. Enabled alone
        // falls through to the wildcard.
        drawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        drawable.draw(canvas);
        drawable.setState(new int[]{android.R.attr.state_enabled});
        drawable.draw(canvas);

        // One draw each: every draw went to exactly its matching child.
        assertEquals(1, pressed.draws);
        assertEquals(1, other.draws);
    }

    @Test
    public void mutateLeavesTheSharedStateAlone() {
        SelectorStateListDrawable.SelectorState shared = state();
        // Both drawables start on the same state object.
        SelectorStateListDrawable first = new SelectorStateListDrawable(shared);
        SelectorStateListDrawable second = new SelectorStateListDrawable(shared);

        // mutate moves first onto a copy of the state.
        first.mutate();
        // This writes into the copy's first state set in place. The write would reach shared if
        // the arrays were not copied too.
        first.state.stateSets[0][0] = android.R.attr.state_focused;

        assertNotSame(shared, first.state);
        assertSame(shared, second.state);
        assertArrayEquals(PRESSED, shared.stateSets[0]);
    }
}
