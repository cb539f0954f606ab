/*
 * TextView that paints a filled, anti-aliased circle in a settable color behind its text. The
 * color comes from the cc_color attribute in XML or from setColor at run time.
 */
package com.app.cmandroid.common.viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.cmandroid.common.R;

/**
 * 绘制圆形色块背景的TextView
 */
public class CircleColorView extends TextView {

    /**
     * Without the attribute, or for code-only construction, this stays 0, which is fully
     * transparent, so no circle is visible.
     */
    private int defaultColor = 0;
    private Paint backgroundPaint;

    public CircleColorView(Context context) {
        super(context);
        init();
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        // initAttrs must run before init so that the Paint is created with the color read from
        // XML.
        init();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleColorView);
        defaultColor = typedArray.getColor(R.styleable.CircleColorView_cc_color, 0);
        typedArray.recycle();
    }

    public void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(defaultColor);
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius and the center both come from the width. A 100x60 view gets a circle of
        // radius 50 centered at (50, 30), so the top and bottom of the circle are cut off.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, backgroundPaint);

        // The text is drawn after the circle, so it sits on top of it.
        super.onDraw(canvas);
    }

    /**
     * Updates both the field and the Paint, then redraws, because onDraw reads only the Paint.
     */
    public void setColor(int color){
        defaultColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }
}
