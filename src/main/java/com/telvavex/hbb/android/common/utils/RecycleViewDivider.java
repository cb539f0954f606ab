/*
 * Reserves room after every list item except the last in getItemOffsets, and paints a filled
 * rectangle of the divider colour into it in onDraw; both decide through isLast. A vertical line
 * spans the list's height inside its top and bottom padding, and a horizontal line spans its width
 * inside its left and right padding. Thickness is given in pixels, or in dp through the float
 * constructor, which converts it with ScreenUtils.dip2px.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between list items, one pixel high by default. The orientation is that of the
 * line: LinearLayoutManager.VERTICAL draws a vertical line right of each item (for a horizontal
 * list); any other value a horizontal line below each row. No line follows the last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFE5E5E5;

    private final Paint mPaint;
    private final int mOrientation;
    private final int mDividerHeight;

    public RecycleViewDivider(Context context) {
        // The defaults are horizontal lines, one pixel thick, in DEFAULT_COLOR.
        this(context, LinearLayoutManager.HORIZONTAL);
    }

    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, 1, DEFAULT_COLOR);
    }

    /**
     * Horizontal lines of the given height in dp.
     */
    public RecycleViewDivider(Context context, float dividerHeightDp) {
        // Passing an int instead of a float selects the orientation constructor: 2 means an
        // orientation, while 2f means 2 dp.
        this(context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context, dividerHeightDp), DEFAULT_COLOR);
    }

    /**
     * @param dividerHeight line thickness in pixels
     * @param dividerColor  line colour
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view without an adapter position (-1) counts as last and gets no line. With 5 items,
        // positions 0 to 3 get a line and 4 does not. With no adapter the count is 0, so every
        // view counts as last.
        return position < 0 || position >= count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts after the item's right margin, inside the room getItemOffsets
                // reserved.
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            }
        }
    }
}
