/*
 * Turns an amount of money into capital Chinese numeral text, as written on a cheque. The value is
 * rounded to whole fen and split into yuan, jiao and fen. integerPart spells the yuan in groups of
 * four digits, and each group that has a digit is closed by its section word from SECTIONS.
 */
package com.jx88.signature.utils;

/**
 * Amounts written out in capital Chinese numerals, as on a cheque.
 */
public class MoneyUtils {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /** 1234.5 -> "壹仟贰佰叁拾肆元伍角", 100 -> "壹佰元整" */
    public static String arabNumToChineseRMB(double money) {
        // Rounding after the scaling absorbs the double's error: 4.01 * 100 comes out just under
        // 401, yet it still gives 401 fen, so the text is 肆元零壹分.
        long fen = Math.round(Math.abs(money) * 100);
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder text = new StringBuilder(money < 0 ? "负" : "");
        if (yuan > 0) {
            text.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && cent == 0) {
            return text.length() == 0 ? "零元整" : text.append("整").toString();
        }
        if (jiao > 0) {
            text.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            text.append("零");
        }
        if (cent > 0) {
            text.append(DIGITS[cent]).append("分");
        }
        return text.toString();
    }

    /**
     * Positions count from the right, and SECTIONS has four entries, so the number must stay below
     * 10^16. For 100000, 壹拾 is written at position 5, and the zero at position 4 closes the 万
     * group because that group had a digit. The trailing zeros add nothing, giving 壹拾万.
     */
    private static String integerPart(long number) {
        String digits = String.valueOf(number);
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        boolean sectionHasDigit = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int position = digits.length() - 1 - i;
            if (digit == 0) {
                zero = true;
            } else {
                // A run of zeros becomes a single 零, and only when a non-zero digit follows it, so
                // 1001 gives 壹仟零壹.
                text.append(zero ? "零" : "").append(DIGITS[digit]).append(UNITS[position % 4]);
                zero = false;
                sectionHasDigit = true;
            }
            if (position % 4 == 0) {
                if (sectionHasDigit) {
                    text.append(SECTIONS[position / 4]);
                }
                sectionHasDigit = false;
            }
        }
        return text.toString();
    }
}
