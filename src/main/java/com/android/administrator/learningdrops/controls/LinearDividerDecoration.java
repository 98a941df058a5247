/*
 * Adds gaps between items of a linear list and paints them in one colour. In HORIZONTAL mode each
 * item gets a gap below it, and drawVertical paints a band across each child, narrowed by the left
 * and right offsets. In VERTICAL mode each item gets a gap on its right, and drawHorizontal paints
 * a strip there spanning the list's padded height. drawHeadEdge adds a gap before the first item,
 * and drawTailEdge keeps the gap after the last.
 */
package com.android.administrator.learningdrops.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 一个带Header和footer的DividerDecoration
 * 提供横线和竖线
 *
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int dividerSize = 2;
    private int orientation;
    private Paint paint;
    private boolean drawHeadEdge = false;
    private boolean drawTailEdge = false;
    private int leftOffset = 0;
    private int rightOffset = 0;

    /**
     * Validates orientation through the one-argument constructor first, then sets the size and an
     * anti-aliased fill paint; the one-argument constructor alone leaves paint null, so that form
     * only adds spacing.
     */
    public LinearDividerDecoration(int orientation, int dividerSize, int color) {
        this(orientation);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public LinearDividerDecoration(int dividerSize, int color) {
        this(LinearLayoutManager.HORIZONTAL, dividerSize, color);
    }

    /**
     * 设置左右偏移值
     */
    public void setOffsets(int leftOffset, int rightOffset){
        // These insets narrow only the bands painted in HORIZONTAL mode; they change neither the
        // offsets nor the VERTICAL-mode strips.
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    /**
     * Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; any other value throws
     * IllegalArgumentException before a field is set.
     */
    public LinearDividerDecoration(int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // 最后一项的位置
        final int itemCount = parent.getAdapter().getItemCount() - 1;

        if (orientation == LinearLayoutManager.HORIZONTAL) { // 横线
            if (itemPosition == 0){ // 第一个
                // The first item never loses its bottom gap, even in a one-item list with
                // drawTailEdge off, because this branch is taken before the tail check.
                outRect.set(0, drawHeadEdge ? dividerSize : 0, 0, dividerSize);
            } else {
                boolean lastEdge = itemPosition == itemCount && !drawTailEdge;
                outRect.set(0,0, 0, lastEdge ? 0 : dividerSize);
            }
        } else { // 竖线
            // Without drawHeadEdge the first item falls through to the else branch and gets only a
            // right gap; with it, it gets gaps on both sides.
            if (drawHeadEdge && itemPosition == 0) { // 第一个
                outRect.set(dividerSize, 0, dividerSize, 0);
            } else {
                boolean lastEdge = itemPosition == itemCount && !drawTailEdge;
                outRect.set(0, 0, lastEdge ? 0 : dividerSize, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() + params.topMargin - dividerSize;
            final int bottom = child.getBottom() + params.bottomMargin + dividerSize;
            final int left = child.getLeft() + params.leftMargin + leftOffset;
            final int right = child.getRight() - params.rightMargin - rightOffset;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // top and bottom come from the parent's padding, so each strip spans the list's full inner
        // height rather than the child's height.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            // The head strip is drawn only while position 0 is attached; it sits dividerSize wide
            // just left of the first child, matching the left offset that getItemOffsets gives it.
            if (drawHeadEdge && params.getViewLayoutPosition() == 0) {
                final int headRight = child.getLeft() - params.leftMargin;
                if (divider != null) {
                    divider.setBounds(headRight - dividerSize, top, headRight, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(headRight - dividerSize, top, headRight, bottom, paint);
                }
            }

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Read by getItemOffsets and drawHorizontal; the offsets update only on the next layout pass.
     */
    public void setDrawHeadEdge(boolean drawHeadEdge) {
        this.drawHeadEdge = drawHeadEdge;
    }

    public void setDrawTailEdge(boolean drawTailEdge) {
        this.drawTailEdge = drawTailEdge;
    }
}
