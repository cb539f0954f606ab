/*
 * Before normal ListView measuring, asks the adapter for every row view, measures each without
 * limits and fixes the list's width to the widest one plus padding. The parent's limit still caps
 * that width unless the parent gives none; with no adapter or no rows, the parent's width spec
 * passes through unchanged.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView as wide as its widest row, for pop-up menus.
 */
public class WrapWidthListView extends ListView {

    public WrapWidthListView(Context context) {
        super(context);
    }

    public WrapWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureContentWidth();
        if (width > 0) {
            width += getPaddingLeft() + getPaddingRight();
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: widest row 180 plus padding 8 and 8 gives 196; under an AT_MOST or EXACTLY
            // limit of 150 the width becomes 150.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > maxWidth) {
                width = maxWidth;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureContentWidth() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            int type = adapter.getItemViewType(i);
            // A convert view may only be reused for a row of the same view type, so a type change
            // drops the cached view and getView builds a fresh one.
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            // Rows built without a parent may lack layout params, so the list's defaults are set
            // before measuring.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(generateDefaultLayoutParams());
            }
            itemView.measure(unspecified, unspecified);
            maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
        }
        return maxWidth;
    }
}
