/*
 * Draws one line of text twice, in two colors. Each pass is clipped so that a progress fraction of
 * the text shows the selected color and the rest shows the unselected color, with the split
 * advancing from the side that mDirection chooses. onMeasure measures the text and sizes the view
 * to the text plus padding plus a margin reserved for an optional dot; it also works out where the
 * text starts. onDraw derives clip bounds from mDirection and mProgress and hands them to the
 * horizontal or vertical drawing helper. Setters that change the text or its size request a new
 * layout, while color, progress and direction setters only repaint.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ColorTrackView extends View {

    //定义常量
    public static final int DIRECTION_LEFT = 0; //从左向右
    public static final int DIRECTION_RIGHT = 1; //从右向左
    public static final int DIRECTION_TOP = 2; //从上向下
    public static final int DIRECTION_BOTTOM = 3; //从下向上

    public static final float PROGRESS_0 = 0;
    public static final float PROGRESS_100 = 1;


    private int mDirection = DIRECTION_LEFT;  //移动方向
    private Rect mTextRect = new Rect();  //文本区域
    private Paint mPaint;
    private float mProgress = PROGRESS_0; //颜色变化进度 percent注意时小数
    private String mText = "ColorTrackView";
    private int mTextSize = 16;
    private int mTextUnselectColor = Color.parseColor("#333333");
    private int mTextSelectedColor = Color.parseColor("#90c53e");
    private int mTextWidth;  //文本的宽度
    private int mTextHeight; //文本的高度
    private int mBaseLineY; //基线y


    private Paint mRedPointPaint;  //小红点
    private int mRedPointCount = 0; //小红点的数量  暂定0或1个
    private int mRedPointMargin; //小红点间距 （目前只有距离text的间距）
    private int mRedPointRadius = 4;  //小红点半径
    private int mRedPointColor = Color.parseColor("#ff0000"); //小红点颜色

    /**
     * Left edge of the text, computed in onMeasure so that the text is centered horizontally
     * within the padded area.
     */
    private int mTextStartX;
    /**
     * Top padding plus half the dot margin, set in onMeasure.
     */
    private int mTextStartY;


    public ColorTrackView(Context context) {
        this(context, null);
    }


    public ColorTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * 自定义属性初始化
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {
        // Defaults are converted to pixels first so that the attribute lookups below fall back to
        // pixel values.
        mTextSize = sp2px(mTextSize);
        mRedPointRadius = dp2px(mRedPointRadius);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTrackView);
        String text = typedArray.getString(R.styleable.ColorTrackView_ctv_text);
        if (text != null) {
            mText = text;
        }
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.ColorTrackView_ctv_text_size, mTextSize);
        mTextUnselectColor = typedArray.getColor(R.styleable.ColorTrackView_ctv_text_unselect_color, mTextUnselectColor);
        mTextSelectedColor = typedArray.getColor(R.styleable.ColorTrackView_ctv_text_selected_color, mTextSelectedColor);
        // Unlike the other lookups, progress falls back to PROGRESS_0 rather than to the field's
        // current value.
        mProgress = typedArray.getFloat(R.styleable.ColorTrackView_ctv_progress, PROGRESS_0);
        // Compared against the DIRECTION_ constants in onDraw; any value other than 0, 1 or 2 is
        // drawn as DIRECTION_BOTTOM.
        mDirection = typedArray.getInt(R.styleable.ColorTrackView_ctv_direction, mDirection);
        mRedPointColor = typedArray.getColor(R.styleable.ColorTrackView_ctv_red_point_color, mRedPointColor);
        mRedPointRadius = typedArray.getDimensionPixelSize(R.styleable.ColorTrackView_ctv_red_point_radius, mRedPointRadius);
        typedArray.recycle();

        // Twice the dot radius, added once to both width and height; half of it sits above the
        // text. Example: a 4dp radius at density 2 gives an 8px radius and a 16px margin.
        mRedPointMargin = 2 * mRedPointRadius;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);

        mRedPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPointPaint.setColor(mRedPointColor);
        mRedPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    /**
     * sp转px
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


    /**
     * dp转px
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /***
     * 设置变色进度
     * @param progress
     */
    public void setProgress(float progress) {
        // Not clamped; onDraw multiplies it directly by mTextWidth or mTextHeight to place the
        // color split.
        mProgress = progress;
        invalidate();
    }

    /**
     * 设置字体大小
     *
     * @param size
     */
    public void setTextSize(int size) {
        mTextSize = size;
        mPaint.setTextSize(size);
        // Layout is requested because the text size changes the measured width and height, and
        // mTextStartX is only recomputed in onMeasure.
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param text
     */
    public void setText(String text) {
        mText = text;
        requestLayout();
        invalidate();
    }

    /**
     * 设置方向
     *
     * @param direction
     */
    public void setDirection(int direction) {
        mDirection = direction;
        invalidate();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        invalidate();
    }

    public void setTextSelectedColor(int textSelectedColor) {
        mTextSelectedColor = textSelectedColor;
        invalidate();
    }

    /**
     * 设置小红点数量
     * @param redPointCount
     */
    public void setRedPointCount(int redPointCount) {
        mRedPointCount = redPointCount;
        requestLayout();
        invalidate();
    }

    /**
     * 设置小红点颜色
     * @param redPointColor
     */
    public void setRedPointColor(int redPointColor) {
        mRedPointColor = redPointColor;
        // onDraw paints the dot with mRedPointPaint, so the paint's color has to be updated along
        // with the field.
        mRedPointPaint.setColor(redPointColor);
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Text metrics must be current before measureWidth and measureHeight read mTextWidth and
        // mTextHeight.
        measureText();

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // Example: measured width 100, left and right padding 10, text width 40 gives 10 + 80/2 -
        // 20 = 30, so the text spans x 30 to 70.
        mTextStartX = getPaddingLeft() + (getMeasuredWidth() - getPaddingRight() - getPaddingLeft()) / 2 - mTextWidth / 2;
        // Used as the top of the vertical clip; drawVerticalText derives its baseline from it.
        mTextStartY = getPaddingTop() + mRedPointMargin/2;
    }

    /**
     * 测量高度
     *
     * @param measureSpec
     * @return
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY: //具体的值：match_parent,200dp
            {
                result = size;
            }
            break;

            case MeasureSpec.UNSPECIFIED: { //wrap_content 无限制
                // Both UNSPECIFIED and AT_MOST start from padding plus text height plus dot
                // margin; AT_MOST is capped at the parent's size on return.
                result = getPaddingTop() + getPaddingBottom() + mTextHeight + mRedPointMargin;
            }
            break;

            case MeasureSpec.AT_MOST: { //wrap_content 有父控件的大小限制
                result = getPaddingTop() + getPaddingBottom() + mTextHeight + mRedPointMargin;
            }
            break;
        }

        // 兼容性
        return mode == MeasureSpec.AT_MOST ? Math.min(result, size) : result;
    }

    /**
     * 测量宽度
     *
     * @param measureSpec
     * @return
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY: //具体的值：match_parent,200dp
            {
                result = size;
            }
            break;

            case MeasureSpec.UNSPECIFIED: { //wrap_content 无限制
                result = getPaddingLeft() + getPaddingRight() + mTextWidth + mRedPointMargin;
            }
            break;

            case MeasureSpec.AT_MOST: { //wrap_content 有父控件的大小限制
                result = getPaddingLeft() + getPaddingRight() + mTextWidth+ mRedPointMargin;
            }
            break;
        }

        // 兼容性
        return mode == MeasureSpec.AT_MOST ? Math.min(result, size) : result;
    }

    /**
     * 测量文本（宽高）
     */
    private void measureText() {
        // Width is the advance of the whole string. The bounds height read next is overwritten by
        // the font-metrics height, so the height does not depend on which glyphs the text
        // contains.
        mTextWidth = (int) mPaint.measureText(mText);
        //top ,bottom 这里测量的是绘制文本的最大范围的高度，所以不同的文本，高度可能不一样，宽度是按照中文汉字来的宽度，根据文本改变
        mPaint.getTextBounds(mText, 0, mText.length(), mTextRect);
        mTextHeight = mTextRect.height();

        Paint.FontMetrics fontMetricsInt = mPaint.getFontMetrics();

        // top is negative (above the baseline), so descent - top is the font's full height,
        // rounded up. Example: top -20.5, descent 5 gives 26.
        mTextHeight = (int) Math.ceil(fontMetricsInt.descent - fontMetricsInt.top);

        // Centers the font box (bottom - top) within mTextHeight, then shifts down by half the dot
        // margin. Example: top -20, bottom 6, descent 5 gives height 25; 25/2 = 12, 12 - 13 + 20 =
        // 19, plus 8 for a 16px margin gives 27.
        mBaseLineY = (int) (mTextHeight / 2 - ((fontMetricsInt.bottom - fontMetricsInt.top) / 2.0f) - fontMetricsInt.top)+
                mRedPointMargin/2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画变色

        if (mDirection == DIRECTION_LEFT) {
            // Selected color runs from the left edge to the split. Example: start 30, width 40,
            // progress 0.25 puts selected at 30 to 40 and unselected at 40 to 70.
            drawHorizontalText(canvas, mTextSelectedColor, mTextStartX, (int)(mTextStartX + mProgress*mTextWidth));
            drawHorizontalText(canvas, mTextUnselectColor, (int)(mTextStartX + mProgress*mTextWidth), mTextStartX + mTextWidth);

        } else if (mDirection == DIRECTION_RIGHT) {
            // Selected color grows from the right edge instead: with the same numbers, unselected
            // spans 30 to 60 and selected spans 60 to 70.
            drawHorizontalText(canvas, mTextSelectedColor, (int)(mTextStartX + (1 - mProgress)*mTextWidth),mTextStartX + mTextWidth);
            drawHorizontalText(canvas, mTextUnselectColor, mTextStartX, (int)(mTextStartX + (1 - mProgress)*mTextWidth) );

        } else if (mDirection == DIRECTION_TOP) {
            // Same split applied vertically over mTextHeight, starting at mTextStartY; the else
            // branch below grows the selected part from the bottom.
            drawVerticalText(canvas, mTextSelectedColor, mTextStartY, (int)(mTextStartY + mProgress*mTextHeight) );
            drawVerticalText(canvas, mTextUnselectColor, (int)(mTextStartY + mProgress*mTextHeight) , mTextStartY + mTextHeight);

        } else {
            drawVerticalText(canvas, mTextSelectedColor, (int)(mTextStartY + (1 - mProgress)*mTextHeight ) ,mTextStartY + mTextHeight);
            drawVerticalText(canvas, mTextUnselectColor, mTextStartY , (int)(mTextStartY + (1 - mProgress)*mTextHeight ) );

        }

        // 暂时暂定小红点数量1个
        if (mRedPointCount > 0){
            // Dot center lies one radius in from the right edge and one radius down from the top,
            // so the dot touches the top-right corner.
            canvas.drawCircle(getMeasuredWidth() - mRedPointRadius , mRedPointRadius, mRedPointRadius, mRedPointPaint);
        }

    }


    /**
     * 文本横井变色
     *
     * @param canvas        画布
     * @param color         颜色
     * @param clipLeft      左边裁剪
     * @param clipRight     右边裁剪
     */
    private void drawHorizontalText(Canvas canvas, int color, int clipLeft, int clipRight) {
        mPaint.setColor(color);
        canvas.save();
        // 裁剪文本绘制区域
        canvas.clipRect(clipLeft, 0, clipRight, getMeasuredHeight());
        // Both passes draw the whole string and differ only in their clip, so the two colors meet
        // at the clip edge, even inside a glyph.
        canvas.drawText(mText, mTextStartX, mBaseLineY,  mPaint);
        canvas.restore();
    }

    /**
     * 文本竖直变色
     *
     * @param canvas      画布
     * @param color       颜色
     * @param clipTop     上面裁剪
     * @param clipBottom  下面裁剪
     */
    private void drawVerticalText(Canvas canvas, int color, int clipTop, int clipBottom) {
        mPaint.setColor(color);
        canvas.save();
        // 裁剪文本绘制区域
        canvas.clipRect(0, clipTop, getMeasuredWidth(), clipBottom);
        // mTextStartY and mBaseLineY each include half the dot margin, so one half is subtracted;
        // the result is the horizontal baseline plus the top padding.
        canvas.drawText(mText, mTextStartX, mTextStartY + mBaseLineY - mRedPointMargin/2,  mPaint);
        canvas.restore();
    }


}
