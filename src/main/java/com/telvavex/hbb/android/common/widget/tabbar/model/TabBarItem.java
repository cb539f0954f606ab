/*
 * Holds one tab's data: its unique tag ID, a default and an alternate icon, title, title colour,
 * badge count and badge cap. A tagId of TAG_ID_NONE marks a spacer.
 */
package com.telvavex.hbb.android.common.widget.tabbar.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

//Tab 模型 用于传递 tab 数据
public class TabBarItem {

    public static final int TAG_ID_NONE = -1;//用于中间Tab的占位,避免复杂的布局

    /**
     * At -1, or any value of 0 or below, the badge stays hidden.
     */
    public int badgeValue = -1; //小标的显示信息
    public int tagId; //每个Tab的唯一ID
    @DrawableRes
    public int defaultDrawableResId;
    @DrawableRes
    public int stateDrawableResId;
    @StringRes
    public int titleResId;
    @ColorRes
    public int titleColorResId;

    /**
     * 小红点显示最大值 当大于这个值时 显示为 “...”
     */
    public int maxShowValue = 99;

    /**
     * Leaves tagId and every resource id at 0; the spacer built from it then sets tagId to
     * TAG_ID_NONE.
     */
    public TabBarItem() {}

    public TabBarItem(int tagId, @DrawableRes int defaultDrawableResId, @StringRes int titleResId,
            @ColorRes int titleColorResId) {
        this.tagId = tagId;
        this.defaultDrawableResId = defaultDrawableResId;
        this.titleResId = titleResId;
        this.titleColorResId = titleColorResId;

        this.stateDrawableResId = defaultDrawableResId;// 如果没有指定状态图标的话，默认为普通图标
    }
}
