/*
 * Menu entry describing an item by resource ids: a string, a text colour and a view id.
 */
package com.app.phone.appcommonlibrary.model;

import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.app.phone.appcommonlibrary.R;

/**
 * @description 底部菜单Item实体类
 */
public class BottomMenuItem {

    @IdRes
    public int resId;
    @StringRes
    public int optStrResId;
    @ColorRes
    public int optTextColResId;

    public BottomMenuItem() {
        // Chains to the string-only constructor, so it ends with string id 0 and dark_text_color;
        // no constructor sets resId.
        this(0);
    }

    public BottomMenuItem(@StringRes int optStrResId) {
        this(optStrResId, R.color.dark_text_color);
    }

    public BottomMenuItem(@StringRes int optResId, @ColorRes int optTextColResId) {
        this.optStrResId = optResId;
        this.optTextColResId = optTextColResId;
    }
}
