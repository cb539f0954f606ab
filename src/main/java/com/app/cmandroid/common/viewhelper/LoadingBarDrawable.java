/*
 * Draws Fresco's progress drawable as a ring instead of a bar: a full background circle, then an
 * arc for the current level, both centered in the bounds. The drawable level (0 to 10000) arrives
 * through onLevelChange, is kept in mLevel and becomes a sweep angle in draw. Each setter that
 * changes the look calls invalidateSelf only when the value actually differs.
 */
package com.app.cmandroid.common.viewhelper;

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
    /**
     * Stroke thickness of the ring in px, not a length.
     */
    private int mBarWidth = 10;
    /**
     * Ring diameter in px, fixed whatever the bounds size.
     */
    private int mWidth = 100;
    private int mLevel = 0;
    private boolean mHideWhenZero = false;

    public LoadingBarDrawable(int color) {
        mColor = color;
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

    /**
     * Sets the width of the progress bar.
     *
     * @param barWidth The width of the progress bar.
     */
    @Override
    public void setBarWidth(int barWidth) {
        if (mBarWidth != barWidth) {
            mBarWidth = barWidth;
            invalidateSelf();
        }
    }

    /**
     * Get the width of the progress bar.
     *
     * @return The width of the progress bar.
     */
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
        // Returning true reports that the appearance changed with the level.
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

    /**
     * Reads the paint's current color, which after a draw is the last one drawBar set, mColor.
     */
    @Override
    public int getOpacity() {
        return DrawableUtils.getOpacityFromColor(mPaint.getColor());
    }

    @Override
    public void draw(Canvas canvas) {
        // With hideWhenZero set, level 0 draws nothing, not even the background circle.
        if (!(mHideWhenZero && (mLevel == 0))) {
            Log.i("draw--","----"+mLevel);

            drawBar(canvas, 360, mBackgroundColor);
            // Maps the level range onto degrees: 10000 gives 360 and 2500 gives 90.
            drawBar(canvas, mLevel * 0.036f, mColor);
        }
    }


    /**
     * Draws an arc of level degrees, starting at angle 0 (the 3 o'clock position) and sweeping
     * clockwise, without connecting it to the center.
     */
    private void drawBar(Canvas canvas, float level, int color) {
        Rect bounds = getBounds();

        // Centers a square of side mWidth in the bounds. For 300 x 200 bounds, raduis is 50, xpos
        // 100 and ypos 50.
        int raduis = mWidth / 2;
        int xpos = bounds.width() / 2 - raduis;
        int ypos = bounds.height() / 2 - raduis;

        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the oval's edge, so the ring extends half of mBarWidth beyond the
        // square.
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setAntiAlias(true);

        RectF f = new RectF(xpos, ypos, mWidth + xpos, mWidth + ypos);
        canvas.drawArc(f, 0, level, false, mPaint);

    }
}
