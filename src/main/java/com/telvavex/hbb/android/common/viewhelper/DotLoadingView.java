/*
 * Shows a loading row of four dots whose radii pulse one after another. init builds one repeating
 * animator per dot. Each animator writes its current scale into a shared list at its dot's index
 * and posts a redraw, and onDraw reads that list to size each circle. Colors come from four
 * resources and cycle by dot index. The animators start when the view is attached or made visible
 * and are cancelled when it is detached, hidden or gone.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvavex.hbb.android.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通小点loading加载
 */
public class DotLoadingView extends View {

    private int mDotCount = 4;

    private int mDotSpace = 10;

    private float mRaduis = 4;

    private int[] mDotColors;


    private Paint mPaint;

    //缩放因子
    private float minScale = 0.3f;

    private float normalScale = 1.0f;

    private float maxScale = 1.2f;

    //第一个点备选等待时间
    private int firstDelay = 200;


    public DotLoadingView(Context context) {
        this(context, null);
    }

    public DotLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mDotColors = new int[]{ContextCompat.getColor(getContext(), R.color.dot_loading_view_color1),
                ContextCompat.getColor(getContext(), R.color.dot_loading_view_color2),
                ContextCompat.getColor(getContext(), R.color.dot_loading_view_color3),
                ContextCompat.getColor(getContext(), R.color.dot_loading_view_color4)};

        init();
    }


    /**
     * Field initializers run before the constructor body, so both lists already exist when init is
     * called, even though they are declared below it. Both hold one entry per dot, in dot order.
     */
    private List<ValueAnimator> animators = new ArrayList<>();
    private List<Float> scaleFractions = new ArrayList<>();


    private void init() {

        mDotSpace = dip2px(mDotSpace);
        mRaduis = dip2px(mRaduis);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        for (int i = 0; i < mDotCount; i++) {
            //分数初始默认都为1
            scaleFractions.add(normalScale);
            //根据点的数量 循环创建属性动画
            //动画会被执行 从1->min->1
            ValueAnimator animator = ValueAnimator.ofFloat(normalScale, minScale, normalScale);
            // Delays grow with the index: 200, 400, 600 and 800 ms for four dots, so the pulses
            // follow one another across the row. The path 1, 0.3, 1 is the same played forwards or
            // in REVERSE mode.
            animator.setStartDelay(firstDelay * (i + 1));
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes only this dot's slot, the one captured in index, then schedules a
                    // redraw.
                    scaleFractions.set(index, (float) animation.getAnimatedValue());
                    postInvalidate();
                }
            });
            animators.add(animator);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //宽度由点的个数、半径、间距决定
        float width = mDotCount * 2 * mRaduis + (mDotCount + 1) * mDotSpace;
        //高度为圆点半径的2倍,比例依据放大比例(最大缩放)
        float height = mRaduis * 2 * maxScale;

        // The measure spec is ignored. At density 2.0 (spacing 20, radius 8) the width is 4*16 +
        // 5*20 = 164 and the height is 8*2*1.2 = 19.2, truncated to 19.
        setMeasuredDimension((int) width, (int) height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startCenterX;
        float centerY = getMeasuredHeight() / 2;
        int colorCount = mDotColors.length;
        for (int i = 1; i <= mDotCount; i++) {
            mPaint.setColor(mDotColors[(i - 1) % colorCount]);
            // The loop is 1-based, and dot i is centred at i*spacing + (2i-1)*radius. At density
            // 2.0 the centres are 28, 64, 100 and 136, so the last dot ends at 144 with one
            // spacing of 20 left before the width of 164.
            startCenterX = i * mDotSpace + (2 * i - 1) * mRaduis;
            canvas.drawCircle(startCenterX, centerY, mRaduis * scaleFractions.get(i - 1), mPaint);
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

    /**
     * This is called for changes to this view or any ancestor, and visibility is that of
     * changedView. Hiding a parent therefore also cancels the animators.
     */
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
        for (ValueAnimator animator : animators) {
            animator.start();
        }
    }

    public void cancelAnim() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
