/*
 * Provides a LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with its
 * own fixed time per pixel in place of the scroller's default timing. The two constructors only
 * forward to LinearLayoutManager.
 */
package com.garnotec.lem.wifianalyzer.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // RecyclerView.SmoothScroller's computation asks the attached layout
                        // manager, as ScrollSpeedLinearLayoutManger does directly.
                        return super.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel scale inversely with screen dpi, so one inch
                        // always takes 125 ms. At 160 dpi each pixel takes 125 / 160 = 0.78125 ms,
                        // so a 1000-pixel run lasts about 781 ms.
                        return 125f / displayMetrics.densityDpi;
                    }
                };

        // The target is set before startSmoothScroll because starting the scroller reads that
        // position.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
