/*
 * Paints a circular loading indicator for Fresco as a ProgressBarDrawable, with the drawable level
 * deciding how far a coloured arc covers a full background ring. Setters for colour, background
 * and bar width trigger a redraw, and onLevelChange records the level and redraws. draw renders
 * the background ring and then the progress arc on top, both via the shared mPaint.
 */
package com.cmcc.hbb.android.phone.commonalbum.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * @description 环形进度图
 */
public class LoadingBarDrawable extends ProgressBarDrawable {

    private final Paint mPaint;

    private int mBackgroundColor;
    private int mColor;
    private int mBarWidth;
    private int mWidth;
    private int mLevel;
    private boolean mHideWhenZero;

    public LoadingBarDrawable(int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundColor = 0x80000000;
        mColor = 0x80007fff;
        mBarWidth = 10;
        mWidth = 100;
        mLevel = 0;
        mHideWhenZero = false;
        // This argument overrides the default progress colour set above.
        mColor = color;

    }


    @Override
    public void setColor(int color) {
        // Unchanged values skip invalidateSelf, so no redundant redraw happens.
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

        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // The result depends on the colour last placed on the paint, usually the progress colour
        // after a draw.
        return DrawableUtils.getOpacityFromColor(mPaint.getColor());
    }

    @Override
    public void draw(Canvas canvas) {
        // When hiding is enabled a zero level draws nothing at all, background included.
        if (mHideWhenZero && (mLevel == 0)) {
            return;
        }
        // Level spans 0 to 10000, and multiplying by 0.036 maps it to 0 to 360 degrees; level 5000
        // gives a half ring.
        Log.i("draw--","----"+mLevel);
        // Draw the background
        drawBar(canvas, 360, mBackgroundColor);

        // Draw the current progress
        drawBar(canvas, mLevel * 0.036F, mColor);
    }

    private void drawBar(Canvas canvas, float sweepAngle, int color) {
        Rect bounds = getBounds();
        // The diameter is fixed at 100 pixels and centred; for 200 by 200 bounds the oval runs
        // from 50 to 150 on both axes.
        int raduis = mWidth / 2;
        int xpos = bounds.width() / 2 - raduis;
        int ypos = bounds.height() / 2 - raduis;

        // Both arcs share one Paint, so the colour and stroke settings are reapplied on each call.
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setAntiAlias(true);

        RectF f = new RectF(xpos, ypos, xpos + mWidth, ypos + mWidth);
        // Drawing begins at the three o'clock position and goes clockwise, and half the stroke
        // width falls outside the oval.
        canvas.drawArc(f, 0, sweepAngle, false, mPaint);
    }
}
