/*
 * TextView that paints a rounded-rectangle background, an outline when not selected and an
 * optional tinted icon in the centre, then draws its text on top. changeStatus maps the selected
 * state and the two colours onto the fill paint, the border paint and the text colour. Each setter
 * calls it and invalidates. onLayout sizes the two rectangles that onDraw uses.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

public class RoundTextView extends TextView {
    private RectF rect;
    private RectF borderRect;
    private Paint paint;
    private Paint borderPaint;
    private int primaryColor = Color.WHITE;
    private int inverseColor = Color.WHITE;
    /**
     * Corner radius in pixels; the XML default of 60 is also read as pixels.
     */
    private float radius = 60;
    private int borderWidth = 2;
    /**
     * Drives the colour swap in changeStatus and hides the border when true.
     */
    private boolean isSelect = false;
    private boolean isDrawable = false;
    private Drawable centerIcon;

    public RoundTextView(Context context) {
        super(context);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so that the border stroke width and the first colours
        // come from XML.
        initAttrs(context, attrs);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    public void init(){
        rect = new RectF();
        borderRect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // changeStatus runs here because it needs both paints, which exist only after the lines
        // above.
        changeStatus();
    }

    public void initAttrs(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        radius = a.getDimensionPixelOffset(R.styleable.RoundTextView_rl_radius, 60);
        borderWidth = a.getDimensionPixelOffset(R.styleable.RoundTextView_rl_border_width, 2);
        primaryColor = a.getColor(R.styleable.RoundTextView_rl_primaryColor, Color.WHITE);
        inverseColor = a.getColor(R.styleable.RoundTextView_rl_inverseColor, Color.WHITE);
        isSelect = a.getBoolean(R.styleable.RoundTextView_rl_selected, false);
        a.recycle();
    }

    public void setPrimaryColor(int newColor){
        primaryColor = newColor;
        changeStatus();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        rect.left = 0;
        rect.top = 0;
        rect.right = right - left;
        rect.bottom = bottom - top;

        // The border rectangle is inset by borderWidth on each side: a 200 by 80 view with width 2
        // gives a border from (2, 2) to (198, 78).
        borderRect.left = borderWidth;
        borderRect.top = borderWidth;
        borderRect.right = right - left - borderWidth;
        borderRect.bottom = bottom - top - borderWidth;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect,radius,radius, paint);

        if(!isSelect)
        canvas.drawRoundRect(borderRect,radius,radius, borderPaint);

        if(centerIcon != null && isDrawable){
            // SRC_ATOP tints the icon's opaque pixels with primaryColor.
            centerIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);

            // The icon is centred by its intrinsic size: a width of 100 and a 24 px icon give x2 =
            // 50 - 12 = 38. Its bounds, however, use the minimum width and height.
            int x2 = getWidth() / 2 - centerIcon.getIntrinsicWidth() / 2 ;
            int y2 = getHeight() / 2 - centerIcon.getIntrinsicHeight() / 2;
            centerIcon.setBounds(x2, y2, x2 + centerIcon.getMinimumWidth(), y2 + centerIcon.getMinimumHeight());
            centerIcon.draw(canvas);
        }

        // The text is drawn last so it sits above the background and the icon.
        super.onDraw(canvas);
    }

    /**
     * Has the same effect as setPrimaryColor.
     */
    public void setColor(int color){
        primaryColor = color;
        changeStatus();
        invalidate();
    }

    public void setInverseColor(int color){
        inverseColor = color;
        changeStatus();
        invalidate();
    }

    public void setIsDrawable(boolean is){
        // The icon also needs setCenterDrawable; either call alone draws nothing.
        isDrawable = is;
        invalidate();
    }

    @Override
    public void setSelected(boolean is){
        // The selection is kept in isSelect, which isSelected returns, rather than in View's own
        // selected state.
        isSelect = is;
        changeStatus();
        invalidate();
    }

    /**
     * Sets the stroke width and asks for a layout, which insets the border rectangle by it.
     */
    public void setBorderWidth(int wdith){
        borderWidth = wdith;
        borderPaint.setStrokeWidth(borderWidth);
        requestLayout();
        invalidate();
    }

    public void setCenterDrawable(int drawableId){
       centerIcon =  getResources().getDrawable(drawableId);
        invalidate();
    }

    @Override
    public boolean isSelected(){
        return isSelect;
    }

    public void changeStatus(){
        // The border always uses primaryColor, and selection swaps the other two. When selected,
        // the fill is primaryColor and the text is inverseColor; when unselected, it is the
        // reverse.
        borderPaint.setColor(primaryColor);
        if(isSelect){
            paint.setColor(primaryColor);
            setTextColor(inverseColor);
        }else{
            paint.setColor(inverseColor);
            setTextColor(primaryColor);
        }
    }

}
