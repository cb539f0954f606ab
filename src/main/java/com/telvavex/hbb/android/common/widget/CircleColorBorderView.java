/*
 * TextView that, once setBorderEnble(true) is called, draws a stroked circle outline centered over
 * its text. The setters update one shared paint or flag and redraw.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleColorBorderView extends TextView {

    //背景边界的默认宽度
    private int borderWidth = 6;

    //背景边界的默认颜色
    private int borderColor = Color.parseColor("#000000");

    private Paint mPaint;

    private boolean borderEnble = false;
    /**
     * View的三个构造函数
     */
    public CircleColorBorderView(Context context) {
        super(context);
        init();
    }
    public CircleColorBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public CircleColorBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rebuilds the paint from the fields, so calling it again drops a color set through setColor
     * and restores borderColor.
     */
    public void init() {
        mPaint = new Paint();
        mPaint.setColor(borderColor);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaint.setStrokeWidth(borderWidth); // 设置画笔宽度
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderEnble){
            // The radius follows the width only. For width 100 and border 6, the circle is
            // centered at (50, height/2) with radius 44, and the stroke spans 41 to 47 px from the
            // center. In a view shorter than it is wide, the top and bottom can fall outside.
            canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2-borderWidth, mPaint);
        }
    }

    public void setBorderEnble(boolean borderEnble) {
        this.borderEnble = borderEnble;
        invalidate();
    }

    /**
     * Updates both the stroke thickness and, through the field, the radius inset used in onDraw.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        mPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /**
     * Changes only the paint; the borderColor field keeps its value.
     */
    public void setColor(int borderColor) {
        mPaint.setColor(borderColor);
        invalidate();
    }

}
