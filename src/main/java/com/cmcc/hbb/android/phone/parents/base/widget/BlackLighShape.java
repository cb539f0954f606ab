/*
 * Supplies the HighLight library's BaseLightShape hooks: it shrinks the highlight rectangle, then
 * paints it straight into the overlay bitmap as a rounded rectangle with a blurred rim, in the
 * color given to the constructor.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.BaseLightShape;

/**
 * **************************************************
 *
 * @brief:  高亮覆盖
 */
public class BlackLighShape extends BaseLightShape {

    private int mColor = 0xB3000000;

    public BlackLighShape(int mColor) {
        this.mColor = mColor;
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float padding, float radius) {
        // RectF.inset takes a horizontal amount, then a vertical one, so padding trims the left
        // and right edges while radius trims the top and bottom.
        rectF.inset(padding, radius);
    }

    @Override
    protected void drawShape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
        // This canvas is backed by bmp, so the round rect below is drawn into bmp.
        Canvas mCanvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // SOLID keeps the shape's inside opaque and adds a 15-pixel blur only outside its edge.
        BlurMaskFilter maskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        paint.setMaskFilter(maskFilter);
        mCanvas.drawRoundRect(viewPosInfo.rectF, 6, 6, paint);
    }

}
