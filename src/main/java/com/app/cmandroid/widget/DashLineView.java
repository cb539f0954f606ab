/*
 * Draws a single dashed horizontal line across the view's full width at its vertical middle, in
 * the colour from the lineColor attribute.
 */
package com.app.cmandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View {

    private Paint mPaint;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomAttributes(attrs);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomAttributes(attrs);
    }

    /**
     * Without a lineColor attribute the gray_d colour is used. The stroke is 4 px wide and dashed
     * 8 px on, 8 px off, starting one pixel into the pattern. The view draws through a software
     * layer so the dash effect is applied.
     */
    private void setCustomAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DashLineView);
        int lineColor = a.getColor(R.styleable.DashLineView_lineColor, ContextCompat.getColor(getContext(), R.color.gray_d));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 1));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        a.recycle();
    }

    @Override protected void onDraw(Canvas canvas) {
        // Integer halving: a height of 5 puts the line at y = 2.
        int y = getHeight()/2;
        canvas.drawLine(0, y, getWidth(), y, mPaint);
    }


}
