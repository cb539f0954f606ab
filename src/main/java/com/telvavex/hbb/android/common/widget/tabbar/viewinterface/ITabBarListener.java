package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

/**
 * Callbacks keyed by the tab's tagId that update badges and icons.
 */
public interface ITabBarListener {
    /**
     * 设置红点数量
     * @param tagId      tab 唯一标识
     * @param badgeValue 红点数量
     */
    void onBadgeValueChanged(int tagId, int badgeValue);

    /**
     * 设置新/旧图标反转
     * @param tagId tab唯一标识
     */
    void onExchangeTabDrawable(int tagId);
}
