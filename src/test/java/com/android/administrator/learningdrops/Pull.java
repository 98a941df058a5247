package com.android.administrator.learningdrops;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drags a refresh layout's content as a finger would: up at the end of its list asks for the next page.
 */
public class Pull {

    /** Scrolls the list in the layout to its end and drags it up by half the layout's height. */
    public static void up(ViewGroup refreshLayout) {
        RecyclerView list = (RecyclerView) refreshLayout.getChildAt(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = refreshLayout.getWidth() / 2f;
        float from = refreshLayout.getHeight() * 3 / 4f;
        float to = refreshLayout.getHeight() / 4f;
        long time = SystemClock.uptimeMillis();
        touch(refreshLayout, time, MotionEvent.ACTION_DOWN, x, from);
        touch(refreshLayout, time, MotionEvent.ACTION_MOVE, x, from - 30);
        touch(refreshLayout, time, MotionEvent.ACTION_MOVE, x, to);
        touch(refreshLayout, time, MotionEvent.ACTION_UP, x, to);
    }

    private static void touch(ViewGroup view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
