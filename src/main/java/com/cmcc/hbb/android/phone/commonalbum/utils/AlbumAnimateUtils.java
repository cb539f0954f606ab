/*
 * Static helpers that play short animations on a view. Two spin it half a turn about its centre to
 * open and close the album selector, one pulses it on a press, and two flip it about the
 * horizontal axis.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * @description 动画
 */

public class AlbumAnimateUtils {
	/**
	 * 打开相册专辑选择的动画
	 * @param v
	 */
	public static void openTitleNav(View v){
		// fillAfter holds the view at -180 once done, which is where closeTitleNav starts.
		RotateAnimation animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(300);
		animation.setFillAfter(true);
		v.startAnimation(animation);
	}
	/**
	 * 关闭相册专辑选择的动画
	 * @param v
	 */
	public static void closeTitleNav(View v){
		// Ending at -360, which looks the same as 0, keeps the view turning the same way rather
		// than spinning back.
		RotateAnimation animation = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(300);
		animation.setFillAfter(true);
		v.startAnimation(animation);
	}

	/**
	 * 按钮点击缩放动画
	 * @param v
	 */
	public static void clickScale(View v,float value){
		ScaleAnimation animation = new ScaleAnimation(1.0F, value,1.0F, value,Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(200);
		// One reversed repeat scales to value and back, 400 ms in all; 0.9 shrinks the view to 90%
		// and returns it to full size.
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(1);
		v.startAnimation(animation);
	}

	/**
	 * 翻转动画
	 * @param v
	 */
	public static void downToUp(View v){
		// ObjectAnimator sets the real rotationX property, so the view stays at 180 until upToDown
		// turns it back.
		ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotationX", 0.0F, 180.0F);
		animator.setDuration(200);
		animator.start();
	}

	/**
	 * 翻转动画
	 * @param v
	 */
	public static void upToDown(View v){
		ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotationX", 180.0F, 0.0F);
		animator.setDuration(200);
		animator.start();
	}


}
