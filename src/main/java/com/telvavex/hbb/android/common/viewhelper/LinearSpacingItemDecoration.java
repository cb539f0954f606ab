/*
 * Adds a gap under every RecyclerView item as tall as a drawable's intrinsic height and paints
 * that drawable into the gap, over the list. The setters set the horizontal insets, which add to
 * the parent's padding, and a start index for drawing.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性垂直排列item间断
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private Drawable mDrawable;

    private Context context;

    private int paddingLeft = 0;//距离左边距距离

    private int paddingRight = 0;//距离右边距距离

    private int startPosition = 0; //起始绘制item position;


    public LinearSpacingItemDecoration(Context context, int drawableId) {
        this.context = context;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft() + paddingLeft;
        // With a parent 1080 wide, no parent padding and 32 extra on each side, the divider spans
        // x from 32 to 1048.
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        int childCount = parent.getChildCount();
        // startPosition indexes the child views currently attached and returned by getChildAt, not
        // adapter positions.
        for (int i = startPosition; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item gets the gap whatever startPosition is, since it is not read here.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
