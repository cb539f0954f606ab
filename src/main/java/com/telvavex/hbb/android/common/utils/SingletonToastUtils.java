/*
 * Shows toasts through two lazily created Toast objects, one short and one long, built on the
 * context taken from App.INSTANCE when the class loads. Because each Toast is reused and only its
 * text is swapped, a new message replaces the one on screen instead of queuing behind it.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * <p>
 * 单例Toast工具类
 */
public class SingletonToastUtils {
    private static Context mContext;
    private static Toast mSingleTextToast;
    private static Toast mSingleTextToastLong;

    static {
        // Read once in the static initializer, so App.INSTANCE must already be set when this class
        // is first used.
        mContext = App.INSTANCE;//直接获取
    }

    /**
     * 显示resId 对应的Toast (时长短)
     */
    public static void showToast(@StringRes int ResId) {
        showToast(mContext.getString(ResId));
    }

    /**
     * 显示resId 对应的Toast (时长长)
     */
    public static void showLongToast(@StringRes int ResId) {
        showLongToast(mContext.getString(ResId));
    }

    /**
     * 显示String 对应的Toast (时长短)
     */
    public static void showToast(String str) {

        if (mSingleTextToast == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToast == null) {
                    mSingleTextToast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
                }
            }
        }
        // Needed on every call because the Toast keeps the text it was created with on the first
        // call.
        mSingleTextToast.setText(str);
        mSingleTextToast.show();
    }

    /**
     * 显示String 对应的Toast (时长长)
     */
    public static void showLongToast(String str) {
        if (mSingleTextToastLong == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToastLong == null) {
                    mSingleTextToastLong = Toast.makeText(mContext, str, Toast.LENGTH_LONG);
                }
            }
        }
        mSingleTextToastLong.setText(str);
        mSingleTextToastLong.show();
    }
}
