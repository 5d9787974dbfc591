/*
 * Supplies a LinearLayoutManager whose smooth scrolls run at a speed set through the public
 * scrollSpeed field. Each smoothScrollToPosition call builds a fresh LinearSmoothScroller, which
 * reads that field when it works out its timing.
 */
package com.garnotec.lem.wifianalyzer.util;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    public float scrollSpeed;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Result is milliseconds per physical pixel, so scrollSpeed counts per
                // density-independent pixel: scrollSpeed 0.5 on a density 2.0 screen gives 0.25,
                // and larger values scroll slower.
                return scrollSpeed / displayMetrics.density;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }
}
