// Stand-in for the badge view library's badge (its QBadgeView), under the short name b.a.a.e that the
// app's callers use (the library is not served by any registry). Written from the callers: a(View)
// attaches the badge to a target view, where it is drawn over the target (through the target's
// overlay) in the corner set by d(int), showing the number given to a(int).
package b.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Drawn as a drawable in the target's own overlay, so the target stays where it is in its parent;
 * QBadgeView is instead a view that binding puts in the target's place, inside a wrapping layout
 * that holds both.
 */
public class e extends Drawable implements a_2 {

    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect badgeRect = new Rect();
    private View target;
    private int number;
    private int gravity = Gravity.TOP | Gravity.END;
    private float offsetX;
    private float offsetY;

    public e(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Attaches the badge to {@code view}: it is drawn over the view from now on. */
    public a_2 a(View view) {
        if (target != null) {
            target.getOverlay().remove(this);
        }
        target = view;
        setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(this);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == target) {
                    setBounds(0, 0, right - left, bottom - top);
                }
            }
        });
        return this;
    }

    @Override
    public void b(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void c(int color) {
        textPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void a(float size, boolean dp) {
        textPaint.setTextSize(dp ? size * density : size);
        invalidateSelf();
    }

    @Override
    public void a(float offsetX, float offsetY, boolean dp) {
        this.offsetX = dp ? offsetX * density : offsetX;
        this.offsetY = dp ? offsetY * density : offsetY;
        invalidateSelf();
    }

    @Override
    public void d(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
    }

    @Override
    public void a(int number) {
        this.number = number;
        invalidateSelf();
    }

    private String text() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    public void draw(Canvas canvas) {
        // Any number of 0 or less draws nothing here; QBadgeView draws a dot with no text for a
        // negative number.
        if (number <= 0) {
            return;
        }
        String text = text();
        float padding = textPaint.getTextSize() / 3;
        int height = (int) (textPaint.getTextSize() + 2 * padding);
        int width = Math.max(height, (int) (textPaint.measureText(text) + 2 * padding));
        int direction = target != null ? target.getLayoutDirection() : View.LAYOUT_DIRECTION_LTR;
        Gravity.apply(gravity, width, height, getBounds(), (int) offsetX, (int) offsetY, badgeRect, direction);
        canvas.drawRoundRect(new RectF(badgeRect), height / 2f, height / 2f, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = badgeRect.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, badgeRect.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
