/*
 * Draws twelve rounded strokes around the center of a square of side mSize, each more opaque than
 * the one before, and spins them by turning the whole flower one petal at a time. A ValueAnimator
 * created on attach cycles through 0 to 11 every 600 ms, and each new value triggers a redraw.
 * Detaching cancels and drops the animator, so a removed view stops animating. Changing the size
 * requests a new layout; changing the color only redraws.
 */
package com.hx.hbb.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A turning flower of twelve petals whose brightness fades around the circle
 * (flv_loading_view_size, flv_loading_view_color).
 */
public class FlowerLoadingView extends View {

    private static final int LINE_COUNT = 12;
    /**
     * 360 / 12 = 30 degrees between neighbouring petals.
     */
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private int mSize;
    private int mPaintColor;
    /**
     * The animator's current step, 0 to 11; onDraw turns the flower by this many petals.
     */
    private int mAnimateValue;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowerLoadingView(Context context) {
        this(context, null);
    }

    public FlowerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowerLoadingView);
        mSize = array.getDimensionPixelSize(R.styleable.FlowerLoadingView_flv_loading_view_size,
                (int) (32 * getResources().getDisplayMetrics().density));
        mPaintColor = array.getColor(R.styleable.FlowerLoadingView_flv_loading_view_color, Color.WHITE);
        array.recycle();
        mPaint.setColor(mPaintColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setSize(int size) {
        mSize = size;
        requestLayout();
    }

    public void setColor(int color) {
        mPaintColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes an mSize-by-mSize square.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built anew on every attach, because detaching cancels and discards the previous one.
        mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimateValue = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // Turns 30° per step: at value 3 the whole flower is rotated 90°.
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE, mSize / 2f, mSize / 2f);
        // With mSize 64, each stroke is 64 / 12 ≈ 5.3 px wide and 64 / 6 ≈ 10.7 px long. It starts
        // about 3.7 px below the top, so the round cap stays inside the view.
        float width = mSize / 12f;
        float height = mSize / 6f;
        mPaint.setStrokeWidth(width);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE, mSize / 2f, mSize / 2f);
            // Alpha rises from 255 / 12 = 21 for the first petal to 255 for the twelfth.
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            canvas.drawLine(mSize / 2f, width / 2 + 1, mSize / 2f, width / 2 + 1 + height, mPaint);
        }
        // Returns to the state saved before the thirteen rotations, so later drawing is not
        // turned.
        canvas.restoreToCount(saveCount);
    }
}
