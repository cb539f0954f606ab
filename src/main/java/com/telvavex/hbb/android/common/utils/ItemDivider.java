/*
 * Decorates a vertical RecyclerView with a drawable divider. getItemOffsets reserves the divider
 * height below each row at or after the start position. onDraw draws the drawable into that room,
 * spanning the list's padding plus the extra left and right insets.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable (the theme's list divider by default) below each row of a vertical list,
 * inset by paddingLeft/paddingRight, from row startPosition on.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mStartPosition;

    public ItemDivider(Context context) {
        // Reads the theme's android:listDivider; a theme without one leaves mDivider null, and
        // then nothing is offset or drawn.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public ItemDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    /**
     * Rows before this adapter position get no divider.
     */
    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }

    private int dividerHeight() {
        // Drawables without an intrinsic height, such as a plain colour, report -1; the floor of 1
        // still gives them a one-pixel line.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (-1) falls below a start position of 0 or more, so it
        // gets no room.
        if (mDivider == null || position < mStartPosition) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < mStartPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin places the divider below the row's margin, inside the room
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(canvas);
        }
    }
}
