/*
 * Draws a centred row of background stars, then a highlight row clipped at progress, which starts
 * at 5, a full row at the default count. Both bitmaps come from drawable resources that
 * BitmapUtils converts and scales with starWidth, which XML may override. Drawing spaces the stars
 * by the loaded bitmap's real width, while touch hit-testing uses starWidth. onMeasure fills
 * contentWidth, which both drawing and touch use for centring. A tap sets progress to a whole star
 * count and notifies the listener.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.utils.BitmapUtils;

public class StarGradeView1 extends View {

	private float progress = 5f;
	float starWidth = 24f;
	private Bitmap bgBitmap;
	private int bgResId = R.drawable.ic_star_gray_24dp;
	private Bitmap displayBitmap;
	private int displayResId = R.drawable.ic_star_yellow_24dp;
	private float spacing = 2f;
	private Paint paint;
	private int starCount = 5;
	private int contentWidth;

	public StarGradeView1(Context context) {
		super(context);
		initAttrs(context, null);
	}

	public StarGradeView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		paint = new Paint();
		if (null != attrs) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.StarGradeView);
			// A dimension attribute comes back in pixels; the fallback 24 is used as pixels
			// directly.
			starWidth = ta.getDimension(R.styleable.StarGradeView_xb_star_width, 24);
			bgResId = ta.getResourceId(R.styleable.StarGradeView_xb_star_bg,
							R.drawable.ic_star_gray_24dp);
			displayResId = ta.getResourceId(
											R.styleable.StarGradeView_xb_star_dis_play,
											R.drawable.ic_star_yellow_24dp);
			spacing = ta
					.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2);
			starCount = ta.getInteger(R.styleable.StarGradeView_xb_star_count, 5);
			ta.recycle();
		}
		loadBitmaps();
	}

	/**
	 * The two bitmaps are assigned only here, so a new starWidth or resource id takes effect only
	 * after this runs again.
	 */
	public void loadBitmaps(){
		bgBitmap = BitmapUtils.scaleBitmap(BitmapUtils.toBitmap(ContextCompat.getDrawable(getContext(), bgResId)),starWidth);
		displayBitmap = BitmapUtils.scaleBitmap(BitmapUtils.toBitmap(ContextCompat.getDrawable(getContext(), displayResId)),starWidth);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int srcWidth = bgBitmap.getWidth();
		float originX = (getWidth() - contentWidth) / 2, originY = (getHeight() - bgBitmap.getHeight()) / 2;
		canvas.save();
		for (int index = 0; index < starCount; index++) {
			canvas.drawBitmap(bgBitmap,
					originX + index * (srcWidth + spacing), originY, paint);
		}
		canvas.restore();
		canvas.save();
		// Only the part up to the current progress shows the highlighted stars
		float clipRight = originX + progress * srcWidth + (int) progress
				* spacing;
		// Example: bitmap width 24, spacing 2 and progress 2.5 give clipRight = originX + 60 + 4 =
		// originX + 64. Star three starts at originX + 52, so 12 of its 24 pixels are lit.
		canvas.clipRect(0, 0, clipRight, getHeight());
		for (int index = 0; index < starCount; index++) {
			canvas.drawBitmap(displayBitmap,
					originX + index * (srcWidth + spacing), originY, paint);
		}
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec), heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int height = bgBitmap.getHeight();
		if (height > heightSize) {
			heightSize = height;
		}
		// The spacing total is cut to an int. With five stars, spacing 1.3 adds (int) 5.2 = 5
		// pixels.
		contentWidth = bgBitmap.getWidth() * starCount + (int)(spacing * (starCount - 1));
		if (contentWidth > widthSize) {
			widthSize = contentWidth;
		}
		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Consuming DOWN is what lets the matching UP reach this method.
			return true;
		case MotionEvent.ACTION_UP:
			float touchX = event.getX() - (getWidth() - contentWidth) / 2,
					touchY = event.getY() - (getHeight() - bgBitmap.getHeight()) / 2;
			// Touch bounds use starWidth as both star width and height limit, measured from the
			// top left of the centred stars.
			if (null != listener && 0 <= touchY && touchY <= starWidth) {
				for (int index = 0; index < starCount; index++) {
					// With starWidth 24 and spacing 2, touchX 40 fails the first bound of 24 and
					// passes 2 * 24 + 2 = 50, which selects star 2.
					if (touchX <= (index + 1) * starWidth + index * spacing) {
						// If progress already equals that star, nothing changes and false is
						// returned.
						if (index + 1 != progress) {
							progress = index + 1;
							postInvalidate();
							listener.onStarSelected(index + 1);
							return true;
						}
						break;
					}
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

	public interface StarSelectListener {
		void onStarSelected(int starCount);
	}

	private StarSelectListener listener;

	public void setStarGradeViewListener(StarSelectListener listener) {
		this.listener = listener;
	}

	public void setStarProgress(float progress) {
		this.progress = progress;
		postInvalidate();
	}
	
	/**
	 * Stores the width only. The bitmaps and the measured size follow after loadBitmaps and a new
	 * measure pass.
	 */
	public void setStarWidth(float width){
		starWidth = width;
	}
}
