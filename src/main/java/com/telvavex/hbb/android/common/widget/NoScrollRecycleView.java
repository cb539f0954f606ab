/*
 * Turns off nested scrolling and measures with a nearly unbounded AT_MOST height, so the layout
 * manager sizes the list to all its items and an outer scroller moves it.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView as tall as all its rows, for use inside a scrolling parent.
 */
public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(Context context) {
        super(context);
        // Lets the enclosing scroll container take the drag and fling gestures.
        setNestedScrollingEnabled(false);
    }

    public NoScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
