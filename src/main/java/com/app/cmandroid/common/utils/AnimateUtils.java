/*
 * Static helpers that start view animations: a half-turn rotation to open a title indicator,
 * another to close it, and a brief press-like scale pulse.
 */
package com.app.cmandroid.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Anim Utils
 */
public class AnimateUtils {

    public static void openTitleNav(View mTitleRightImage) {
        // Rotates about the view's centre from 0 to -180 degrees. setFillAfter keeps the view at
        // -180 after the 300 ms run, which is the angle closeTitleNav then starts from.
        RotateAnimation downToUpAnim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        downToUpAnim.setDuration(300);
        downToUpAnim.setFillAfter(true);
        mTitleRightImage.startAnimation(downToUpAnim);
    }

    public static void closeTitleNav(View mTitleRightImage) {
        RotateAnimation upToDownAnim = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        upToDownAnim.setDuration(300);
        upToDownAnim.setFillAfter(true);
        mTitleRightImage.startAnimation(upToDownAnim);
    }

    /**
     * 点击缩放效果
     *
     * @param v          需要缩放的View
     * @param scaleValue 缩放的值
     */
    public static void clickScale(View v, float scaleValue) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, scaleValue, 1, scaleValue, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        // With REVERSE and one repeat, the view scales to scaleValue in 200 ms and back to 1 in
        // another 200 ms. A value of 0.9 dips to 90% and returns.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        v.startAnimation(scaleAnimation);
    }
}
