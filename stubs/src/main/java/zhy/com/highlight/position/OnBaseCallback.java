// Stand-in for the "highlight" library's tip-position callback (see HighLight).
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF,
                                     HighLight.MarginInfo marginInfo);
}
