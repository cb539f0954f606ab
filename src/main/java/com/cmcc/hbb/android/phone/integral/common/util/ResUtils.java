/*
 * Looks up a mipmap image resource id by its name at runtime.
 */
package com.cmcc.hbb.android.phone.integral.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 提供与资源相关的工具类
 */

public class ResUtils {
    public static int getImgResIdByName(Context mContext, String resName) {
        Resources mResources = mContext.getResources();
        String packageName = mContext.getPackageName();

        // Searches the app's own package; Android returns 0 when no mipmap has that name.
        return mResources.getIdentifier(resName, "mipmap", packageName);
    }
}
