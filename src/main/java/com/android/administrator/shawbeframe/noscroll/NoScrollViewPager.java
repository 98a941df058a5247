/*
 * ViewPager whose finger swiping can be switched off with setNoScroll(true), while page changes
 * made from code keep working.
 */
package com.android.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	private boolean noScroll = false; //是否禁止ViewPager滚动

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false from both touch methods lets swipes pass through without being
		// intercepted or consumed; setCurrentItem still changes pages.
		if(noScroll) return false;

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(noScroll)
			return false;

		return super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	public void setNoScroll(boolean noScroll){
		this.noScroll = noScroll;
	}
}
