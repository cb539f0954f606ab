/*
 * Text view that measures as a square of mSquartSize dp when its text is empty; with text it keeps
 * the normal TextView size.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telvavex.hbb.android.common.utils.ScreenUtils;

public class SquartTextView extends AppCompatTextView {
    /**
     * Side length in dp, converted by ScreenUtils.dip2px at measure time; setSquartSize requests a
     * new layout so the change takes effect.
     */
    private int mSquartSize = 10;

    public SquartTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquartTextView(Context context) {
        this(context, null);
    }

    public SquartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Null and empty text both count as empty here.
        if (TextUtils.isEmpty(getText())) {
            int size = MeasureSpec.makeMeasureSpec(ScreenUtils.dip2px(getContext(), mSquartSize), MeasureSpec.AT_MOST);
            setMeasuredDimension(size, size);
        }
    }

    public void setSquartSize(int size) {
        mSquartSize = size;
        requestLayout();
    }

}
