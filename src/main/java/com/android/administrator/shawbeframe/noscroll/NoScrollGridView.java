/*
 * GridView that, once setHaveScrollbar(false) is called, measures its full content height so that
 * it can sit inside a scrolling parent.
 */
package com.android.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	private boolean haveScrollbar = true;//是否有滚动条,默认有滚动条

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		// MAX_VALUE >> 2 fits the size bits of a MeasureSpec, whose top two bits hold the mode;
		// AT_MOST with that size lets every row be measured.
		if(!haveScrollbar)
			expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setHaveScrollbar(boolean haveScrollbar){
		this.haveScrollbar = haveScrollbar;
	}
}
