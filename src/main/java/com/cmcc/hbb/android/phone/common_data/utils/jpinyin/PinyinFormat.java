/*
 * Enumerates three pinyin output styles: tone marks, no tones, or tone numbers.
 */
package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

public enum PinyinFormat {
    WITH_TONE_MARK,WITHOUT_TONE,WITH_TONE_NUMBER;
}
