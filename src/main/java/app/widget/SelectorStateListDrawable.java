/*
 * Chooses which child drawable to show from the current drawable state. SelectorState keeps a
 * stateSets array parallel to the container's children, and addStateSet fills it. onStateChange
 * searches that array in insertion order and selects the first matching child, falling back to the
 * wildcard entry when none match. Several drawables can share one constant state. mutate gives
 * this drawable its own copy of the state-set arrays, and newDrawable builds a fresh drawable from
 * the shared state.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

public class SelectorStateListDrawable extends DrawableContainer {

    public SelectorState state;

    public boolean mutated;

    public SelectorStateListDrawable(SelectorState state) {
        // With null, no constant state is set here, and the state field stays null until
        // setConstantState is called.
        if (state != null) {
            setConstantState(state);
        }
    }

    public SelectorStateListDrawable(SelectorState state, Resources res) {

        // The new state is built from the given one and shares its stateSets array. The current
        // state is then applied so a child is selected right away.
        final SelectorState newState = new SelectorState(state, this, res);
        setConstantState(newState);
        onStateChange(getState());
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        super.applyTheme(t);

        // The child selection is recomputed after the theme has been applied.
        onStateChange(getState());
    }

    @Override
    public Drawable mutate() {
        // The state-set arrays are cloned only when super.mutate returns this drawable. The flag
        // stops later calls from cloning them again.
        if (!mutated && super.mutate() == this) {
            state.mutate();

            mutated = true;
        }

        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        final boolean changed = super.onStateChange(stateSet);
        final int idx = state.indexOfStateSet(stateSet);
        // selectDrawable is evaluated before changed, so the selection always runs. If no child
        // matches, the first wildcard match is used, and -1 is passed when that search also fails.
        // The result is true if either the superclass or the selection reported a change.
        return selectDrawable(idx < 0 ? state.indexOfStateSet(StateSet.WILD_CARD) : idx) || changed;
    }

    // Creates a new state sharing the current state-set mapping.
    @Override
    public SelectorState cloneConstantState() {
        return new SelectorState(state, this, null);
    }

    @Override
    public void setConstantState(DrawableContainer.DrawableContainerState state) {
        super.setConstantState(state);

        // Only a SelectorState is cached in the state field; any other state type leaves the
        // previous value in place.
        if (state instanceof SelectorState) {
            this.state = (SelectorState) state;
        }
    }

    public int[] extractStateSet(AttributeSet attrs) {
        int numAttrs = attrs.getAttributeCount();
        int[] states = new int[numAttrs];
        int i = 0;

        for (int j = 0; j < numAttrs; j++) {
            final int stateResId = attrs.getAttributeNameResource(j);
            // A zero resource, id and drawable describe the item itself rather than a state, so
            // they are skipped.
            if ((stateResId != 0) && (stateResId != android.R.attr.id) &&
                    (stateResId != android.R.attr.drawable)) {
                final boolean stateValue = attrs.getAttributeBooleanValue(j, false);
                // A true attribute stores its id and a false one stores the negated id, the
                // StateSet convention for required and excluded states. For example, pressed=true
                // and enabled=false give {pressed, -enabled}.
                states[i++] = stateValue ? stateResId : -stateResId;
            }
        }

        // The array was sized for every attribute, and trimming keeps only the i entries written.
        states = StateSet.trimStateSet(states, i);
        return states;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public static class SelectorState extends DrawableContainer.DrawableContainerState {
        public int[][] stateSets;

        public SelectorState(SelectorState orig,
                             SelectorStateListDrawable owner, Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                // Copies share the same arrays until mutate clones them.
                stateSets = orig.stateSets;

            } else {
                // The array is sized to the container's capacity so that indexes returned by
                // addChild fit.
                stateSets = new int[getCapacity()][];
            }
        }

        @Override
        public void growArray(int oldCapacity, int newCapacity) {
            super.growArray(oldCapacity, newCapacity);

            final int[][] ns = new int[newCapacity][];
            // Keeps stateSets as long as the grown children array, so addStateSet can store at the
            // new child's index.
            System.arraycopy(stateSets, 0, ns, 0, oldCapacity);
            stateSets = ns;
        }

        /**
         * Add a new stateSet -> drawable mapping.
         *
         * @param stateSet The state specification.
         * @param drawable The drawable to use.
         * @return The index of the newly-added child.
         */
        public int addStateSet(int[] stateSet, Drawable drawable) {
            final int pos = addChild(drawable);
            stateSets[pos] = stateSet;
            return pos;
        }


        @Override
        public Drawable newDrawable() {
            return new SelectorStateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new SelectorStateListDrawable(this, res);
        }

        /**
         * Returns the index of the child drawable with the given
         * <var>stateSet</var> or -1 if the stateSet is not mapped.
         *
         * @param stateSet An array of int drawable state attributes.
         * @return The index of the drawable mapped to the
         * <var>stateSet</var> or -1.
         */
        public int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            // Only the first getChildCount entries are searched, and the first match in order of
            // addition wins.
            final int N = getChildCount();
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Clones the current mapping of drawable state-sets.
         */
        @Override
        public void mutate() {
            final int[][] clonedStateSets = new int[stateSets.length][];
            for (int i = stateSets.length - 1; i >= 0; --i) {
                // Each inner array is cloned as well, so later edits here don't reach drawables
                // still sharing the old arrays.
                clonedStateSets[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }
            stateSets = clonedStateSets;
        }
    }
}
