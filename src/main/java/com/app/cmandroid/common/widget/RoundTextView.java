/*
 * TextView that paints a rounded filled rectangle behind its text, an inset rounded border while
 * not selected, and an optional tinted icon centred over them. Two colours swap roles: when
 * selected the fill is primaryColor and the text inverseColor, and otherwise the fill is
 * inverseColor and the text primaryColor, while the border is always primaryColor. changeStatus
 * applies this to the paints and the text colour and must run after any colour or selection
 * change. onLayout sizes the two rectangles that onDraw reads.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.cmandroid.common.R;

/**
 * 带边线的 可圆角的Textview
 * 
 * 主要应用在便签 选择器中间会有动态变化
 *
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
        // This constructor reads no attributes, so the field defaults apply: white for both
        // colours, radius 60 and border 2.
        init();
    }

    // 使用可扩展的 边线颜色
    private int primaryColor = 0xFFFFFFFF;
    // 内部颜色 需要可更改
    private int inverseColor = 0xFFFFFFFF;
    // 圆角弧度
    private float radius = 60f;
    // 边线宽度
    private int borderWidth = 2;
    // 是否为按下或选中
    private boolean isSelect = false;
    // 是否使用绘制图标
    private boolean isDrawable = false;
    // 边线内部画笔 外部画笔
    private Paint paint, borderPaint;
    // 矩形边框
    private RectF rect, borderRect;
    // 中间图标
    private Drawable centerIcon;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs runs before init so that the stroke width and the first colours applied come
        // from the XML values.
        initAttrs(context, attrs);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        rect = new RectF();
        borderRect = new RectF();
        paint = new Paint(); 
        paint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // setBorderWidth sets the stroke width again, with the inset rectangle.
        borderPaint.setStrokeWidth(borderWidth);
        changeStatus();
    }

    /**
     * 获取设置的颜色
     * 
     * @param context 上下文
     * @param attrs 自定义属性
     */
    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        // Dimension attributes are converted to whole pixels, and the fallbacks 60 and 2 are pixel
        // counts, not dp.
        radius = ta.getDimensionPixelOffset(R.styleable.RoundTextView_rl_radius, 60);
        borderWidth = ta.getDimensionPixelOffset(R.styleable.RoundTextView_rl_border_width, 2);
        primaryColor = ta.getColor(R.styleable.RoundTextView_rl_primaryColor, 0xFFFFFFFF);
        inverseColor = ta.getColor(R.styleable.RoundTextView_rl_inverseColor, 0xFFFFFFFF);
        isSelect = ta.getBoolean(R.styleable.RoundTextView_rl_selected, false);
        // The TypedArray goes back to its pool once read and must not be used afterwards.
        ta.recycle();
    }

    /**
     * 设置选中颜色 
     * 
     * @param color 颜色
     */
    public void setPrimaryColor(int color) {
        primaryColor = color;
        changeStatus();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rect.left = 0;
        rect.top = 0;
        rect.right = (right - left);
        rect.bottom = (bottom - top);
        // The border rectangle is inset by borderWidth on each side and the stroke straddles this
        // path. With width 2 the stroke runs from 1 to 3 px in from each edge, so it stays inside
        // the fill.
        borderRect.left = borderWidth;
        borderRect.top = borderWidth;
        borderRect.right = (right - left) - borderWidth;
        borderRect.bottom = (bottom - top) - borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn first and the text last through super.onDraw, so the text stays on top
        // of the fill, border and icon.
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!isSelect) {
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }
        if (centerIcon != null && isDrawable) {
            // The icon is tinted with primaryColor whatever the selection, and it is drawn only
            // after setIsDrawable(true) and setCenterDrawable.
            centerIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            // Centring uses the intrinsic size while the bounds use the minimum size. For a 24×24
            // icon in a 100×40 view the bounds are 38,8 to 62,32.
            int x = getWidth() / 2 - centerIcon.getIntrinsicWidth() / 2;
            int y = getHeight() / 2 - centerIcon.getIntrinsicHeight() / 2;
            centerIcon.setBounds(x, y, x + centerIcon.getMinimumWidth(), y + centerIcon
                    .getMinimumHeight());
            centerIcon.draw(canvas);
            
        }
        super.onDraw(canvas);
    }

    /**
     * 动态设置颜色
     * @param color 颜色分类
     */
    public void setColor(int color) {
        primaryColor = color;
        changeStatus();
        invalidate();
    }

    /**
     * 动态设置颜色
     * @param inverseColor 内部
     */
    public void setInverseColor(int inverseColor) {
        this.inverseColor = inverseColor;
        changeStatus();
        invalidate();
    }

    public void setIsDrawable(boolean isDrawable) {
        this.isDrawable = isDrawable;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is kept in isSelect and not passed to super, so isSelected below reads this
        // field.
        isSelect = selected;
        changeStatus();
        invalidate();
    }

    /**
     * 设置边线宽度
     * @param borderWidth 边线宽度
     */
    public void setBorderWidth(int borderWidth) {
        // borderRect is computed in onLayout, so a layout pass is requested.
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        requestLayout();
        invalidate();
    }

    /**
     * 设置图标
     * @param iconId 图标
     */
    public void setCenterDrawable(int iconId) {
        centerIcon = getResources().getDrawable(iconId);
        invalidate();
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    /**
     * 改变画笔颜色
     */
    public void changeStatus() {
        borderPaint.setColor(primaryColor);
        if (isSelect) {
            paint.setColor(primaryColor);
            setTextColor(inverseColor);
        } else {
            paint.setColor(inverseColor);
            setTextColor(primaryColor);
        }
    }
}
