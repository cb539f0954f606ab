/*
 * Draws a row of dots as a page indicator, with the dot at the selected index in one color and
 * every other dot in another. Colors start from app resources and can be overridden by layout
 * attributes. Spacing and radius are converted from dp to pixels once, at construction. onMeasure
 * sizes the row from count, radius and spacing. The setters store a value and request a redraw,
 * and setDotCount also asks for a new layout.
 */
package com.telvavex.hbb.android.common.viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvavex.hbb.android.common.R;

/**
 * 分页指示器,一排小圆点
 */
public class CycleIndicatorView extends View {

    //选中颜色
    private int mSelectedColor;
    //为选中颜色
    private int mUnSelectColor;
    //小圆点数量
    private int mDotCount = 3;
    //小圆点间距
    private int mDotSpace = 10;
    //小圆点半径
    private float mRaduis = 5;
    //选中索引
    private int mSelectedIndex = 0;

    private Paint mPaint;
    //高度比例 当前高度为圆点直径的1.5倍
    private static final float HEIGHT_SCALE = 1.5f;


    public CycleIndicatorView(Context context) {
        this(context,null);
    }

    public CycleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CycleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The resource colors are loaded first so that the attribute reads in init fall back to
        // them.
        mSelectedColor = ContextCompat.getColor(getContext(),R.color.hbb_main_color);
        mUnSelectColor = ContextCompat.getColor(getContext(),R.color.gray_cd);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,R.styleable.CycleIndicatorView);
        mDotCount = array.getInt(R.styleable.CycleIndicatorView_dotCount,mDotCount);
        mSelectedColor = array.getColor(R.styleable.CycleIndicatorView_selectedColor,mSelectedColor);
        mUnSelectColor = array.getInt(R.styleable.CycleIndicatorView_unSelectedColor,mUnSelectColor);
        array.recycle();

        // This conversion runs after the attributes are read, and only once. At density 2.0, 10dp
        // becomes 20px and a radius of 5 becomes 10px.
        mDotSpace = dip2px(mDotSpace);
        mRaduis  = dip2px(mRaduis);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //宽度由点的个数、半径、间距决定
        float width = mDotCount*2* mRaduis +(mDotCount+1)* mDotSpace;
        //高度为圆点半径的2倍 * HEIGHT_SCALE
        float height = mRaduis *2* HEIGHT_SCALE;

        // Width ignores the measure spec, and height takes the spec size only in EXACTLY mode.
        // With 3 dots, radius 10 and spacing 20 px, the width is 3*20 + 4*20 = 140 and the default
        // height is 10*2*1.5 = 30.
        int hieghtSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //用hieghtSize
        if(heightMode == MeasureSpec.EXACTLY){
            height = hieghtSize;
        }

        setMeasuredDimension((int)width,(int)height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startCenterX;
        float centerY = getMeasuredHeight()/2;
        for(int i=0;i<mDotCount;i++){
            //当前索引是选中索引,填充选中色,否则填充未选中色
            if(i == mSelectedIndex){
                mPaint.setColor(mSelectedColor);
            }else{
                mPaint.setColor(mUnSelectColor);
            }
            // Dot i is centred at i*spacing + (2i+1)*radius. With radius 10 and spacing 20 the
            // centres are 10, 50 and 90.
            startCenterX = i*mDotSpace + (i*2+1)*mRaduis;
            canvas.drawCircle(startCenterX,centerY, mRaduis,mPaint);
        }



    }
    /**
     * Changes the dot count and measures again, since the width follows the count.
     */
    public void setDotCount(int count){
        mDotCount = count;
        requestLayout();
        invalidate();
    }

    /**
     * An index outside 0 to count-1 matches no dot, so every dot is drawn in the unselected color.
     */
    public void setSelectedIndex(int index){
        mSelectedIndex = index;
        invalidate();
    }


    private int dip2px(float dpVale){
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, so 4.6 becomes
        // 5.
        return (int)(dpVale*scale+0.5f);
    }
}
