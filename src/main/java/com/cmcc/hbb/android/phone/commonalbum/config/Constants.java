/*
 * Fixed query-string suffixes appended to image addresses for large images, avatars and shared
 * moments.
 */
package com.cmcc.hbb.android.phone.commonalbum.config;

public class Constants {
    public final static String IMAGE_PARAM = "?w=640&q=30";//加载大图的系数
    public final static String AVATAR_IMAGE_PARAM = "?w=200&q=30";//加载头像系数
    public final static String MOMENT_SHARE_PARAM = "?w=100&h=100&q=20";//加载朋友圈分享系数
}
