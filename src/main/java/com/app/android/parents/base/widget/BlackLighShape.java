/*
 * Draws the highlight shape for the HighLight guide overlay by painting a filled, rounded
 * rectangle in the constructor's colour over the target view's bounds, with a blurred outer edge.
 * The library calls resetRectF4Shape to adjust the bounds and drawShape to paint onto its bitmap.
 */
package com.app.android.parents.base.widget;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.BaseLightShape;

public class BlackLighShape extends BaseLightShape {

    private int mColor = 0xB3000000;

    public BlackLighShape(int color) {
        mColor = color;
    }

    @Override
    protected void resetRectF4Shape(RectF viewPosInfoRectF,float offestW,float offestH) {
        // RectF.inset moves every edge inward by the offsets, so positive values shrink the
        // highlight and negative values enlarge it around the view.
        viewPosInfoRectF.inset(offestW, offestH);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
        paint.setDither(true);
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // SOLID keeps the inside fully painted and blurs only outward by 15 px, giving the 6 px
        // rounded corners a soft halo.
        paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        canvas.drawRoundRect(viewPosInfo.rectF,6,6,paint);
    }
}
