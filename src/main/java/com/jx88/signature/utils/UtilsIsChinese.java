package com.jx88.signature.utils;

import java.util.regex.Pattern;

/** Whether a text (a file path) holds Chinese characters. */
public class UtilsIsChinese {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isChinese(String text) {
        return CHINESE.matcher(text).find();
    }
}
