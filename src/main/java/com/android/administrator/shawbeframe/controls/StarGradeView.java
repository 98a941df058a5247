/*
 * Draws a centred row of starCount background star bitmaps, then the same row in a highlight
 * bitmap clipped at the current progress. A fractional value such as the default 3.2 therefore
 * lights part of a star. initAttrs loads both bitmaps and the spacing from XML attributes or fixed
 * defaults, and takes starWidth from the background bitmap. onMeasure sets contentWidth, which
 * onDraw and onTouchEvent both use to find the row's left edge, so both depend on a measure pass.
 * A tap sets progress to a whole star count and reports it to the listener.
 */
package com.android.administrator.shawbeframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.administrator.shawbeframe.R;

public class StarGradeView extends View {

	private float progress = 3.2f;
	private Bitmap bgBitmap;
	private Bitmap displayBitmap;
	private int spacing;
	private int starWidth;
	private Paint paint;
	private int starCount = 5;
	private int contentWidth;

	public StarGradeView(Context context) {
		super(context);
		initAttrs(context, null);
	}

	public StarGradeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		paint = new Paint();
		if (null != attrs) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.StarGradeView);
			bgBitmap = BitmapFactory.decodeResource(context.getResources(),
					ta.getResourceId(R.styleable.StarGradeView_xb_star_bg,
							R.drawable.xb_star_bg));
			displayBitmap = BitmapFactory
					.decodeResource(
							context.getResources(),
							ta.getResourceId(
									R.styleable.StarGradeView_xb_star_dis_play,
									R.drawable.xb_star_yellow));
			// getDimension returns a dimension attribute already in pixels; the fallback 2 is used
			// as pixels with no conversion.
			spacing = (int) ta
					.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2);
			starCount = ta.getInteger(R.styleable.StarGradeView_xb_star_count, 5);
			ta.recycle();
		} else {
			bgBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.xb_star_bg);
			displayBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.xb_star_yellow);
			spacing = 2;
			starCount = 5;
		}
		starWidth = bgBitmap.getWidth();
	}

	public float getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float originX = (getWidth() - contentWidth) / 2, originY = (getHeight() - bgBitmap.getHeight()) / 2;
		canvas.save();
		for (int index = 0; index < starCount; index++) {
			canvas.drawBitmap(bgBitmap,
					originX + index * (starWidth + spacing), originY, paint);
		}
		canvas.restore();
		canvas.save();
		// Only the part up to the current progress shows the highlighted stars
		float clipRight = originX + progress * starWidth + (int) progress
				* spacing;
		// Example: starWidth 20, spacing 2 and progress 3.2 give clipRight = originX + 64 + 6 =
		// originX + 70. Star four starts at originX + 66, so its left 4 of 20 pixels are lit.
		canvas.clipRect(0, 0, clipRight, getHeight());
		for (int index = 0; index < starCount; index++) {
			canvas.drawBitmap(displayBitmap,
					originX + index * (starWidth + spacing), originY, paint);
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
		// Five stars 20 pixels wide with spacing 2 give 5 * 20 + 2 * 4 = 108. The spec size is
		// taken whatever its mode and only grows to fit the stars.
		contentWidth = bgBitmap.getWidth() * starCount + spacing * (starCount - 1);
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
			// Taps count only with a listener set and Y between 0 and starWidth below the stars'
			// top. Star edges are measured from the left edge of the centred stars, and a tap in a
			// gap selects the next star.
			if (null != listener && 0 <= touchY && touchY <= starWidth) {
				for (int index = 0; index < starCount; index++) {
					// With starWidth 20 and spacing 2, touchX 30 fails the first bound of 20 and
					// passes the second of 42, which selects star 2. A tap right of the last bound
					// changes nothing.
					if (touchX <= (index + 1) * starWidth + index * spacing) {
						// A tap on the star equal to the current progress changes nothing, skips
						// the listener and returns false.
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
		void onStarSelected( int starCount);
	}

	private StarSelectListener listener;

	public void setStarGradeViewListener(StarSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Neither setter clamps the value; values above starCount only move the clip past the row.
	 * postInvalidate lets these be called off the UI thread.
	 */
	public void setStarProgress(double progress) {
		this.progress = (float)progress;
		postInvalidate();
	}

	public void setStarProgress(float progress) {
		this.progress = progress;
		postInvalidate();
	}
}
