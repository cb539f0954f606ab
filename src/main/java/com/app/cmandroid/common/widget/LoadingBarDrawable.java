/*
 * Draws loading progress as a ring instead of the library's straight bar: a full circle in the
 * background color, then an arc in the foreground color whose sweep follows the drawable's level.
 * Setters repaint only when a value changes, and a level change stores the level and repaints.
 */
package com.app.cmandroid.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;

public class LoadingBarDrawable extends ProgressBarDrawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mBackgroundColor = 0x80000000;
    private int mColor = 0x800080FF;
    private int mBarWidth = 10;

    /**
     * Ring diameter in pixels; the ring is centred in the bounds whatever their size.
     */
    private int mWidth = 100;

    private int mLevel = 0;

    /**
     * When set, a level of zero draws nothing.
     */
    private boolean mHideWhenZero = false;

    public LoadingBarDrawable(int color) {
        this.mColor = color;
    }

    @Override
    public void setColor(int color) {
        if (mColor != color) {
            mColor = color;
            invalidateSelf();
        }
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (mBackgroundColor != backgroundColor) {
            mBackgroundColor = backgroundColor;
            invalidateSelf();
        }
    }

    @Override
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBarWidth(int barWidth) {
        if (mBarWidth != barWidth) {
            mBarWidth = barWidth;
            invalidateSelf();
        }
    }

    @Override
    public int getBarWidth() {
        return mBarWidth;
    }

    @Override
    public void setHideWhenZero(boolean hideWhenZero) {
        mHideWhenZero = hideWhenZero;
    }

    @Override
    public boolean getHideWhenZero() {
        return mHideWhenZero;
    }

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        // Returning true tells the framework that the drawable's appearance changed.
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Opacity follows the paint's current color, which is the last one drawBar set.
        return DrawableUtils.getOpacityFromColor(mPaint.getColor());
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mHideWhenZero || mLevel != 0 ) {
            Log.i("draw--","----"+mLevel);
            drawBar(canvas, 360,mBackgroundColor);
            // Levels run from 0 to 10000, so 0.036 maps them to degrees: level 2500 sweeps 90
            // degrees and level 10000 a full 360.
            drawBar(canvas, mLevel * 0.036f,mColor);
        }
    }

    private void drawBar(Canvas canvas,float level ,int color) {
        Rect bounds = getBounds();

        final int raduis = mWidth/2;
        final int xpos = bounds.width() / 2 - raduis;
        final int ypos = bounds.height() / 2 - raduis;


        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setAntiAlias(true);


        RectF arcRect = new RectF(xpos, ypos, mWidth + xpos, mWidth
                + ypos);
        // The arc starts at 0 degrees, the right-hand side of the circle, and runs clockwise;
        // false draws no lines to the centre.
        canvas.drawArc(arcRect, 0, level, false, mPaint);
    }
}
