/*
 * Draws a square ring progress indicator: a thin outer border, a thick ring track, a thin inner
 * border, a progress arc that starts at the top, and a centred percentage text. Sizes start as
 * dp/sp defaults that are converted to pixels, and XML attributes may then override them. onDraw
 * never draws mProgress directly. When the view attaches, becomes visible or gets a new progress,
 * a ValueAnimator ramps from 0 to the progress over one second, and its listener stores each value
 * and invalidates so every frame draws the intermediate state. Detaching or hiding cancels the
 * animator and discards it.
 */
package com.hx.hbb.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 圆环形状的进度条, 带有进入页面的时候利用动画显示进度额度效果
 */
public class RingProgressView extends View {
    /**
     * Serves as the initial maximum and as the fallback when setMaxProgress receives zero or a
     * negative value.
     */
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private Paint mPaint;
    /**
     * Given in dp until initData converts it, and used as the side length when a measure spec is
     * UNSPECIFIED.
     */
    private int mDefaultWidth = 100;
    private int mRingColor = Color.GRAY;   // 环形的颜色
    private int mRingBorderColor = Color.GREEN;
    private int mRingProgressColor = Color.YELLOW; // 环形进度条的颜色
    private int mRingWidth = 8;  // 环形的宽度
    private float mRingBorderWidth = 0.3f;
    private float mTextSize = 22; // 字体大小
    private int mTextColor = Color.BLUE; // 字体颜色
    private int mProgress = 0; // 当前进度
    private int mMaxProgress = DEFAULT_MAX_PROGRESS;

    // 画布的宽度, 必然是一个正方形, 否则会出现扁椭圆
    private int mWidth;
    private ValueAnimator mAnimator;
    /**
     * Holds the animated progress in the same units as mProgress; onDraw reads this value, so the
     * ring shows 0 until an animation has run.
     */
    private int mAnimateValue; // 动画的计算值
    // 动画更新进度的监听器
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // Truncating the float means intermediate frames show whole steps, e.g. 37.8 is drawn
            // as 37.
            mAnimateValue = (int) value;
            invalidate();  // 不断的重新绘制画面
        }
    };

    /**
     * Skips initAttrs, so only the converted defaults apply.
     */
    public RingProgressView(Context context) {
        super(context);
        initData();
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initAttrs(attrs);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initAttrs(attrs);
    }

    private void initData() {
        // These conversions must run before initAttrs, because getDimension already returns pixels
        // and converting afterwards would scale those values twice. The border width goes through
        // the int-returning dip2px, so 0.3 dp at density 2 becomes (int)(0.6 + 0.5) = 1 px.
        mRingWidth = dip2px(mRingWidth);
        mRingBorderWidth = dip2px(mRingBorderWidth);
        mTextSize = sp2px(mTextSize);
        mDefaultWidth = dip2px(mDefaultWidth);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Gives cancelAnimate a non-null object to check until the first startAnimate replaces it.
        mAnimator = new ValueAnimator();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        mRingColor = ta.getColor(R.styleable.RingProgressView_rpvRingColor, mRingColor);
        mRingBorderColor = ta.getColor(R.styleable.RingProgressView_rpvRingBorderColor, mRingBorderColor);
        mRingProgressColor = ta.getColor(R.styleable.RingProgressView_rpvRingProgressColor, mRingProgressColor);
        // getDimension returns pixels, and the cast drops any fraction of the ring width.
        mRingWidth = (int) ta.getDimension(R.styleable.RingProgressView_rpvRingWidth, mRingWidth);
        mRingBorderWidth = ta.getDimension(R.styleable.RingProgressView_rpvRingBorderWidth, mRingBorderWidth);
        mTextSize = ta.getDimension(R.styleable.RingProgressView_rpvTextSize, mTextSize);
        mTextColor = ta.getColor(R.styleable.RingProgressView_rpvTextColor, mTextColor);
        mProgress = ta.getInt(R.styleable.RingProgressView_rpvCurrentProgress, mProgress);
        mMaxProgress = ta.getColor(R.styleable.RingProgressView_rpvMaxProgress, mMaxProgress);

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each axis resolves to the spec size under AT_MOST or EXACTLY and to the default
        // otherwise, and the smaller side wins so the view stays square, e.g. 300×200 becomes
        // 200×200.
        int width = calculateSize(mDefaultWidth, widthMeasureSpec);
        int height = calculateSize(mDefaultWidth, heightMeasureSpec);
        // 标准的正方形
        width = height = width >= height ? height : width;
        setMeasuredDimension(width, height);

        // Cached side length that onDraw uses both as the diameter and to find the centre.
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制环形, 文本
        int width = mWidth / 2;
        int height = mWidth / 2;
        // 绘制最外圈的边框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingBorderWidth);
        mPaint.setColor(mRingBorderColor);
        // The stroke is centred on a radius equal to half the side, so half of the outer border
        // falls outside the view bounds.
        canvas.drawCircle(width, height, mWidth / 2, mPaint);
        // 绘制中间的环形
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        // The radius sits in the middle of the thick stroke, so the track spans about mRingWidth
        // inward from the edge; the extra 1 px keeps it inside the outer border.
        canvas.drawCircle(width, height, mWidth / 2 - mRingWidth / 2 - 1, mPaint);
        // 绘制最内层的边框
        mPaint.setStrokeWidth(mRingBorderWidth);
        mPaint.setColor(mRingBorderColor);
        canvas.drawCircle(width, height, mWidth / 2 - mRingWidth - mRingBorderWidth, mPaint);

        // 绘制圆环的进度
        // 画圆弧
        RectF oval = new RectF(mRingWidth / 2, mRingWidth / 2, mWidth - mRingWidth / 2, mWidth - mRingWidth / 2);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingProgressColor);
        // Multiplying before dividing keeps integer precision; progress 25 of 100 gives 90
        // degrees, starting at -90 (twelve o'clock) and running clockwise.
        int sweepAngle = 360 * mAnimateValue / mMaxProgress;
        canvas.drawArc(oval, -90, sweepAngle, false, mPaint);

        // 绘制中间的进度文本
        String txt = mAnimateValue * 100 / mMaxProgress + "%";
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // Resets the ring stroke width before measuring and drawing the text; otherwise the text
        // uses the paint state left by the ring passes.
        mPaint.setStrokeWidth(0); // 不需要画笔描边
        Rect bounds = new Rect();
        mPaint.getTextBounds(txt, 0, txt.length(), bounds);
        // Centres the text horizontally by half its measured width, and vertically by placing the
        // baseline half the text height below the centre.
        canvas.drawText(txt, mWidth / 2 - bounds.width() / 2, mWidth / 2 + bounds.height() / 2, mPaint);
    }

    /**
     * UNSPECIFIED keeps def, while AT_MOST and EXACTLY both take the offered size, so wrap_content
     * fills the available space instead of shrinking to the default.
     */
    private int calculateSize(int def, int measureSpec) {
        int result = def;
        int specMode = MeasureSpec.getMode(measureSpec); // 获取测量时候的模式
        int spaceSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: // 不指定的情况, 可能是自定义view时候
                break;
            case MeasureSpec.AT_MOST: // 父控件期望子控件最大的宽度
            case MeasureSpec.EXACTLY: // 固定值的情况, 比如匹配父控件(比如fill_parent)
                result = spaceSize;
                break;
        }
        return result;
    }

    private void startAnimate() {
        // Cancels a running animation so the previous animator stops updating mAnimateValue before
        // the new one starts.
        cancelAnimate();
        // Every call replays the fill from empty up to the current progress.
        mAnimator = ValueAnimator.ofFloat(0, mProgress);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addUpdateListener(mUpdateListener);
        mAnimator.start();
    }

    public void cancelAnimate() {
        // The null check is needed because stopAnimate sets mAnimator to null.
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    public void stopAnimate() {
        if (null != mAnimator) {
            mAnimator.removeUpdateListener(mUpdateListener);
            // Once the animator is cleared and nulled, the next startAnimate builds a fresh one.
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    // *********************************** 外界提供的接口 ***********************************************************************************
    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamps the value to 0..mMaxProgress and then replays the animation, e.g. 150 with a
        // maximum of 100 stores 100.
        if (progress < 0) {
            mProgress = 0;
        } else if (progress > mMaxProgress) {
            mProgress = mMaxProgress;
        } else {
            mProgress = progress;
        }
        startAnimate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Neither re-clamps mProgress nor redraws; the new maximum shows on the next animation or
        // draw.
        mMaxProgress = maxProgress <= 0 ? DEFAULT_MAX_PROGRESS : maxProgress;
    }

    // *********************************** 自动回调的相关方法 ***********************************************************************************
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimate();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible replays the fill from zero, and any other visibility discards the
        // animator.
        if (visibility == VISIBLE) {
            startAnimate();
        } else {
            stopAnimate();
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 8 dp at density 1.5 gives
        // 12 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        // Uses the same rounding, but scaledDensity also includes the user's font-size setting.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
