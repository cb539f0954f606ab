/*
 * Shows two dots, blue and red, that swap sides around the view's centre while growing and
 * shrinking. The smaller dot is drawn first so the larger one overlaps it. init fixes the view
 * size from radius and spacing and builds four repeating animators of equal length: two move the
 * dot centres and two scale the dots. Only the move listeners invalidate; the scale listeners just
 * store factors that the next draw reads. All four start together when the view is attached or
 * visible and are cancelled together when it is detached, hidden or gone.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * 左右交替loading
 */
public class LeftRightAlternateView extends View {

    private static final int DURATION = 1500;

    private int mSpace = 20;

    private float mRaduis = 10;

    private int[] mDotColors;

    private Paint mPaint;

    private ValueAnimator mMoveAnimator1;

    private ValueAnimator mMoveAnimator2;

    private ValueAnimator mScaleAnimator1;//左侧圆点缩放动画

    private ValueAnimator mScaleAnimator2;//右侧圆点缩放动画

    private float minScale = 0.8f;

    private float normalScale = 1.0f;

    private float maxScale = 1.2f;

    /**
     * These, like the two centre fields, stay 0 until the animators first update, so nothing shows
     * before then.
     */
    private float mFraction1;
    private float mFraction2;

    private float mWidth;
    private float mHeight;

    private float leftCenterX;
    private float rightCenterX;


    public LeftRightAlternateView(Context context) {
        this(context, null);
    }

    public LeftRightAlternateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LeftRightAlternateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotColors = new int[]{Color.BLUE, Color.RED};
        init();
    }


    private void init() {
        mSpace = dip2px(mSpace);
        mRaduis = dip2px(mRaduis);
        // The size is fixed here and reused by onMeasure. At density 2.0 the radius is 20 and the
        // spacing 40, giving width 2*20*2 + 2*40 = 160 and height 2*20*1.2 = 48.
        mWidth = 2 * mRaduis * 2 + 2 * mSpace;
        mHeight = 2 * mRaduis * maxScale;

        // Captured as a final local for the listeners below; with width 160 it is 80.
        final float centerX = mWidth / 2;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        //移动动画,从中心点向左右移动,坐标的变化值:-1->0->1->0->-1
        mMoveAnimator1 = ValueAnimator.ofFloat(-1, 0, 1, 0, -1);
        // The five keyframes start and end on the same value, so the default restart repeat loops
        // without a jump. The dot's centre is centerX + 2*factor*radius, so with centre 80 and
        // radius 20 it swings between 40 and 120.
        mMoveAnimator1.setDuration(DURATION);
        mMoveAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                //从中心点(centerX向左移)
                leftCenterX = centerX + 2 * factor * mRaduis;
                invalidate();
            }
        });
        mMoveAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        // This mirrors the first path, so the red dot is at 120 when the blue one is at 40, and
        // both pass the centre at the same moment.
        mMoveAnimator2 = ValueAnimator.ofFloat(1, 0, -1, 0, 1);
        mMoveAnimator2.setDuration(DURATION);
        mMoveAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                //从中心点(centerX向右移)
                rightCenterX = centerX + 2 * factor * mRaduis;
                invalidate();
            }
        });
        mMoveAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        //左圆点缩放动画 1.2-1-0.8-1-1.2;
        mScaleAnimator1 = ValueAnimator.ofFloat(maxScale, normalScale, minScale, normalScale, maxScale);
        // The keyframes are spaced evenly like the move keyframes. The blue dot is largest (1.2)
        // on its starting side, 1.0 at the centre and smallest (0.8) on the far side.
        mScaleAnimator1.setDuration(DURATION);
        mScaleAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction1 = (float) animation.getAnimatedValue();
            }
        });
        mScaleAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        //右圆点缩放动画 1-0.8-1-1.2-1;
        mScaleAnimator2 = ValueAnimator.ofFloat(normalScale, minScale, normalScale, maxScale, normalScale);
        // At a quarter cycle both dots are at the centre, and the red one is 0.8 against the blue
        // one's 1.0. At three quarters red is 1.2, so one dot is always larger while they overlap.
        mScaleAnimator2.setDuration(DURATION);
        mScaleAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mFraction2 = (float) animator.getAnimatedValue();
            }
        });
        mScaleAnimator2.setRepeatCount(ValueAnimator.INFINITE);
    }

    //基线为中心线
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //宽度由半径、间距决定
        float width = mWidth;
        //高度为圆点半径的2倍,比例依据放大比例(最大缩放)
        float height = mHeight;

        setMeasuredDimension((int) width, (int) height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division of the measured height; a height of 48 gives a centre line at 24.
        float centerY = getMeasuredHeight() / 2;
        // Drawing the smaller dot first puts the larger one on top. At a quarter cycle, with 1.0
        // against 0.8, the red dot is drawn first and the blue one covers it.
        if (mFraction1 <= mFraction2) {//通过缩放比例区分点移动处于哪一侧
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
        if (visibility != GONE && visibility != INVISIBLE) {
            startAnim();
        } else {
            cancelAnim();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != GONE && visibility != INVISIBLE) {
            startAnim();
        } else {
            cancelAnim();
        }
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
        if (mMoveAnimator1 != null) {
            mMoveAnimator1.start();
        }
        if (mMoveAnimator2 != null) {
            mMoveAnimator2.start();
        }
        if (mScaleAnimator1 != null) {
            mScaleAnimator1.start();
        }

        if (mScaleAnimator2 != null) {
            mScaleAnimator2.start();
        }
    }

    public void cancelAnim() {
        if (mMoveAnimator1 != null) {
            mMoveAnimator1.cancel();
        }
        if (mMoveAnimator2 != null) {
            mMoveAnimator2.cancel();
        }
        if (mScaleAnimator1 != null) {
            mScaleAnimator1.cancel();
        }

        if (mScaleAnimator2 != null) {
            mScaleAnimator2.cancel();
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
