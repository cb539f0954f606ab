/*
 * Keeps three ICU transliterators in static fields, created on first use. Han-Latin gives the
 * syllable with tone marks, and the other two strip the marks or turn them into digits, depending
 * on the format.
 */
package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin (ICU's Han-Latin transliteration), one syllable per character,
 * joined by the separator; other characters are kept as they are.
 */
public class PinyinHelper {

    private static Transliterator sHanLatin;
    private static Transliterator sNumeric;
    private static Transliterator sAscii;

    /**
     * Synchronized so the lazy set-up runs once and no two callers use the shared transliterators
     * at the same time.
     */
    public static synchronized String convertToPinyinString(String text, String separator, PinyinFormat format) {
        if (text == null) {
            return null;
        }
        if (sHanLatin == null) {
            sHanLatin = Transliterator.getInstance("Han-Latin");
            sNumeric = Transliterator.getInstance("Latin-NumericPinyin");
            sAscii = Transliterator.getInstance("Latin-ASCII");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Works per char, so a character outside the BMP arrives as two surrogates, neither
            // classed as HAN, and is copied through unchanged.
            if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                builder.append(c);
                continue;
            }
            String syllable = sHanLatin.transliterate(String.valueOf(c)).trim();
            if (format == PinyinFormat.WITHOUT_TONE) {
                syllable = sAscii.transliterate(syllable);
            } else if (format == PinyinFormat.WITH_TONE_NUMBER) {
                syllable = sNumeric.transliterate(syllable);
            }
            builder.append(syllable);
            // The separator follows every Han character except the text's last. With H a Han
            // character, "HA" gives the syllable, the separator, then "A", while "AH" gets no
            // separator.
            if (i < text.length() - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
