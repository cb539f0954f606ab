/*
 * Draws one horizontal dashed line across the view's full width at its vertical center. The color
 * comes from the lineColor attribute, or from the gray_d color resource when the attribute is
 * unset.
 */
package com.hx.hbb.phone.widget;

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

    private void setCustomAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DashLineView);
        int lineColor = typedArray.getColor(R.styleable.DashLineView_lineColor, ContextCompat.getColor(getContext(), R.color.gray_d));


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        // Stroke width and dash pattern are raw pixels, not scaled by density: 4px thick, 8px
        // dashes, 8px gaps, with the pattern phase shifted by 1px.
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 1));

        // A software layer makes the dash path effect render through the software drawing path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        typedArray.recycle();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: with an odd height, the line sits half a pixel above the true center.
        int centerY = getHeight()/2;
        canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
    }
}
