/*
 * Loading indicator of four colored dots that each shrink and grow in turn. init builds one
 * endlessly repeating ValueAnimator per dot. Each animator writes its current scale into the
 * matching slot of scaleFractions and asks for a redraw. onDraw then paints every dot with its
 * base radius times that scale. The animators start when the view is attached or becomes visible,
 * and are cancelled when it is detached, hidden or gone.
 */
package com.app.cmandroid.common.viewhelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.app.cmandroid.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆点缩放加载动画
 */
public class DotLoadingView extends View {
    /*初始小圆点数量*/
    private int mDotCount = 4;
    /*小圆点间的距离 默认10*/
    private int mDotSpace = 10;
    /*小圆半径 默认4*/
    private float mRaduis = 4;
    /*最小缩放比例*/
    private float minScale = 0.3f;
    /*初始缩放比例*/
    private float normalScale = 1f;
    /*最大缩放比例*/
    private float maxScale = 1.2f;
    /*第一个动画启动的延迟时间 默认200ms*/
    private int firstDelay = 200;

    /**
     * animators and scaleFractions share the dot index: the animator at index i only ever writes
     * scaleFractions[i].
     */
    private Paint mPaint;
    private int[] mDotColors;
    private List<ValueAnimator> animators = new ArrayList<>();
    private List<Float> scaleFractions = new ArrayList<>();


    public DotLoadingView(Context context) {
        this(context, null);
    }

    public DotLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The dots take these four colors in order. If there are more dots than colors, the colors
        // repeat through a modulo in onDraw.
        this.mDotColors =  new int[]{
                ContextCompat.getColor(this.getContext(), R.color.app_secondary_red_color)
                ,ContextCompat.getColor(this.getContext(), R.color.app_secondary_blue_color)
                ,ContextCompat.getColor(this.getContext(), R.color.app_secondary_orange_color)
                ,ContextCompat.getColor(this.getContext(), R.color.app_secondary_purple_color)};
        this.mDotSpace = this.dip2px((float)this.mDotSpace);
        this.mRaduis = (float)this.dip2px(this.mRaduis);
        this.mPaint = new Paint();
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setAntiAlias(true);
        for(int i = 0; i < this.mDotCount; ++i) {

            // Every dot starts at scale 1, so it is drawn at full size before its animator first
            // updates.
            this.scaleFractions.add(this.normalScale);
            final int index = i;
            // Each cycle goes from 1 down to 0.3 and back to 1. The maxScale of 1.2 is used only
            // for measuring.
            final ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[]{this.normalScale, this.minScale, this.normalScale});
            // Staggered starts give dot 0 a delay of 200 ms, dot 1 400 ms, dot 2 600 ms and dot 3
            // 800 ms, which makes the wave effect.
            scaleAnim.setStartDelay((long)((i + 1) * this.firstDelay));
            scaleAnim.setDuration(1000L);
            // -1 is ValueAnimator.INFINITE, and repeat mode 2 is ValueAnimator.REVERSE, so the
            // animation runs back and forth forever.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setRepeatMode(2);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    DotLoadingView.this.scaleFractions.set(index, (Float)animation.getAnimatedValue());
                    // postInvalidate asks for a redraw from any thread, so the update callback
                    // does not call onDraw directly.
                    DotLoadingView.this.postInvalidate();
                }
            });
            this.animators.add(scaleAnim);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a density of 2, the radius is 8 px and the spacing 20 px, giving 2*4*8 + 5*20 = 164
        // px wide.
        float width = (float)(2 * this.mDotCount) * this.mRaduis + (float)((this.mDotCount + 1) * this.mDotSpace);
        // The height reserves 1.2 times the diameter. A radius of 8 gives 19.2, which the int cast
        // turns into 19 px.
        float height = 2.0F * this.mRaduis * this.maxScale;
        this.setMeasuredDimension((int)width, (int)height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewCenterY = this.getMeasuredHeight() / 2;
        int colorLen = this.mDotColors.length;

        // The loop runs from 1, so list indexes use i - 1. The center x is space*i +
        // radius*(2i-1). With the same numbers, the first dot sits at 20 + 8 = 28 px.
        for(int i = 1; i <= this.mDotCount; ++i) {
            //设置每一个小球颜色
            this.mPaint.setColor(this.mDotColors[(i - 1) % colorLen]);
            //圆心坐标
            float x = (float)(this.mDotSpace * i) + this.mRaduis * (float)(2 * i - 1);
            //画圆点
            canvas.drawCircle(x, (float)viewCenterY, this.mRaduis * (Float)this.scaleFractions.get(i - 1), this.mPaint);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VISIBLE starts the animators, while GONE and INVISIBLE cancel them, so a hidden view
        // does not keep animating.
        if(visibility != View.GONE && visibility != View.INVISIBLE) {
            this.startAnim();
        } else {
            this.cancelAnim();
        }

    }
    /**
     * 界面的窗口可见性发生变化时调用
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor's visibility changes; in that case changedView is that
        // ancestor, not this view.
        if(visibility != View.GONE && visibility != View.INVISIBLE) {
            this.startAnim();
        } else {
            this.cancelAnim();
        }

    }

    /**
     * 当View添加到Window中时调用
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAnim();
    }

    /**
     * 当View从Window中移除时调用
     */
    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the endless animators from keeping this view busy after it
        // has left the window.
        super.onDetachedFromWindow();
        this.cancelAnim();
    }

    private void startAnim() {
        for (ValueAnimator valueAnimator : this.animators) {
            valueAnimator.start();
        }

    }

    /**
     * Cancelling leaves each slot at its last animated value, so a later redraw shows the dots at
     * that last scale.
     */
    public void cancelAnim() {
        for (ValueAnimator valueAnimator : this.animators) {
            valueAnimator.cancel();
        }

    }

    private int dip2px(float dpValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

}
