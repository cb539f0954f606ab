/*
 * Fills the whole view with one solid colour. The colour comes from the cc_color attribute of the
 * CircleColorView styleable, or is set later through setColor. initAttrs must run before init,
 * because init copies defaultColor into the paint. The single-argument constructor skips
 * attributes, so the colour stays black.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

public class SquareColorView extends TextView {

    private int defaultColor = Color.parseColor("#000000");
    private Paint backgroundPaint;

    public SquareColorView(Context context) {
        super(context);
        init();
    }

    public SquareColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public SquareColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        // A missing attribute falls back to black, and recycle hands the TypedArray back for
        // reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleColorView);
        defaultColor = a.getColor(R.styleable.CircleColorView_cc_color, Color.BLACK);
        a.recycle();
    }

    public void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(defaultColor);
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is drawn after super.onDraw, so it is painted over whatever TextView drew.
        canvas.drawRect(0,0,getWidth(),getHeight(), backgroundPaint);
    }

    public void setColor(int color) {
        defaultColor = color;
        // The paint is updated directly because init has already created it, and invalidate
        // schedules the redraw.
        backgroundPaint.setColor(color);
        invalidate();
    }
}
