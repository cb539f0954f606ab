/*
 * Draws a square, filled circle painted with a rotating sweep gradient, plus either a bold centred
 * tip text or a title above the centre with a time below it. An infinite one-second ValueAnimator
 * steps an int from 0 to 36, and onDraw multiplies it by 10 to rotate the gradient. Because every
 * frame redraws, the time text updates as a live clock shifted by the difference to a supplied
 * server time. startSweep switches to tip mode with a two-colour gradient, and stopSweep switches
 * to title/time mode, where both gradient colours equal the start colour. Attaching or becoming
 * visible starts the animator, and detaching or hiding discards it.
 */
package com.hx.hbb.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 渐变色的圆形进度条
 */
public class SweepGradientCircleView extends View {
    /**
     * Degrees per animation step; multiplied by SWEEP_COUNT this gives a full 360-degree turn.
     */
    private static final int SWEEP_ANGLE = 10;
    private static final int SWEEP_COUNT = 36;
    /**
     * Formats a 24-hour clock using the device's default locale.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private Paint mPaint;
    private int mWidth;
    private int mDefaultWidth = 100;

    // title 相关的参数
    private float mTitleTextSize = 14f;
    private int mTitleTextColor = Color.parseColor("#aed86e");

    // time 相关的参数
    private float mTimeTextSize = 18f;
    private int mTimeTextColor = Color.WHITE;

    // centerTip 相关的参数
    private float mCenterTipTextSize = 18f;
    private int mCenterTipTextColor = Color.WHITE;

    private int mSweepStartColor = Color.parseColor("#91bf4f");
    private int mSeepEndColor = Color.parseColor("#5091bf4f");
    /**
     * The gradient end colour as currently drawn; it equals the start colour, giving a flat fill,
     * until startSweep switches it to mSeepEndColor.
     */
    private int mCurrentEndColor = mSweepStartColor;

    private String mCenterTipText = "定位中...";
    private String mTitle = "上班打卡";
    private String mTimeText = "";
    private boolean mShowStaticTime; // 是否显示静态的时间
    /**
     * Milliseconds added to the device clock so drawTime shows server time, e.g. a server 5
     * seconds ahead gives +5000.
     */
    private long mDifftime = 0; // 与当前主机时间的差值
    /**
     * Chooses which text branch onDraw takes; startSweep and stopSweep toggle it.
     */
    private boolean mIsShowCenterTips = false;

    private ValueAnimator mAnimator;
    private int mAnimateValue = 0;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator is built with ofInt, so its values are Integers and this cast holds.
            mAnimateValue = (int) animation.getAnimatedValue();
            invalidate();
        }
    };

    public SweepGradientCircleView(Context context) {
        // Both shorter constructors delegate to the full one with null attrs and style 0, so
        // initData runs for every construction path.
        this(context, null);
    }

    public SweepGradientCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweepGradientCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initAttrs(attrs);
    }

    private void initData() {
        // Defaults are converted to pixels before initAttrs, whose getDimension values are already
        // pixels and must not be scaled again.
        mDefaultWidth = dip2px(mDefaultWidth);
        mTitleTextSize = sp2px(mTitleTextSize);
        mTimeTextSize = sp2px(mTimeTextSize);
        mCenterTipTextSize = sp2px(mCenterTipTextSize);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private void initAttrs(AttributeSet attrs) {
        // The one-argument constructor passes null here, which keeps every default.
        if (null == attrs) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SweepGradientCircleView);
        mTitleTextSize = ta.getDimension(R.styleable.SweepGradientCircleView_sgcvTitleTextSize, mTitleTextSize);
        mTitleTextColor = ta.getColor(R.styleable.SweepGradientCircleView_sgcvTitleTextColor, mTitleTextColor);

        mTimeTextSize = ta.getDimension(R.styleable.SweepGradientCircleView_sgcvTimeTextSize, mTimeTextSize);
        mTimeTextColor = ta.getColor(R.styleable.SweepGradientCircleView_sgcvTimeTextColor, mTimeTextColor);

        mCenterTipTextSize = ta.getDimension(R.styleable.SweepGradientCircleView_sgcvCenterTipTextSize, mCenterTipTextSize);
        mCenterTipTextColor = ta.getColor(R.styleable.SweepGradientCircleView_sgcvCenterTipTextColor, mCenterTipTextColor);

        mSweepStartColor = ta.getColor(R.styleable.SweepGradientCircleView_sgcvSweepStartColor, mSweepStartColor);
        // Keeps the drawn end colour equal to the possibly overridden start colour, so the initial
        // fill stays flat.
        mCurrentEndColor = mSweepStartColor;
        mSeepEndColor = ta.getColor(R.styleable.SweepGradientCircleView_sgcvSeepEndColor, mSeepEndColor);

        // When the attribute is missing, the default time text is kept.
        String timeText = ta.getString(R.styleable.SweepGradientCircleView_sgcvTimeText);
        if (null != timeText) mTimeText = timeText;
        // A missing attribute means the live clock is shown.
        mShowStaticTime = ta.getBoolean(R.styleable.SweepGradientCircleView_sgcvShowStaticTime, false);

        String centerTipText = ta.getString(R.styleable.SweepGradientCircleView_sgcvCenterTipText);
        String title = ta.getString(R.styleable.SweepGradientCircleView_sgcvTitle);
        // Missing or empty strings keep the built-in text, whereas the time text accepts any
        // non-null value, including an empty one.
        if (!TextUtils.isEmpty(centerTipText)) {
            mCenterTipText = centerTipText;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = calculateSize(mDefaultWidth, widthMeasureSpec);
        int height = calculateSize(mDefaultWidth, heightMeasureSpec);
        // 标准的正方形
        width = height = width >= height ? height : width;
        setMeasuredDimension(width, height);
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制动画的扇形
        drawSweepCircle(canvas, mAnimateValue * SWEEP_ANGLE);
        if (mIsShowCenterTips) {
            // 绘制中部的提示语: 定位中...
            drawCenterTip(canvas);
        } else {
            // 绘制上部分的文字说明
            drawTitle(canvas);
            // 绘制下部分的文字说明
            drawTime(canvas);
        }
    }

    private void drawSweepCircle(Canvas canvas, int angle) {
        int mOffset;
        mOffset = mWidth / 2;
        // 获取shader
        SweepGradient sweepGradient;
        // The gradient sweeps around the centre from the start colour to the current end colour;
        // when both are equal the fill is flat and the rotation has no visible effect.
        sweepGradient = new SweepGradient(mOffset, mOffset, mSweepStartColor, mCurrentEndColor);
        mPaint.setShader(sweepGradient);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        final int saved;
        // Isolates the rotation in a layer so that restoring it below returns the canvas to an
        // unrotated state before the text is drawn upright.
        saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // Rotates about the centre so the circle stays in place while the gradient turns.
        canvas.rotate(angle, mOffset, mOffset);

        int radius = mWidth / 2;
        // 绘制背景圆形
        canvas.drawCircle(mOffset, mOffset, radius, mPaint);

        canvas.restoreToCount(saved);
    }

    private void drawCenterTip(Canvas canvas) {
        int offset = mWidth / 2;
        // Each text method clears the shader left by drawSweepCircle; otherwise the text would be
        // painted with the gradient.
        mPaint.setShader(null);
        mPaint.setColor(mCenterTipTextColor);
        mPaint.setTextSize(mCenterTipTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bound = new Rect();
        mPaint.getTextBounds(mCenterTipText, 0, mCenterTipText.length(), bound);
        // Centres the tip text both horizontally and vertically around the view's centre.
        canvas.drawText(mCenterTipText, offset - bound.width() / 2, offset + bound.height() / 2, mPaint);
    }

    private void drawTitle(Canvas canvas) {
        int offset = mWidth / 2;
        mPaint.setShader(null);
        mPaint.setColor(mTitleTextColor);
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setTypeface(Typeface.DEFAULT);
        Rect bound = new Rect();
        mPaint.getTextBounds(mTitle, 0, mTitle.length(), bound);
        // Places the baseline one text height above the centre, which puts the title in the upper
        // half.
        canvas.drawText(mTitle, offset - bound.width() / 2, offset - bound.height(), mPaint);
    }

    private void drawTime(Canvas canvas) {
        int offset = mWidth / 2;
        String time = mTimeText;
        if (!mShowStaticTime) {
            // In live mode the shifted current time is reformatted on every frame, and the
            // animator's constant invalidation keeps the seconds ticking.
            time = TIME_FORMAT.format(new Date(System.currentTimeMillis() + mDifftime));
        }
        mPaint.setShader(null);
        mPaint.setColor(mTimeTextColor);
        mPaint.setTextSize(mTimeTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bound = new Rect();
        mPaint.getTextBounds(time, 0, time.length(), bound);
        // Places the baseline one text height below the centre, under the title.
        canvas.drawText(time, offset - bound.width() / 2, offset + bound.height(), mPaint);
    }

    private int calculateSize(int size, int measureSpec) {
        int result = size;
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

    // ********************************************** 外界需要使用到的方法 ********************************************************
    public void start() {
        // Creates the animator lazily; an existing one is restarted only when it is not already
        // started, so repeated attach and visibility callbacks don't reset the rotation.
        if (null == mAnimator) {
            // The end value 36 is included, and 36 × 10 = 360 draws the same angle as 0.
            mAnimator = ValueAnimator.ofInt(0, SWEEP_COUNT); // 360 / 10
            mAnimator.addUpdateListener(mUpdateListener);
            mAnimator.setDuration(1000);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            // Runs until stop() is called, and RESTART jumps each cycle back to 0 degrees.
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else {
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        }
    }

    public void stop() {
        if (null != mAnimator) {
            // Removing the listeners and nulling the reference makes the next start() build a
            // fresh animator.
            mAnimator.removeUpdateListener(mUpdateListener);
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public void startSweep() {
        // Neither this method nor stopSweep calls invalidate, so the mode change appears on the
        // next animation frame.
        mIsShowCenterTips = true;
        mCurrentEndColor = mSeepEndColor;
    }

    public void stopSweep() {
        mIsShowCenterTips = false;
        mCurrentEndColor = mSweepStartColor;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setCenterTipText(String centerTipText) {
        this.mCenterTipText = centerTipText;
    }

    public void setTimeText(String timeText) {
        this.mTimeText = timeText;
    }

    public void setShowStaticTime(boolean showStaticTime) {
        this.mShowStaticTime = showStaticTime;
    }

    public void setCurrentServerTime(long serverTime) {
        // Only the offset is stored, so later frames keep following server time as the device
        // clock advances.
        mDifftime = (serverTime - System.currentTimeMillis());
    }

    // *********************************** 自动回调的相关方法 ***********************************************************************************
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching starts the rotation, and the visibility callback below starts or discards it
        // the same way.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    private int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
