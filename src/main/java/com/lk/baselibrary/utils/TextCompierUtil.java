/*
 * Scans text one Unicode code point at a time, not one char, to find emoji or Chinese characters.
 * Both tests stop at the first hit and give false for null or empty text. isEmoji asks
 * isEmojiCodePoint about each code point, and isInChinese asks which Unicode block it lies in.
 */
package com.lk.baselibrary.utils;

/**
 * Character tests for input filters: emoji, and Chinese characters (which count double).
 */
public class TextCompierUtil {

    /**
     * True when the text holds at least one emoji code point, or a joiner, keycap or emoji
     * presentation selector that only appears inside emoji.
     */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a surrogate pair, so "a😀" checks 'a' at 0, then 0x1F600 at 1, and
            // returns true; the step then moves on by one or two chars.
            int codePoint = text.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * True when the text holds at least one Chinese character: a CJK ideograph, or CJK or
     * full-width punctuation.
     */
    public static boolean isInChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // The full-width forms block also holds full-width Latin letters, digits and
            // half-width katakana, so those count as Chinese here too.
            Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int codePoint) {
        // Whole ranges are tested, so every code point in them counts, whether or not it is shown
        // as emoji. 0x3030 and 0x303D also lie in the CJK symbols block, so they make both tests
        // true.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // watch, hourglass, media keys
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // stars, squares, circles
                || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3
                || codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 || codePoint == 0x3299;
    }
}
