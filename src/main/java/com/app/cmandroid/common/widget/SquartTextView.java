/*
 * TextView that, when it has no text, replaces its measured size with a square whose side is
 * mSquartSize dp, converted by ScreenUtils.dip2px. With text it keeps the normal TextView
 * measurement.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.app.cmandroid.common.utils.ScreenUtils;

public class SquartTextView extends AppCompatTextView {
    //上下左右等大的边长。单位dp
    private int mSquartSize = 10;

    public SquartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquartTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // TextUtils.isEmpty treats both null and zero-length text as empty, so either case takes
        // the square size.
        if(TextUtils.isEmpty(getText())) {
            int spec = MeasureSpec.makeMeasureSpec(ScreenUtils.dip2px(getContext(), mSquartSize), MeasureSpec.AT_MOST);
            setMeasuredDimension(spec, spec);
        }
    }

    /**
     * 四边等尺寸
     * @param squartSize_pid
     */
    public void setSquartSize(int squartSize_pid) {
        this.mSquartSize = squartSize_pid;
        // requestLayout makes onMeasure run again with the new side, which is given in dp.
        requestLayout();
    }

}
