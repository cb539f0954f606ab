// Stand-in for the "highlight" library's shape base (see HighLight).
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape {

    protected abstract void resetRectF4Shape(RectF rectF, float padding, float radius);

    protected abstract void drawShape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo);
}
