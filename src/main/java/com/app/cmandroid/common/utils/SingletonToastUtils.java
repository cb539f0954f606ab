/*
 * Shows toasts through two lazily created, shared Toast instances, one short and one long. Each
 * new message swaps the text of the existing toast instead of creating another one. All calls use
 * the application instance as context.
 */
package com.app.cmandroid.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 复用同一个Toast实例显示消息
 */
public class SingletonToastUtils {

	private static Toast mSingleTextToast = null;
	private static Toast mSingleTextToastLong = null;
	/**
	 * Read once when the class is initialized, so App.INSTANCE must already be set before any
	 * method here is first used.
	 */
	private static Context mContext = App.INSTANCE;

	public static void showToast(@StringRes int textResId){
		showToast(mContext.getString(textResId));
	}

	public static void showLongToast(@StringRes int textResId){
		showLongToast(mContext.getString(textResId));
	}

	public static void showToast(String text){
		// Double-checked creation builds the toast only once. Later calls only call setText and
		// show again, so a rapid second message replaces the visible text instead of queuing a new
		// toast.
		if(mSingleTextToast == null){
			synchronized (SingletonToastUtils.class){
				if(mSingleTextToast == null){
					mSingleTextToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
				}
			}
		}
		mSingleTextToast.setText(text);
		mSingleTextToast.show();
	}

	public static void showLongToast(String text){
		if(mSingleTextToastLong == null){
			synchronized (SingletonToastUtils.class){
				if(mSingleTextToastLong == null){
					mSingleTextToastLong = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
				}
			}
		}
		mSingleTextToastLong.setText(text);
		mSingleTextToastLong.show();
	}
}
