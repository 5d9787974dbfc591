/*
 * Draws exactly one child at a time. selectDrawable picks a child from containerState and pushes
 * the container's alpha, color filter, state and bounds onto it. After that, drawing, bounds,
 * state changes and intrinsic size go straight to that child. Children belong to the shared state,
 * so a newly selected one may still carry another owner's settings until they are applied again
 * here.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that draws, sizes and takes state through one selected child; the children live in
 * a DrawableContainerState that drawables made from it share until mutate.
 */
public class DrawableContainer extends Drawable {

    public DrawableContainerState containerState;

    /**
     * Null when nothing is selected; every forwarding method then falls back to a default.
     */
    public Drawable currDrawable;

    /**
     * -1 means no selection.
     */
    public int curIndex = -1;

    // -1 while no alpha was set, so the children keep their own.
    public int alpha = -1;

    /**
     * Null means none was set, and it is then not applied to newly selected children.
     */
    public ColorFilter colorFilter;

    /**
     * Set once mutate has run, so later calls return at once.
     */
    public boolean mutated;

    @Override
    public void draw(Canvas canvas) {
        if (currDrawable != null) {
            currDrawable.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (currDrawable != null) {
            currDrawable.setBounds(bounds);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Returns whether the child's look changed, which tells the framework to redraw; false
        // with no child.
        return currDrawable != null && currDrawable.setState(state);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells layouts there is no intrinsic size.
        return currDrawable != null ? currDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return currDrawable != null ? currDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Stored as well as forwarded, so a child selected later gets the same alpha.
        if (currDrawable != null) {
            currDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (currDrawable != null) {
            currDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no child nothing is drawn, so the drawable reports itself transparent.
        return currDrawable != null ? currDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    /**
     * Shows the child at index, or nothing when index is out of range. Returns whether the
     * selection changed.
     */
    public boolean selectDrawable(int index) {
        // Reselecting the current index does nothing and returns false, which also covers -1 while
        // nothing is selected.
        if (index == curIndex) {
            return false;
        }
        // A negative index or one at or past childCount clears the selection rather than throwing.
        if (index >= 0 && index < containerState.getChildCount()) {
            final Drawable d = containerState.getChild(index);
            currDrawable = d;
            curIndex = index;
            if (alpha >= 0) {
                d.setAlpha(alpha);
            }
            if (colorFilter != null) {
                d.setColorFilter(colorFilter);
            }
            // State and bounds are copied because a shared child may have been set up by another
            // container.
            d.setState(getState());
            d.setBounds(getBounds());
        } else {
            currDrawable = null;
            curIndex = -1;
        }
        // Requests a redraw both for a new child and for a cleared selection.
        invalidateSelf();
        return true;
    }

    @Override
    public ConstantState getConstantState() {
        // Further drawables come from this state's newDrawable, which a subclass supplies.
        return containerState;
    }

    @Override
    public Drawable mutate() {
        // Moves this drawable onto its own copy of the state, so changes no longer reach the
        // drawables sharing the old one.
        if (!mutated && super.mutate() == this) {
            final DrawableContainerState clone = cloneConstantState();
            clone.mutate();
            setConstantState(clone);
            mutated = true;
        }
        return this;
    }

    public DrawableContainerState cloneConstantState() {
        return containerState;
    }

    public void setConstantState(DrawableContainerState state) {
        containerState = state;
        // The state may hold other child objects: show the one at the current index.
        if (curIndex >= 0) {
            final int index = curIndex;
            // Reset first, since selectDrawable ignores a request for the index that is already
            // current.
            curIndex = -1;
            selectDrawable(index);
        }
    }

    public abstract static class DrawableContainerState extends ConstantState {
        /**
         * Slots below childCount hold children; the rest of the array is spare capacity and null.
         */
        public Drawable[] children;

        public int childCount;

        public DrawableContainerState(DrawableContainerState orig, DrawableContainer owner,
                                      Resources res) {
            if (orig != null) {
                // A copy gets new child objects from the children's own constant states.
                children = new Drawable[orig.children.length];
                // The copy keeps the original's array length and child count.
                childCount = orig.childCount;
                for (int i = 0; i < childCount; i++) {
                    final ConstantState cs = orig.children[i].getConstantState();
                    // A child without a constant state is shared by both copies rather than
                    // duplicated.
                    children[i] = cs != null ? cs.newDrawable(res) : orig.children[i];
                }
            } else {
                // Room for ten children before the first growth.
                children = new Drawable[10];
            }
        }

        @Override
        public int getChangingConfigurations() {
            int changing = 0;
            for (int i = 0; i < childCount; i++) {
                // The union of all children's configuration dependencies, so a change that affects
                // any child counts for the whole drawable.
                changing |= children[i].getChangingConfigurations();
            }
            return changing;
        }

        public int getCapacity() {
            return children.length;
        }

        public int getChildCount() {
            return childCount;
        }

        public Drawable getChild(int index) {
            // No range check: an index between childCount and the capacity gives null, and one
            // past the capacity throws.
            return children[index];
        }

        public int addChild(Drawable dr) {
            final int pos = childCount;
            if (pos >= children.length) {
                // Grows by ten slots: adding an eleventh child to a full ten-slot array copies it
                // into a twenty-slot array and returns position 10.
                growArray(pos, pos + 10);
            }
            children[pos] = dr;
            childCount++;
            return pos;
        }

        public void growArray(int oldCapacity, int newCapacity) {
            final Drawable[] newChildren = new Drawable[newCapacity];
            // Only the old slots are copied, and the new ones start null.
            System.arraycopy(children, 0, newChildren, 0, oldCapacity);
            children = newChildren;
        }

        public void mutate() {
            for (int i = 0; i < childCount; i++) {
                // Each child is mutated in place, so its settings stop being shared with other
                // drawables.
                children[i].mutate();
            }
        }
    }
}
