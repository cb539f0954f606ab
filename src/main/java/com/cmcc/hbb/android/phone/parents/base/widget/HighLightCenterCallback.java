/*
 * Places a highlight tip by setting only its bottom margin, to the given bottom margin plus the
 * highlighted rectangle's height and the configured offset.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class HighLightCenterCallback extends OnBaseCallback {
    public HighLightCenterCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin,
                            RectF rectF,
                            HighLight.MarginInfo marginInfo) {
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
