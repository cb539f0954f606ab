/*
 * Draws three dots in black, green and gray, where the middle dot and the outer dots grow and
 * shrink in opposite directions. Two repeating animators each write a scale factor to a field. The
 * middle dot is drawn with the first factor and every other dot with the second. Only the first
 * animator's listener invalidates, and since both start and stop together, its redraws also pick
 * up the second factor. The animators run while the view is attached and visible and are cancelled
 * when it is detached, hidden or gone.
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
import android.view.animation.DecelerateInterpolator;

/**
 * google风格指示器
 */
public class GoogleDotView extends View {

    private int mDotCount = 3;

    private int mDotSpace = 10;

    private float mRaduis = 4;

    private int[] mDotColors;

    private Paint mPaint;

    private ValueAnimator mAnimator1;//主动画1

    private ValueAnimator mAnimator2;//主动画2


    public GoogleDotView(Context context) {
        this(context, null);
    }

    public GoogleDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GoogleDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mDotColors = new int[]{Color.BLACK, Color.GREEN, Color.GRAY};

        init();
    }


    private void init() {

        mDotSpace = dip2px(mDotSpace);
        mRaduis = dip2px(mRaduis);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);


        // minScale and maxScale are declared further down, but as field initializers they already
        // hold 0.8 and 1.2 here. The middle dot goes 1, 1.2, 1, 0.8 over 750 ms and then plays
        // back in reverse.
        mAnimator1 = ValueAnimator.ofFloat(1, maxScale, 1, minScale);
        mAnimator1.setDuration(750);
        mAnimator1.setInterpolator(new DecelerateInterpolator());
        mAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction1 = (float) animation.getAnimatedValue();
                GoogleDotView.this.invalidate();
            }
        });
        mAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator1.setRepeatMode(ValueAnimator.REVERSE);

        // This mirrors the first path, so whenever the middle dot grows, the outer dots shrink by
        // the same amount.
        mAnimator2 = ValueAnimator.ofFloat(1, minScale, 1, maxScale);
        mAnimator2.setDuration(750);
        mAnimator2.setInterpolator(new DecelerateInterpolator());
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction2 = (float) animation.getAnimatedValue();
            }
        });
        mAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator2.setRepeatMode(ValueAnimator.REVERSE);


    }

    //缩放因子
    private float minScale = 0.8f;

    private float maxScale = 1.2f;

    /**
     * Both stay 0 until the first animation frame, so the dots have zero radius before the
     * animators run.
     */
    private float mFraction1;
    private float mFraction2;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //宽度由点的个数、半径、间距决定
        float width = mDotCount * 2 * mRaduis + (mDotCount + 1) * mDotSpace;
        //高度为圆点半径的2倍,比例依据放大比例(最大缩放)
        float height = mRaduis * 2 * maxScale;

        // The measure spec is ignored. At density 2.0 the width is 3*16 + 4*20 = 128 and the
        // height is 8*2*1.2, truncated to 19, which leaves room for a dot at its largest scale.
        setMeasuredDimension((int) width, (int) height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startCenterX;
        float centerY = getMeasuredHeight() / 2;
        int colorCount = mDotColors.length;
        for (int i = 1; i <= mDotCount; i++) {
            float factor;
            // mDotCount / 2 is integer division. With 3 dots it is 1, the second dot; with 4 it
            // would be 2, the third.
            if (i - 1 == mDotCount / 2) {
                factor = mFraction1;
            } else {
                factor = mFraction2;
            }
            mPaint.setColor(mDotColors[(i - 1) % colorCount]);
            startCenterX = i * mDotSpace + (2 * i - 1) * mRaduis;
            canvas.drawCircle(startCenterX, centerY, mRaduis * factor, mPaint);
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
        if (mAnimator1 != null) {
            mAnimator1.start();
        }

        if (mAnimator2 != null) {
            mAnimator2.start();
        }
    }

    /**
     * This is public, so callers can stop the animation; attaching or showing the view again
     * restarts it.
     */
    public void cancelAnim() {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }

        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
