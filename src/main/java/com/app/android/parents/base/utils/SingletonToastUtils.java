/*
 * Shows toasts through two cached Toast objects, one short and one long, each created lazily with
 * double-checked locking. Each call replaces the text of the cached toast and shows it again, so
 * rapid calls update one toast instead of queueing many.
 */
package com.app.android.parents.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.app.android.parents.ParentApplication;

/**
 * 单例Toast，避免了手机系统队列Toast阻断现象
 */
public class SingletonToastUtils {
    private static Toast mSingleTextToast = null;
    private static Toast mSingleTextToastLong = null;
    /**
     * This is captured when the class loads, so the application instance must already exist before
     * the first call; the resource-id overloads resolve their text through it.
     */
    private static Context mContext = ParentApplication.getInstance();

    public static void showToast(@StringRes int textResId){
        showToast(mContext.getString(textResId));
    }

    public static void showLongToast(@StringRes int textResId){
        showLongToast(mContext.getString(textResId));
    }

    public static void showToast(String text) {
        if (mSingleTextToast == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToast == null) {
                    mSingleTextToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
                }
            }
        }
        mSingleTextToast.setText(text);
        mSingleTextToast.show();
    }

    public static void showLongToast(String text) {
        if (mSingleTextToastLong == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToastLong == null) {
                    mSingleTextToastLong = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
                }
            }
        }
        mSingleTextToastLong.setText(text);
        mSingleTextToastLong.show();
    }
}
