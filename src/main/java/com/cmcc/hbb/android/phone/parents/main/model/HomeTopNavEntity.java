/*
 * Describes one item of the home page top navigation: an icon, a title resource, a target page
 * path and a statistics link, plus an int sign. The NAV_* integer constants name item identifiers
 * 1 to 7, and the constructor just stores its five arguments.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class HomeTopNavEntity {
    public static final String NAV_VIP_AROUTER = "0x8";

    public static final int NAV_SHELL_AWARD = 1;        //贝壳奖励
    public static final int NAV_ENTER_CLASS = 2;        //入班申请
    public static final int NAV_REQUEST_FOR_ABSENCE = 3;//请假申请
    public static final int NAV_VIDEO_MONITOR = 4;      //视频监控
    public static final int NAV_GROW_ARCHIVES = 5;      //成长档案
    public static final int NAV_NEWS_TOPS = 6;          //园所动态
    public static final int NAV_LIVE_CLASSROOM = 7;     //网上课堂


    /**
     * Nothing in this class ties sign to the NAV_* constants; any int passed to the constructor is
     * kept as given.
     */
    public int sign;
    @DrawableRes
    public int imgResId;                                        // 图标的resId
    @StringRes
    public int navTitleResId;                                   // 标题资源Id
    public String navPath;                                      //跳转页面路径
    public String uMengString;                                  // 友盟统计链接


    public HomeTopNavEntity(int sign, int imgResId, int navTitleResId,
                            String navPath, String uMengString) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.navTitleResId = navTitleResId;
        this.navPath = navPath;
        this.uMengString = uMengString;
    }
}
