/*
 * NestedScrollView that reports scroll changes to an optional listener and, when needScroll is
 * true, takes a mostly vertical drag away from its children. Each ACTION_MOVE adds the absolute x
 * and y steps to running totals that the last ACTION_DOWN reset. The base class keeps every other
 * decision.
 */
package com.android.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LNestedScrollview extends NestedScrollView {
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;
    private OnScrollListener scrollListener;
    private boolean needScroll = false;

    public LNestedScrollview(Context context) {
        super(context);
    }

    public LNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LNestedScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Boolean result = null;
        switch(ev.getAction()) {
            // ACTION_DOWN: reset the totals and remember where the finger landed.
            case 0:
                this.totalDx = 0.0F;
                this.totalDy = 0.0F;
                this.lastX = ev.getX();
                this.lastY = ev.getY();
                break;
            case 2:
                float x = ev.getX();
                float y = ev.getY();
                this.totalDx += Math.abs(x - this.lastX);
                this.totalDy += Math.abs(y - this.lastY);
                this.lastX = x;
                this.lastY = y;
                // While both totals are still under 4 px the gesture has no direction yet; for
                // example, totals of 3 and 2 defer to the base class.
                if (this.totalDx < 4.0F && this.totalDy < 4.0F) {
                    result = super.onInterceptTouchEvent(ev);
                } else if (this.totalDx > this.totalDy) {
                    result = super.onInterceptTouchEvent(ev);
                } else if (this.needScroll) {
                    // Vertical motion with needScroll set is claimed outright, so child views stop
                    // getting the move events.
                    result = true;
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
        }

        // A null result means the action was neither ACTION_MOVE nor handled above, so the base
        // class answers.
        return result != null ? result : super.onInterceptTouchEvent(ev);
    }

    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }

    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public void setScrollViewListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrollChanged(LNestedScrollview scrollView, int x, int y, int oldx, int oldy);
    }

}
