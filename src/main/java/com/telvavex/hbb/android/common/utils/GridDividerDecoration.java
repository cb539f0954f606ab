/*
 * Draws a one-pixel grey grid over a RecyclerView. getItemOffsets reserves one pixel to the right
 * of each cell except in the last column, and one pixel below every cell; onDraw paints into that
 * room. The column count comes from the GridLayoutManager's span count, or is 1 with any other
 * layout manager.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel lines to the right of and below every cell of a grid.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mLineWidth;

    public GridDividerDecoration(Context context) {
        mLineWidth = 1;
        mPaint = new Paint();
        mPaint.setColor(0xFFE5E5E5);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        // With 3 spans, position 5 gives (5+1)%3 == 0, so it is in the last column and gets no
        // right gap. A view without an adapter position (-1) keeps its right gap.
        boolean lastColumn = position >= 0 && (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mLineWidth, mLineWidth);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs one pixel past the right edge to fill the corner where it meets
            // the right line.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mLineWidth,
                    child.getBottom() + mLineWidth, mPaint);
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + mLineWidth,
                    child.getBottom(), mPaint);
        }
    }
}
