/*
 * Animates two colored dots that swap sides. In each 1500 ms cycle, each dot slides up to one
 * diameter left and right of the center, in opposite directions, while its radius scales between
 * 0.8 and 1.2 times the base. init builds four infinitely repeating ValueAnimators whose listeners
 * write shared position and scale fields that onDraw reads. Only the two movement animators call
 * invalidate, so redraws follow them. startAnim starts all four together so they stay in phase,
 * and attaching, detaching and visibility changes start or cancel them.
 */
package com.app.cmandroid.common.viewhelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

public class LeftRightAlternateView extends View {

    private Paint mPaint;

    // 两个圆之间的默认间距
    private int mSpace = 20;

    // 圆的默认半径
    private float mRaduis = 10;

    /**
     * Measured size in px, fixed by init. The width is four radii plus two spaces. The height is
     * the diameter at maxScale, so the largest dot fits vertically.
     */
    private float mWidth;
    private float mHeight;



    /**
     * Current radius multipliers of the left and right dot, written by mAnimator1 and mAnimator2.
     * Both stay 0 until the first animation frame, so the dots are drawn with zero radius before
     * that.
     */
    private float mFraction1;
    private float mFraction2;

    /**
     * Current x centers in px, written by the movement animators as centerX plus the animated
     * value times one diameter.
     */
    private float leftCenterX;
    private float rightCenterX;

    private ValueAnimator mAnimator1;
    private ValueAnimator mAnimator2;

    /**
     * These two also trigger the redraw for the scale animators, which only store their values.
     */
    private ValueAnimator mMoveAnimator1;
    private ValueAnimator mMoveAnimator2;

    private final static int DURATION = 1500;

    private float minScale = 0.8f;
    private float normalScale = 1f;
    private float maxScale = 1.2f;


    //两点颜色
    private int[] mDotColors = new int[]{Color.BLUE, Color.RED};


    /**
     * Converts the dp defaults to px in place and builds the paint and animators. It must run only
     * once, or mSpace and mRaduis would be scaled again. mSpace only widens the view, since dot
     * positions depend on the radius alone.
     */
    private void init() {
        mSpace = dip2px(mSpace);
        mRaduis = dip2px(mRaduis);

        float sumCicleWidth = mRaduis * 2 * 2;

        // With density 2, 20 dp and 10 dp become 40 and 20 px, so mWidth = 80 + 80 = 160, mHeight
        // = 2 * 20 * 1.2 = 48 and centerX = 80.
        mWidth = sumCicleWidth + mSpace * 2;
        mHeight = 2 * mRaduis * maxScale;
        final float centerX = mWidth / 2;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);


        // The left dot starts one diameter left of center, crosses it, reaches one diameter right
        // at half the cycle and returns. With centerX 80 and radius 20, that is x = 40, 80, 120,
        // 80, 40.
        mMoveAnimator1 = ValueAnimator.ofFloat(-1f, 0f, 1f, 0f, -1f);
        mMoveAnimator1.setDuration(DURATION);
        mMoveAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                leftCenterX = centerX + 2 * value * mRaduis;
                invalidate();
            }
        });
        mMoveAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        // Mirror of the left path, so the dots cross at the center at a quarter and at three
        // quarters of the cycle.
        mMoveAnimator2 = ValueAnimator.ofFloat(1f, 0f, -1f, 0f, 1f);
        mMoveAnimator2.setDuration(DURATION);
        mMoveAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rightCenterX = centerX + 2 * value * mRaduis;
                invalidate();
            }
        });
        mMoveAnimator2.setRepeatCount(ValueAnimator.INFINITE);


        // The left dot is largest at its left end, normal at the center and smallest at its right
        // end.
        mAnimator1 = ValueAnimator.ofFloat(maxScale, normalScale, minScale, normalScale, maxScale);
        mAnimator1.setDuration(DURATION);
        mAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction1 = (float) animation.getAnimatedValue();
            }
        });
        mAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        // At the first crossing this dot is at 0.8 while the left one is at 1.0, and at the second
        // it is at 1.2. The dots therefore never have equal size while crossing, and one passes
        // visibly in front.
        mAnimator2 = ValueAnimator.ofFloat(normalScale, minScale, normalScale, maxScale, normalScale);
        mAnimator2.setDuration(DURATION);
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction2 = (float) animation.getAnimatedValue();
            }
        });
        mAnimator2.setRepeatCount(ValueAnimator.INFINITE);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the measure specs and always reports the size from init; the casts drop
        // fractional pixels.
        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight();
        int centerY = height / 2;

        // 缩放较小的圆先画，较大的圆覆盖在上面
        if (mFraction1 <= mFraction2) {

            // Equal scales take this branch, so the right dot ends up on top.
            mPaint.setColor(mDotColors[0]);
            canvas.drawCircle(leftCenterX, centerY, mRaduis * mFraction1, mPaint);

            mPaint.setColor(mDotColors[1]);
            canvas.drawCircle(rightCenterX, centerY, mRaduis * mFraction2, mPaint);

        } else {

            mPaint.setColor(mDotColors[1]);
            canvas.drawCircle(rightCenterX, centerY, mRaduis * mFraction2, mPaint);

            mPaint.setColor(mDotColors[0]);
            canvas.drawCircle(leftCenterX, centerY, mRaduis * mFraction1, mPaint);
        }

    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // setVisibility and onVisibilityChanged both start or cancel the animators, so one
        // visibility change on this view can reach startAnim or cancelAnim twice.
        if (visibility == GONE || visibility == INVISIBLE) {
            cancelAnim();
        } else {
            startAnim();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            cancelAnim();
        } else {
            startAnim();
        }
    }

    public LeftRightAlternateView(Context context) {
        this(context, null);
    }

    public LeftRightAlternateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightAlternateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor, so field defaults are set and getContext is available
        // for the density lookup.
        init();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        cancelAnim();
    }


    private void startAnim() {
        // The null checks let start and cancel run before init has built the animators.
        if (mMoveAnimator1 != null) {
            mMoveAnimator1.start();
        }
        if (mMoveAnimator2 != null) {
            mMoveAnimator2.start();
        }

        if (mAnimator1 != null) {
            mAnimator1.start();
        }
        if (mAnimator2 != null) {
            mAnimator2.start();
        }
    }

    /**
     * Public so callers can stop the animation without hiding the view; reattaching or a
     * visibility change starts it again.
     */
    public void cancelAnim() {
        if (mMoveAnimator1 != null) {
            mMoveAnimator1.cancel();
        }
        if (mMoveAnimator2 != null) {
            mMoveAnimator2.cancel();
        }

        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
    }


    private int dip2px(float dpValue) {
        // Rounds to the nearest px. At density 1.5, 10 dp gives 15 + 0.5, truncated to 15; at
        // 2.625 it gives 26.25 + 0.5, truncated to 26.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
