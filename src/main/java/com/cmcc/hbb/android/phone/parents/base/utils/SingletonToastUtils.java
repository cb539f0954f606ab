/*
 * Shows short and long toasts through two Toast objects that are created lazily with the
 * application context and then reused. Each call replaces the text and shows the toast again, so a
 * quick run of messages updates one toast instead of queuing many. The resource-id overloads
 * resolve the string and then delegate to the text overloads.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.ParentApplication;

public class SingletonToastUtils {
    private static Toast mSingleTextToast;
    private static Toast mSingleTextToastLong;
    private static Context mContext = ParentApplication.getInstance();

    public static void showToast(@StringRes int strId) {
        showToast(mContext.getString(strId));
    }
    public static void showLongToast(@StringRes int strId) {
        showLongToast(mContext.getString(strId));
    }

    public static void showToast(String text) {
        if (mSingleTextToast == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToast == null) {
                    mSingleTextToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
                }
            }
        }
        // The text is set again even right after creation, so the first call and later calls
        // behave the same.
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
