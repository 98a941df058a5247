/*
 * Image view the user can drag. On move it places itself directly with layout(), clamped to the
 * cached screen size. When the finger lifts after a real drag, it writes that position into its
 * RelativeLayout margins so the next layout pass keeps it. A release within 2 pixels of the press
 * counts as a tap and goes to normal click handling. The animation listener hides or shows the
 * view when an animation ends, depending on hideOnEnd, and notifies the end listener when hiding.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.android.administrator.shawbeframe.utils.ScreenUtils;

/**
 * 自定义的可浮动的 ImageView
 */
public class FloatingImageView extends AppCompatImageView {

    /**
     * Zero means not fetched yet. The getters fill these caches on first use, so later size
     * changes such as rotation are not picked up.
     */
    private int screenWidthCache = 0;
    private int statusBarHeightCache = 0;
    private int screenHeightCache = 0;
    private boolean hideOnEnd = false;

    /**
     * Distance from the touch point to the view's left and top, captured on press so the view does
     * not jump under the finger.
     */
    int[] touchOffset = {0, 0};
    /**
     * Screen position of the press, compared on release to tell a tap from a drag.
     */
    int downX;
    int downY;
    /**
     * Last clamped position from a move, committed as margins on release.
     */
    int topMargin;
    int leftMargin;

    private OnFloatingEndListener endListener;

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When hiding, the view becomes GONE before the listener is told, and the listener
            // receives this view.
            if (hideOnEnd) {
                setVisibility(GONE);
                if (endListener != null) {
                    endListener.onFloatingEnd(FloatingImageView.this);
                }
            } else {
                setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FloatingImageView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    private int getScreenRecTopHeight() {

        // A lookup that returns zero or less is not cached and is repeated on the next call.
        if (statusBarHeightCache <= 0) {
            statusBarHeightCache = ScreenUtils.getStatusBarHeight(getContext());
        }

        return statusBarHeightCache;
    }

    private int getScreenWidth() {

        if (screenWidthCache <= 0) {
            screenWidthCache = ScreenUtils.getScreenWidth(getContext());
        }

        return screenWidthCache;
    }

    public int getScreenHeight() {
        if (screenHeightCache <= 0) {
            screenHeightCache = ScreenUtils.getScreenHeight(getContext());
        }

        return screenHeightCache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view's own coordinates shift as it moves
        // under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        boolean isProcess = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isProcess = false;
                downX = rawX;
                downY = rawY;
                // leftMargin later becomes rawX minus this local x, which matches the parent's
                // coordinates only when the parent starts at screen x 0.
                touchOffset[0] = (int) event.getX();
                // The vertical offset is rawY minus the top within the parent, so topMargin keeps
                // the view's starting top as its reference.
                touchOffset[1] = rawY - getTop();
                break;

            case MotionEvent.ACTION_MOVE:
                isProcess = false;
                leftMargin = rawX - touchOffset[0];
                topMargin = rawY - touchOffset[1];
                // Clamping keeps the view on screen. Example: screen width 1080, view width 200
                // and a left of 950 give 880.
                if (leftMargin < 0) {
                    leftMargin = 0;
                }
                if (topMargin < 0) {
                    topMargin = 0;
                }
                int screenWidth = getScreenWidth();
                int width = getWidth();
                if ((leftMargin + width) > screenWidth) {
                    leftMargin = screenWidth - width;
                }
                final int screenHeight = getScreenHeight();
                final int height = getHeight();
                if ((topMargin + height) > screenHeight) {
                    topMargin = screenHeight - height;
                }

                // layout() moves the view at once without changing its layout params, so a later
                // layout pass would put it back; the release step stores the margins to prevent
                // that.
                layout(leftMargin, topMargin, leftMargin + width, topMargin + height);
                break;

            case MotionEvent.ACTION_UP:
                // Example: a press at (100, 200) and a release at (101, 199) is a tap, so the
                // margins stay unchanged and super handles the click.
                if (Math.abs(rawX - downX) <= 2 && Math.abs(rawY - downY) <= 2) {
                    break;
                }

                // The cast requires the parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(leftMargin, topMargin, 0, 0);
                setLayoutParams(layoutParams);
                isProcess = true;
                break;

            default:
                break;
        }

        // After a drag, returning true skips super, so a drag never fires a click. Press and move
        // events still reach super.
        return isProcess || super.onTouchEvent(event);
    }

    public void setFloatingImageViewAnimationListener
            (OnFloatingEndListener onFloatingEndListener) {
        // Despite its name, this only stores the callback that the animation listener calls after
        // hiding the view.
        endListener = onFloatingEndListener;
    }

    public interface OnFloatingEndListener {
        void onFloatingEnd(View view);
    }
}
