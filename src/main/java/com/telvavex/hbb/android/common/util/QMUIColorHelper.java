/*
 * Static helpers for packed ARGB color ints: blending two colors channel by channel, formatting a
 * color as hex, and replacing only its alpha byte.
 */
package com.telvavex.hbb.android.common.util;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class QMUIColorHelper {

    /**
     * 计算两个颜色之间的平均色
     *
     * @param startColor 开始
     * @param endColor 结束
     * @param fraction 百分比
     */
    public static int computeColor(@ColorInt int startColor, @ColorInt int endColor, float fraction) {
        // Clamps fraction to [0, 1], so 1.5 acts as 1 and -0.2 as 0, and every channel stays
        // between its start and end values.
        fraction = Math.max(Math.min(fraction, 1.0f), 0.0f);
        // 计算每个颜色的增量
        int alpha = (int) ((Color.alpha(endColor) - Color.alpha(startColor)) * fraction) + Color.alpha(startColor);
        // The cast truncates toward zero. Red going from 255 to 0 at 0.5 gives (int)(-127.5) + 255
        // = 128, while 0 to 255 gives 127.
        int red = (int) ((Color.red(endColor) - Color.red(startColor)) * fraction) + Color.red(startColor);
        int green = (int) ((Color.green(endColor) - Color.green(startColor)) * fraction) + Color.green(startColor);
        int blue = (int) ((Color.blue(endColor) - Color.blue(startColor)) * fraction) + Color.blue(startColor);
        // 返回
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 颜色值转字符串
     *
     * @param color 颜色值
     */
    public static String colorToString(@ColorInt int color) {
        return String.format("#%08X", color);
    }

    /**
     * 设置颜色的透明度
     *
     * @param srcColor 原颜色
     * @param alpha 透明度
     */
    public static int setColorAlpha(@ColorInt int srcColor, float alpha) {
        // The old alpha is masked off, then alpha * 255 is shifted into the top byte. For example,
        // 0.5 gives 127, turning 0xFF336699 into 0x7F336699.
        return (srcColor & 0x00ffffff) | ((int) (alpha * 255.0f)) << 24;
    }
}
