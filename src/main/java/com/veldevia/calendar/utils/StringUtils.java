/*
 * Checks for null-or-empty text and writes an int in Chinese numerals: numberToChinese cuts it
 * into four-digit sections for 亿, 万 and units, highest first, and sectionToChinese spells each one
 * with 千, 百 and 十, both adding 零 across zeros.
 */
package com.veldevia.calendar.utils;

public class StringUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Chinese numerals of a number, e.g. 4722 gives 四千七百二十二 and 1005 gives 一千零五.
     */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        StringBuilder result = new StringBuilder();
        boolean needZero = false;
        // Example 100005: the 亿 section is 0 and skipped, 10 gives 一十万, then 5 follows a non-empty
        // result and is below 1000, so 零 goes first: 一十万零五, shortened to 十万零五.
        for (int s = SECTIONS.length - 1; s >= 0; s--) {
            int divisor = (int) Math.pow(10000, s);
            int section = number / divisor % 10000;
            // An all-zero section only asks for a 零 before the next non-zero one, so trailing zero
            // sections, as in 一亿, add nothing.
            if (section == 0) {
                needZero = result.length() > 0;
                continue;
            }
            if (needZero || (result.length() > 0 && section < 1000)) {
                result.append(DIGITS[0]);
            }
            result.append(sectionToChinese(section)).append(SECTIONS[s]);
            needZero = false;
        }
        String text = result.toString();
        // A leading 一十 is read 十, as in 十五 and 十二万.
        return text.startsWith("一十") ? text.substring(1) : text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int u = 3; u >= 0; u--) {
            int digit = section / (int) Math.pow(10, u) % 10;
            if (digit == 0) {
                // Zeros before a section's first digit set no flag; later zeros add a single 零
                // before the next non-zero digit.
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            sb.append(DIGITS[digit]).append(UNITS[u]);
        }
        return sb.toString();
    }
}
