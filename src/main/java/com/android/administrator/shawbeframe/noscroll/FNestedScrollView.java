/*
 * NestedScrollView that passes every scroll position change to one optional listener after the
 * base class has handled it; setScrollViewListener replaces the listener, and null stops
 * reporting.
 */
package com.android.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class FNestedScrollView extends NestedScrollView {

    private OnScrollListener scrollListener; //滚动监听

    public FNestedScrollView(Context context) {
        super(context);
    }

    public FNestedScrollView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    public FNestedScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy){
        super.onScrollChanged(x,y,oldx,oldy);
        // Runs after super, so the listener sees the scroll state already updated, with the new x,
        // y and the old x, y.
        if(scrollListener != null)
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
    }

    public interface OnScrollListener{
        void onScrollChanged(FNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(OnScrollListener listener){
        this.scrollListener = listener;
    }

}
