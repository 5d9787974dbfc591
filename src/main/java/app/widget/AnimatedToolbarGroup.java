/*
 * Base ViewGroup for bar-style containers; subclasses supply setContentHeight and their own
 * measure and layout. It picks a popup context themed by actionBarPopupTheme when the theme names
 * one, reloads the bar height from actionBarStyle on each configuration change, and claims all
 * touch and hover events. Visibility can be faded through animateVisibility: the shared
 * VisibilityListener stores the running animator in the animator field and the wanted visibility,
 * makes the view VISIBLE when the fade starts and applies the target when it ends. measureChild,
 * layoutChild and offsetPosition place children one after another along a row, left to right or,
 * with reverse, right to left.
 */
package app.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class AnimatedToolbarGroup extends ViewGroup {
    public ActionMenuView menuView;
    public final Context popupContext;
    public MenuPresenter menuPresenter;
    public int contentHeight;

    /**
     * Set through VisibilityListener.setup and cleared only when a fade ends without being
     * canceled; while non-null, getAnimatedVisibility reports the fade's target instead of the
     * current visibility.
     */
    public ViewPropertyAnimatorCompat animator;
    /**
     * True after super declined an ACTION_DOWN, which makes onTouchEvent skip super for the rest
     * of that gesture; cleared on the next DOWN, UP or CANCEL.
     */
    public boolean touchHandled;
    public boolean hoverHandled;

    /**
     * One listener shared by every fade; each animateVisibility call points it at the new animator
     * and target.
     */
    public final VisibilityListener visibilityListener = new VisibilityListener();

    public AnimatedToolbarGroup(Context context) {
        this(context, null);
    }

    public AnimatedToolbarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedToolbarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedValue outValue = new TypedValue();
        // A theme attribute that resolves but carries no resource id leaves popups on the view's
        // own context.
        if (context.getTheme()
                .resolveAttribute(R.attr.actionBarPopupTheme, outValue, true)
                && outValue.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            popupContext = context;
        }
    }

    public int getAnimatedVisibility() {
        // During a fade-out to GONE this already returns GONE while getVisibility still returns
        // VISIBLE.
        return animator != null ? visibilityListener.targetVisibility : getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When the style gives no height, the subclass receives 0.
        final TypedArray a = getContext().obtainStyledAttributes(null, R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);
        setContentHeight(a.getLayoutDimension(R.styleable.ActionBar_height, 0));
        a.recycle();

        if (menuPresenter != null) {
            // appcompat's ActionMenuPresenter is package-private: its items are refreshed through
            // the public MenuPresenter call.
            menuPresenter.updateMenuView(true);
        }
    }

    // Always consumes hover events so they don't reach views behind this one.
    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverHandled = false;
        }

        if (!hoverHandled) {
            boolean handled = super.onHoverEvent(ev);
            // Only an unhandled ENTER stops later hover events of that sequence from reaching
            // super; a handled ENTER keeps passing them on.
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverHandled = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hoverHandled = false;
        }

        return true;
    }

    // Always consumes touch events so they don't reach views behind this one.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchHandled = false;
        }

        if (!touchHandled) {
            boolean handled = super.onTouchEvent(ev);
            // Later MOVE and UP events of a declined gesture bypass super, yet the method still
            // returns true for them.
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchHandled = true;
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchHandled = false;
        }

        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change cancels a running animator; setting the same value leaves it
        // running.
        if (visibility != getVisibility()) {
            if (animator != null) {
                // Cancelling sets the listener's canceled flag, so onAnimationEnd does not
                // overwrite the visibility set below.
                animator.cancel();
            }

            super.setVisibility(visibility);
        }
    }

    public ViewPropertyAnimatorCompat animateVisibility(final int visibility, long duration) {
        if (animator != null) {
            animator.cancel();
        }

        if (visibility != VISIBLE) {
            // This local shadows the field; the field itself is written inside
            // visibilityListener.setup.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(this);
            // Fades from the current alpha to 0; the view stays VISIBLE until onAnimationEnd
            // applies GONE or INVISIBLE.
            animator.alpha(0.0f);
            animator.setDuration(duration);
            animator.setListener(visibilityListener.setup(animator, visibility));

            return animator;
        } else {
            if (getVisibility() != VISIBLE) {
                // A hidden view starts from transparent so it fades in rather than appearing at
                // its old alpha; a view that is already visible fades from its current alpha.
                setAlpha(0f);
            }

            final ViewPropertyAnimatorCompat animator = ViewCompat.animate(this);
            animator.alpha(1.0f);
            animator.setDuration(duration);
            animator.setListener(visibilityListener.setup(animator, visibility));

            return animator;
        }
    }

    public abstract void setContentHeight(int height);

    public int measureChild(View child, int availableWidth, int parentHeightMeasureSpec,
                     int spacing) {
        // Returns the width left after the child and spacing, never negative: 300 available, a
        // 120-wide child and spacing 8 give 172; a 296-wide child would give -4, returned as 0.
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                parentHeightMeasureSpec);
        availableWidth -= child.getMeasuredWidth();
        availableWidth -= spacing;
        return Math.max(0, availableWidth);
    }

    public int layoutChild(View child, int start, int childTop, int parentHeight,
                    boolean reverse) {
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();
        // Centers the child below childTop: parentHeight 56 and childHeight 40 give an offset of
        // 8, and an odd gap rounds down.
        final int childTopOffset = (parentHeight - childHeight) / 2;
        // In reverse, start is the right edge: start 200 and width 50 span 150 to 200.
        final int left = reverse ? start - childWidth : start;
        final int right = reverse ? start : start + childWidth;
        final int top = childTop + childTopOffset;
        final int bottom = top + childHeight;

        child.layout(left, top, right, bottom);

        final int offset = childWidth;
        // Signed advance the caller adds to start for the next child: -50 in the reverse example,
        // 50 otherwise.
        return reverse ? -offset : offset;
    }

    public static int offsetPosition(int position, int offset, boolean reverse) {
        // position 200 and offset 8 give 192 in reverse and 208 otherwise.
        return reverse ? position - offset : position + offset;
    }

    public class VisibilityListener implements ViewPropertyAnimatorListener {
        public boolean canceled = false;

        public int targetVisibility;

        public VisibilityListener setup(ViewPropertyAnimatorCompat animator, int targetVisibility) {
            AnimatedToolbarGroup.this.animator = animator;
            this.targetVisibility = targetVisibility;
            return this;
        }

        // Animation started: make the view visible.
        @Override
        public void onAnimationStart(View view) {
            // Calls super directly so the overridden setVisibility does not cancel the animator
            // that is starting.
            AnimatedToolbarGroup.super.setVisibility(VISIBLE);
            // Reset here rather than in setup, so a flag left by a canceled fade clears once the
            // next fade actually starts.
            canceled = false;
        }

        // Animation ended: apply the target visibility unless it was canceled.
        @Override
        public void onAnimationEnd(View view) {
            if (canceled) {
                return;
            }
            // Clearing the field first makes getAnimatedVisibility fall back to getVisibility.
            animator = null;
            AnimatedToolbarGroup.super.setVisibility(targetVisibility);
        }

        // Animation canceled.
        @Override
        public void onAnimationCancel(View view) {
            // Only flags the cancel; onAnimationEnd checks this flag and leaves visibility
            // unchanged.
            canceled = true;
        }
    }
}
