/*
 * Places a highlight tip below the highlighted rectangle: the tip keeps the given right margin,
 * and its top sits the configured offset below the rectangle's bottom edge.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class HighLightBottomCallback extends OnBaseCallback {
    public HighLightBottomCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin,
                            RectF rectF,
                            HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        // rectF.top plus its height is the rectangle's bottom edge.
        marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
