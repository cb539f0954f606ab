/*
 * Short view animations: a 300 ms half-turn of a view about its center in two steps, and a 200 ms
 * pulse that scales a view out and back.
 */
package com.telvavex.hbb.android.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * 动画工具类
 *
 */

public class AnimateUtils {

    /**
     * View绕自身中心从0度旋转到-180度
     *
     * @param view view
     */
    public static void openTitleNav(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        // Keeps the final -180 degree state after the animation ends, so the view stays turned
        // until closeTitleNav starts from that same angle.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * View绕自身中心从-180度旋转到-360度
     *
     * @param view view
     */
    public static void closeTitleNav(View view) {
        // Continues from -180, so calling open then close makes one full counterclockwise turn and
        // ends visually where it started.
        RotateAnimation rotateAnimation = new RotateAnimation(-180f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * View缩放动画停止点
     *
     * @param view 需要缩放点view
     * @param scaleSize 停放点大小
     */
    public static void clickScale(View view, float scaleSize) {
        // Scales both axes from 1 to scaleSize about the view's center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, scaleSize, 1, scaleSize, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        // Reverse mode with one repeat plays 1 to scaleSize in 200 ms, then scaleSize back to 1 in
        // another 200 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        view.startAnimation(scaleAnimation);
    }
}
