/*
 * Static helpers for settings screens: one maps an empty input to an empty string, the other turns
 * a sex code into a display label taken from the app's string resources.
 */
package com.cmcc.hbb.android.phone.parents.settings.utils;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.StringUtils;

public class MeSettingUtils {

    /**
     * 判空 返回空字符串
     */
    public static String checkStrEmpty(String str) {

        // Whatever StringUtils.isEmpty accepts as empty becomes "", and any other input comes back
        // as is.
        if (StringUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 男：1   女：0
     */
    public static String getSex(String sex) {

        // Compares literals with equals, so null matches neither code: "0" gives the woman label,
        // "1" the man label, and "2" or null the fixed fallback text.
        if ("0".equals(sex)) {
            return ParentApplication.getInstance().getString(R.string.bottom_pop_woman);
        } else if ("1".equals(sex)) {
            return ParentApplication.getInstance().getString(R.string.bottom_pop_man);
        } else {
            return "未知";
        }

    }
}
