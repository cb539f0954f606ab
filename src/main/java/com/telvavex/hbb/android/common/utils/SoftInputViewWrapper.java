/*
 * Exposes a view's top margin as an int getter and setter, where setting also applies the new
 * params and requests a layout.
 */
package com.telvavex.hbb.android.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class SoftInputViewWrapper {
    private View mTarget;
    private ViewGroup.MarginLayoutParams mParams;

    public SoftInputViewWrapper(View target) {

        mTarget = target;
        ViewGroup.LayoutParams layoutParams = mTarget.getLayoutParams();
        // The cast requires the view to already have margin-capable layout params from its parent.
        mParams = (ViewGroup.MarginLayoutParams) layoutParams;

    }

    public void setTopMargin(int topMargin) {
        // Left, right and bottom margins are reset to 0 on each call.
        mParams.setMargins(0, topMargin, 0, 0);
        mTarget.setLayoutParams(mParams);
        mTarget.requestLayout();

    }

    public int getTopMargin() {
        return mParams.topMargin;
    }
}
