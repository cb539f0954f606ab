/*
 * Interpolation math for animations: linear float blends, per-channel ARGB blends, the inverse
 * fraction, and clamping.
 */
package com.telvavex.hbb.android.common.utils;

/**
 * 估值器
 */
public class EvaluatorUtils {

    public static float floatEvaluator(float startValue, float endValue, float value) {
        // A value of 0 gives startValue and 1 gives endValue. From 10 to 20 at 0.25 gives 12.5.
        return startValue + (endValue - startValue) * value;
    }

    public static int argbEvaluator(int startValue, int endValue, float value) {
        // 拆分出ARGB各分量
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is blended on its own and truncated. Halfway from 0xFF000000 to 0xFFFFFFFF
        // gives 127 per colour channel, which is 0xFF7F7F7F.
        int a = ((int) ((endA - startA) * value) + startA) << 24;
        int r = ((int) ((endR - startR) * value) + startR) << 16;
        int g = ((int) ((endG - startG) * value) + startG) << 8;
        int b = (int) ((endB - startB) * value) + startB;

        return a | r | g | b;
    }

    public static float fraction(float start, float end, float value) {
        // Inverse of floatEvaluator: 12.5 between 10 and 20 gives 0.25.
        return (value - start) / (end - start);
    }

    public static float clamp(float a, float x, float b) {
        // a is the lower bound and b the upper: clamp(0, 5, 3) gives 3 and clamp(0, -1, 3) gives
        // 0.
        return Math.min(Math.max(a, x), b);
    }
    public static int clamp(int a, int x, int b) {
        return Math.min(Math.max(a, x), b);
    }
}
