/*
 * Flips a view around its horizontal axis with 200 ms property animations: downToUp goes from 0 to
 * 180 degrees and upToDown goes back again.
 */
package com.app.cmandroid.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 箭头翻转动画
 */
public class ArrowAnimationUtils {

    public static void downToUp(View view) {
        ObjectAnimator.ofFloat(view, "rotationX", 0.0F, 180F).setDuration(200).start();
    }

    public static void upToDown(View view) {
        ObjectAnimator.ofFloat(view, "rotationX", 180F, 0.0F).setDuration(200).start();
    }

}
