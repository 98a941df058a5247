// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), a library that no registry serves.
// Written from its callers: a container holding one content view. Pulling the content down at its top
// starts a refresh, pulling it up at its bottom starts a load-more, i() starts a refresh from code;
// each runs the listener set for it and lasts until g() (refresh) or h()/j() (load more) ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    /** How far the content must be pulled, in pixels, to start a refresh or a load-more. */
    private final float triggerDistance;
    private d refreshListener;
    private b_2 loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void a(d listener) {
        refreshListener = listener;
    }

    @Override
    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    @Override
    public void a(e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public void b(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void c(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void i() {
        if (enableRefresh) {
            startRefresh();
        }
    }

    @Override
    public void g() {
        if (state == REFRESHING) {
            settle();
        }
    }

    @Override
    public void h() {
        if (state == LOADING) {
            settle();
        }
    }

    @Override
    public void j() {
        h();
        noMoreData = true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        if (state != IDLE) {
            return;
        }
        state = REFRESHING;
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.a(this);
        } else {
            g();
        }
    }

    private void startLoadMore() {
        if (state != IDLE) {
            return;
        }
        state = LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.b(this);
        } else {
            h();
        }
    }

    private void settle() {
        state = IDLE;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** Whether a drag of dy pixels from the touch-down point pulls the content for refresh or load-more. */
    private boolean canPull(float dy) {
        View content = content();
        if (state != IDLE || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        pullingDown = dy > 0;
        if (pullingDown) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return enableLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = canPull(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging && content != null) {
                    // the content follows half the finger's travel, in the direction first pulled
                    float offset = Math.min(2 * triggerDistance, Math.abs(dy) / 2);
                    if ((dy > 0) != pullingDown) {
                        offset = 0;
                    }
                    content.setTranslationY(pullingDown ? offset : -offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content != null) {
                    dragging = false;
                    float offset = content.getTranslationY();
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && offset >= triggerDistance) {
                        startRefresh();
                    } else if (released && offset <= -triggerDistance) {
                        startLoadMore();
                    } else {
                        content.setTranslationY(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
