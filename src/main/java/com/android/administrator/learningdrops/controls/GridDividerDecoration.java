/*
 * Spaces and paints dividers for a RecyclerView laid out by a GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets classifies each item by row and column with the
 * private helpers and leaves a dividerSize gap to its right and below it, adding outer gaps only
 * where the matching edge flag is set. onDraw fills a rectangle around each child in the paint
 * colour before the children draw, so the colour shows only in those gaps. Edge flags are read
 * during layout, so set them before use or request a new layout afterwards.
 */
package com.android.administrator.learningdrops.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 *
 * 一个可以设置分割Item的ItemDecoration
 *
 *
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    /**
     * Gap width in pixels; the constructor's value replaces the default of 2.
     */
    private int dividerSize = 2;
    private Paint paint;
    private boolean drawBottomEdge = false;
    private boolean drawTopEdge = false;
    private boolean drawLeftEdge = false;
    private boolean drawRightEdge = false;

    public GridDividerDecoration(Context context, int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);

    }

    /**
     * Returns the manager's column count, or -1 when the manager is neither grid type; with -1,
     * isColumnStart holds for every position, since any int modulo -1 is 0.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }


    /**
     * Position 3 with spanCount 3 gives 3 % 3 == 0, so it counts as a first-column cell; the test
     * counts one span per item.
     */
    private boolean isColumnStart(int itemPosition, int spanCount){
        return itemPosition % spanCount == 0;
    }

    /**
     * Only a GridLayoutManager can report a first row; for staggered grids this is always false,
     * so drawTopEdge never affects them. With spanCount 3, positions 0 to 2 qualify.
     */
    private boolean isFirstRow(RecyclerView parent, int itemPosition){
        boolean firstRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            firstRow = itemPosition <= getSpanCount(parent) - 1;
        }
        return firstRow;
    }

    /**
     * For a grid or a vertical staggered grid, with spanCount 3, positions 2, 5, 8 end a row. For
     * a horizontal staggered grid it is the trailing group: 10 items give position 9, and 9 items
     * positions 6 to 8.
     */
    private boolean isEndOfRow(RecyclerView parent, int itemPosition, int spanCount, int itemCount){
        boolean endOfRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            endOfRow = (itemPosition + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if(orientation == StaggeredGridLayoutManager.VERTICAL){
                endOfRow = (itemPosition + 1) % spanCount == 0;
            }else{
                // (itemCount - 1) % spanCount + 1 is the size of the trailing group: with 8 items
                // and spanCount 3 it is 7 % 3 + 1 = 2, so positions 6 and 7 count as row ends.
                endOfRow = itemPosition >= itemCount - ((itemCount - 1) % spanCount + 1);
            }
        }
        return endOfRow;
    }

    /**
     * Last row is the trailing group. With 10 items and spanCount 3 that is positions 9
     * and up. When the count is an exact multiple, such as 9, it is the last full row, positions
     * 6 to 8. Horizontal staggered grids reuse the end-of-row test instead.
     */
    private boolean isInLastRow(RecyclerView parent, int itemPosition, int spanCount, int itemCount){
        boolean inLastRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            // Same trailing-group formula: 6 items with spanCount 2 give 5 % 2 + 1 = 2, so
            // positions 4 and 5 are in the last row.
            inLastRow = itemPosition >= itemCount - ((itemCount - 1) % spanCount + 1);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if(orientation == StaggeredGridLayoutManager.VERTICAL){
                inLastRow = itemPosition >= itemCount - ((itemCount - 1) % spanCount + 1);
            }else{
                // For a horizontal staggered grid the roles swap with isEndOfRow: every
                // spanCount-th position, such as 2, 5 and 8 for spanCount 3, counts as the last
                // row.
                inLastRow = (itemPosition + 1) % spanCount == 0;
            }
        }
        return inLastRow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used so the classification matches where the item is being
        // placed, which can differ from its adapter position while changes are pending.
        final int itemPosition = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // Requires an adapter on the parent; its count feeds the last-row and horizontal
        // end-of-row formulas.
        int itemCount = parent.getAdapter().getItemCount();

        // The first-row branch is checked before the last-row one, so when all items fit in one
        // row, such as 3 items with spanCount 3, bottoms get dividerSize even without
        // drawBottomEdge.
        boolean firstRow = isFirstRow(parent, itemPosition);

        // 如果是第一行
        if (firstRow) {
            // 第一列
            if(isColumnStart(itemPosition, getSpanCount(parent))){
                // With spanCount 1 every item starts a column, so its right gap is always
                // dividerSize and drawRightEdge is never consulted.
                outRect.set(drawLeftEdge ? dividerSize : 0, drawTopEdge ? dividerSize : 0, dividerSize, dividerSize);
            }// 其他列
            else{
                boolean endOfRow = isEndOfRow(parent, itemPosition, spanCount, itemCount);
                // 最后一列
                if(endOfRow){
                    outRect.set(0, drawTopEdge ? dividerSize : 0, drawRightEdge ? dividerSize : 0, dividerSize);
                }// 非最后一列
                else{
                    outRect.set(0, drawTopEdge ? dividerSize : 0, dividerSize, dividerSize);
                }
            }
        }else {
            // Worked case, spanCount 3, 7 items, no edge flags: position 5 is a middle-row end and
            // gets (0, 0, 0, d); position 6, alone in the last row, starts a column and gets (0,
            // 0, d, 0).
            boolean inLastRow = isInLastRow(parent, itemPosition, spanCount, itemCount);
            if(inLastRow){
                if(isColumnStart(itemPosition, getSpanCount(parent))){
                    outRect.set(drawLeftEdge ? dividerSize : 0, 0, dividerSize, drawBottomEdge ? dividerSize : 0);
                }else{
                    boolean endOfRow = isEndOfRow(parent, itemPosition, spanCount, itemCount);
                    if(endOfRow){
                        outRect.set(0, 0, drawRightEdge ? dividerSize : 0, drawBottomEdge ? dividerSize : 0);
                    }else{
                        outRect.set(0, 0, dividerSize, drawBottomEdge ? dividerSize : 0);
                    }
                }

            }else{
                if(isColumnStart(itemPosition, getSpanCount(parent))){
                    outRect.set(drawLeftEdge ? dividerSize : 0, 0, dividerSize, dividerSize);
                }else{
                    boolean endOfRow = isEndOfRow(parent, itemPosition, spanCount, itemCount);
                    // Middle-row ends drop the right gap unless drawRightEdge is set; when it is
                    // set they get dividerSize like the inner columns.
                    if(endOfRow && !drawRightEdge){
                        outRect.set(0, 0, 0, dividerSize);
                    }else{
                        outRect.set(0, 0, dividerSize, dividerSize);
                    }

                }
            }
        }
    }

    /**
     * ItemDecoration.onDraw runs before the item views are drawn, so the children cover the centre
     * of each painted rectangle and only the offset gaps keep the colour.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 画竖线
        drawVertical(c, parent);
        // 画横线
        drawHorizontal(c, parent);
    }

    /**
     * Fills the child's bounds, shifted by its margins and grown by dividerSize on the left, top
     * and right but not at the bottom; drawVertical's rectangle reaches that lower gap.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() + params.topMargin - dividerSize;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getLeft() + params.leftMargin -dividerSize;
            final int right = child.getRight() + params.rightMargin + dividerSize;

            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint != null){
                c.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    /**
     * Fills the child's bounds, shifted by its margins and grown by dividerSize on all four sides,
     * so every gap beside a child gets painted.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() + params.leftMargin - dividerSize;
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getTop() + params.topMargin - dividerSize;
            final int bottom = child.getBottom() +params.bottomMargin + dividerSize;

            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint != null){
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Edge flags are read in getItemOffsets, so a change shows after the next layout pass.
     */
    public void setDrawBottomEdge(boolean drawBottomEdge) {
        this.drawBottomEdge = drawBottomEdge;
    }

    public void setDrawTopEdge(boolean drawTopEdge) {
        this.drawTopEdge = drawTopEdge;
    }

    public void setDrawLeftEdge(boolean drawLeftEdge) {
        this.drawLeftEdge = drawLeftEdge;
    }

    public void setDrawRightEdge(boolean drawRightEdge) {
        this.drawRightEdge = drawRightEdge;
    }

}
