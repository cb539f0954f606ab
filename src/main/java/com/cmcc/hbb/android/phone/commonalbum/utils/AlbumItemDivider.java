/*
 * Draws a drawable line under every visible row of a vertical RecyclerView, the last row included.
 * getItemOffsets reserves that line's height below each row, so the rows do not cover it. Left and
 * right insets set with the setters narrow only the line, not the rows.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项下面画一条分割线，左右可留边距
 */
public class AlbumItemDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private int mPaddingLeft;
    private int mPaddingRight;

    public AlbumItemDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        // For example, a 1080 px wide list with 16 px right padding and a 32 px extra right inset
        // ends the line at 1032.
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin; a child ending at 200 px with
            // a 10 px bottom margin and a 2 px tall drawable gets a line from 210 to 212.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
