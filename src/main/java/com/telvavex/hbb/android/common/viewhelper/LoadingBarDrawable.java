/*
 * Draws a circular progress ring for a Fresco progress-bar slot. It paints a full background
 * circle first, then a foreground arc whose sweep follows the drawable's level. The setters store
 * their value and invalidate, so the next draw uses it, and onLevelChange records the level the
 * host sets. Both arcs share one Paint, which drawBar sets up again on each call, so the
 * background has to be drawn before the foreground to keep the progress arc on top.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;

public class LoadingBarDrawable extends ProgressBarDrawable {

    private final Paint mPaint;
    private int mBackgroundColor;
    private int mColor;
    private int mBarWidth;
    private int mWidth;
    /**
     * The level last passed through setLevel, which for a Drawable normally runs from 0 to 10000.
     */
    private int mLevel;
    private boolean mHideWhenZero;

    public LoadingBarDrawable(int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundColor = 0x80000000;
        mColor = color;
        mBarWidth = 10;
        // The ring's diameter in pixels. It is fixed and does not depend on the bounds.
        mWidth = 100;
        mLevel = 0;
        mHideWhenZero = false;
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
    public void setHideWhenZero(boolean hide) {
        // This does not invalidate, so a change shows only at the next draw.
        mHideWhenZero = hide;
    }

    @Override
    public boolean getHideWhenZero() {
        return mHideWhenZero;
    }

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        // Returning true tells Drawable that the appearance changed along with the level.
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
        return DrawableUtils.getOpacityFromColor(mPaint.getColor());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mHideWhenZero && mLevel == 0) {
            return;
        }

        Log.i("draw--", "----" + mLevel);

        drawBar(canvas, 360, mBackgroundColor);
        // Maps level 0 to 10000 onto 0 to 360 degrees. For example, level 2500 gives 0.036 * 2500
        // = 90 degrees, a quarter ring, and level 10000 closes the circle.
        drawBar(canvas, 0.036f * mLevel, mColor);
    }

    private void drawBar(Canvas canvas, float sweep, int color) {
        Rect bounds = getBounds();
        // Centres a square of side mWidth in the bounds. With 300x200 bounds and mWidth 100, l =
        // 150 - 50 = 100 and t = 100 - 50 = 50, so the ring spans 100..200 across and 50..150
        // down.
        int w = mWidth / 2;
        int l = bounds.width() / 2 - w;
        int t = bounds.height() / 2 - w;

        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setAntiAlias(true);

        // Start angle 0 is the three o'clock position and a positive sweep runs clockwise. With
        // useCenter false, only the stroked arc is drawn, not a wedge.
        canvas.drawArc(new RectF(l, t, l + mWidth, t + mWidth), 0, sweep, false, mPaint);
    }
}
