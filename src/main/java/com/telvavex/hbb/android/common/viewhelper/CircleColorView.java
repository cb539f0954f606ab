/*
 * Draws a filled, anti-aliased circle behind a TextView's text. The fill color comes from the
 * cc_color layout attribute or from setColor. The attribute constructors read the attributes
 * before init, so the paint starts with that color.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

public class CircleColorView extends TextView
{

    private Paint backgroundPaint;

    /**
     * ARGB fill color. It stays 0, fully transparent, when the view is built in code without
     * attributes or when cc_color is absent.
     */
    private int defaultColor = 0;

    public CircleColorView(Context context)
    {
        super(context);
        init();
    }

    public CircleColorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context,attrs);
        init();
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        init();
    }
    public void initAttrs(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CircleColorView);

        defaultColor = a.getColor(R.styleable.CircleColorView_cc_color,0);
        a.recycle();
    }

    public void init()
    {

        backgroundPaint = new Paint();

        backgroundPaint.setColor(defaultColor);

        // Enabe Anti-alias
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The centre is the view's middle, but the radius comes from the width alone. A 40x40 view
        // gives centre (20,20) and radius 20, so the circle touches all four edges.
        canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2,
                backgroundPaint);
        // The text is drawn after the circle, so it sits on top of it.
        super.onDraw(canvas);
    }

    public void setColor(int color)
    {


        this.defaultColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }
}
