/*
 * A LinearLayoutManager whose smooth scrolls run through a LinearSmoothScroller at a slower,
 * density-scaled speed.
 */
package com.android.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyle){
        super(context, attrs, defStyleAttr, defStyle);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: 150 divided by density dpi, six times the 25 the
                        // stock scroller uses, so at 480 dpi each pixel takes about 0.31 ms and a
                        // 1000-pixel scroll about 312 ms.
                        return 150f/displayMetrics.densityDpi;
                    }
                };

        // The target must be set before startSmoothScroll, which uses it to find where to stop.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
