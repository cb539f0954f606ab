/*
 * Flips a view about its horizontal axis by animating the rotationX property between 0 and 180
 * degrees over 200 ms.
 */
package com.telvavex.hbb.android.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class ArrowAnimationUtils {

    public static void downToUp(View view) {
        ObjectAnimator.ofFloat(view, "rotationX", 0, 180).setDuration(200).start();
    }

    public static void upToDown(View view) {
        ObjectAnimator.ofFloat(view, "rotationX", 180, 0).setDuration(200).start();
    }
}
