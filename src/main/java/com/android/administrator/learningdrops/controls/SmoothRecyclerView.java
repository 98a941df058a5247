/*
 * Each run of scrollTask posts itself again, so one call to startAutoScroll starts a loop on the
 * view's message queue. The autoScrolling flag and removeCallbacks in stopAutoScroll are the only
 * things that end that loop.
 */
package com.android.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that, while auto scroll runs, smoothly scrolls one item further every 3 s and
 * starts again from the first item after the last.
 */
public class SmoothRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000;

    /**
     * Guards startAutoScroll, so repeated calls do not queue a second copy of scrollTask, which
     * would double the scroll rate.
     */
    private boolean autoScrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 0 && getLayoutManager() instanceof LinearLayoutManager) {
                // Example: with items 0 to 2 visible in a 10-item list, next is 3. Once item 9 is
                // visible, next is 10, which is not below 10, so the list jumps back to 0.
                int next = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() + 1;
                if (next < adapter.getItemCount()) {
                    smoothScrollToPosition(next);
                } else {
                    // Jumps without animation instead of smoothly scrolling back over every item.
                    scrollToPosition(0);
                }
            }
            // Reposted even when there is no adapter, no item or another layout manager, so
            // scrolling resumes once data arrives.
            postDelayed(this, INTERVAL);
        }
    };

    public SmoothRecyclerView(Context context) {
        super(context);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAutoScroll() {
        if (!autoScrolling) {
            autoScrolling = true;
            postDelayed(scrollTask, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(scrollTask);
    }
}
