/*
 * Converts a name to toneless pinyin with no separators, or "#" when the name is empty or the
 * result does not start with a Latin letter.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

public class PinyinUtils {

    /**
     * 获取name拼音
     */
    public static String getNamePinYin(String name) {
        String firstCharacter = "#";
        if (TextUtils.isEmpty(name)) {
            return firstCharacter;
        }

        String pinyin = PinyinHelper.convertToPinyinString(name.toUpperCase(), "", PinyinFormat.WITHOUT_TONE);
        // Only the first character is tested; the rest of the pinyin is returned as converted, not
        // uppercased.
        firstCharacter = pinyin.substring(0, 1).toUpperCase();

        if (firstCharacter.matches("[A-Z]")) {
            return pinyin;
        } else {
            return "#";
        }
    }

}
