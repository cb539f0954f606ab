/*
 * Builds image URL query suffixes that set width, height and quality, either as fixed constants or
 * from a view's measured size.
 */
package com.telvavex.hbb.android.common.config;

import android.widget.ImageView;

/**
 * App图片参数拼接，具体参数请看七牛官网 eg：?w=100&h=100&q=20 表示图片宽高为100，显示质量为20 具体参数详解可咨询后台
 */
public class ImgParamUtils {

    public static final String AVATAR_IMAGE_PARAM = "?w=200&q=30"; // 头像图片参数

    public static final String IMAGE_PARAM = "?w=640&q=30";

    public static final String MOMENT_SHARE_PARAM = "?w=100&h=100&q=20"; // 分享动态图片参数

    /**
     * 获取动态图片尺寸参数
     *
     * @param imageView
     * @return
     */
    public static final String getDynamicImageParam(ImageView imageView) {
        String param = "";
        if (imageView != null) {
            // An unmeasured view gives width 640 and no height, so the result is "?w=640". A 300
            // by 150 view gives "?w=300&h=150". Nothing is appended for a null view.
            int width = imageView.getWidth() == 0 ? 640 : imageView.getWidth();
            int height = imageView.getHeight();
            if (height == 0) {
                param = "?w=" + width;
            } else {
                param = "?w=" + width + "&h=" + height;
            }
        }
        return param;
    }

}
