/*
 * Draws a drawable line under each row of a vertical RecyclerView except the row at the adapter's
 * last position, and reserves matching space through getItemOffsets. Both methods must agree on
 * which row is last. Otherwise space is left with no line, or a line is drawn over the next row.
 * The setter insets only shorten the line.
 */
package com.cmcc.hbb.android.phone.commonalbum.viewhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的间隔线：最后一项之后不画，左右可留边距
 */
public class AlbumLinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private int mPaddingLeft;
    private int mPaddingRight;

    public AlbumLinearSpacingItemDecoration(Context context, int drawableId) {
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
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        // The last position comes from the state's item count. With 5 items, position 4 gets no
        // line; with 0 items the value is -1 and no child matches.
        int lastPosition = state.getItemCount() - 1;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == lastPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == state.getItemCount() - 1) {
            // A zero bottom offset keeps the final row flush with the end of the list, matching
            // the skipped line in onDraw.
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }
}
