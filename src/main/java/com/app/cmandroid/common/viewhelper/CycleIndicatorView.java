/*
 * Dot-page indicator that draws mDotCount filled circles in a row. The dot at mSelectedIndex gets
 * the selected color, and the rest get the unselected color. The count and the colors come from
 * XML attributes when present. The spacing and the radius are given in dp and converted to pixels
 * once in init. onMeasure sizes the view from these values, and onDraw places each dot from its
 * index.
 */
package com.app.cmandroid.common.viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.app.cmandroid.common.R;

/**
 * 圆点指示器
 */
public class CycleIndicatorView extends View {
    private int mDotCount = 3;

    /**
     * Both values are in dp until init converts them to pixels. After that they hold pixels.
     */
    private int mDotSpace = 10;
    private float mRaduis = 5;
    private static final float HEIGHT_SCALE = 1.5f;
    private int mSelectedIndex = 0;
    /**
     * Field initializers run after the View super constructor, so getContext() is already
     * available here.
     */
    private int mSelectedColor = ContextCompat.getColor(getContext(), R.color.app_main_color);
    private int mUnSelectColor = ContextCompat.getColor(getContext(), R.color.gray_cd);
    private Paint mPaint;

    public CycleIndicatorView(Context context) {
        this(context, null);
    }

    public CycleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CycleIndicatorView);
        mDotCount = typedArray.getInt(R.styleable.CycleIndicatorView_dotCount, mDotCount);
        mSelectedColor = typedArray.getColor(R.styleable.CycleIndicatorView_selectedColor, mSelectedColor);
        mUnSelectColor = typedArray.getInt(R.styleable.CycleIndicatorView_unSelectedColor, mUnSelectColor);
        typedArray.recycle();
        // With a density of 2, the spacing becomes 20 px and the radius 10 px.
        mDotSpace = dip2px(mDotSpace);
        mRaduis = dip2px(mRaduis);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The requested width is ignored. With 3 dots, radius 10 and spacing 20, the width is
        // 2*10*3 + 4*20 = 140 px.
        float width = 2 * mRaduis * mDotCount + (mDotCount + 1) * mDotSpace;
        float height = 2 * mRaduis * HEIGHT_SCALE;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height from the parent wins. Otherwise the height is 2 * radius * 1.5, so a
        // radius of 10 gives 30 px.
        height = mode == MeasureSpec.EXACTLY ? size : height;
        setMeasuredDimension((int) width, (int) height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getMeasuredHeight() / 2;
        for (int i = 0; i < mDotCount; i++) {
            //设置selectedColor或者unselectedColor
            if (i == mSelectedIndex){
                mPaint.setColor(mSelectedColor);
            }else {
                mPaint.setColor(mUnSelectColor);
            }
            //画圆点
            canvas.drawCircle(mDotSpace * i + ((i + 1) * 2 - 1) * mRaduis, y, mRaduis, mPaint);
        }
    }

    /**
     * A new count changes the needed width, so the view is measured again and redrawn.
     */
    public void setDotCount(int dotCount){
        this.mDotCount = dotCount;
        requestLayout();
        invalidate();
    }

    /**
     * An index outside 0 to mDotCount-1 leaves every dot in the unselected color. Only a redraw is
     * needed, because the size does not change.
     */
    public void setSelectedIndex(int selectedIndex){
        this.mSelectedIndex = selectedIndex;
        invalidate();
    }

    /**
     * dip转像素
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of cutting off the
        // fraction.
        return (int) (dpValue * scale + 0.5f);
    }
}
