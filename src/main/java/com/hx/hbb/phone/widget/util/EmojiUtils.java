/*
 * Works on single UTF-16 units, so a character outside the Basic Multilingual Plane arrives as two
 * surrogate halves, and each half counts as emoji. containsEmoji stops at the first match.
 * filterEmoji drops both halves, which removes the whole character. A null input gives false or
 * null.
 */
package com.hx.hbb.phone.widget.util;

/**
 * Finds and removes emoji: characters outside the Basic Multilingual Plane (surrogate pairs)
 * and the emoji blocks inside it (symbols, dingbats, arrows, variation selectors).
 */
public class EmojiUtils {

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        int length = source.length();
        for (int i = 0; i < length; i++) {
            // Stops at the first match, which for a supplementary character is its high surrogate.
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text with every emoji character removed.
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        // The source length is an upper bound, since the output never grows.
        StringBuilder builder = new StringBuilder(source.length());
        int length = source.length();
        for (int i = 0; i < length; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                builder.append(codePoint);
            }
        }
        return builder.toString();
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Any surrogate half matches, paired or not, so every supplementary character counts as
        // emoji and not only pictographs; the other tests are fixed ranges and single values.
        return Character.isSurrogate(codePoint)
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2460 && codePoint <= 0x27BF)
                || (codePoint >= 0x2900 && codePoint <= 0x297F)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299;
    }
}
