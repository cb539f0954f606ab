/*
 * Describes one bottom-menu option as a string resource, a text color resource and a view id.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.hx.hbb.phone.hbbcommonlibrary.R;

public class BottomMenuItem {
    @StringRes
    public int optStrResId;

    @ColorRes
    public int optTextColResId;

    @IdRes
    public int resId;

    public BottomMenuItem() {
        this(0);
    }

    /**
     * Without a color, the dark text color resource is used; no constructor sets resId, which
     * stays 0.
     */
    public BottomMenuItem(@StringRes int optTextRes) {
        this(optTextRes, R.color.dark_text_color);
    }

    public BottomMenuItem(@StringRes int optTextRes, @ColorRes int optTextColorRes) {
        this.optStrResId = optTextRes;
        this.optTextColResId = optTextColorRes;
    }
}
