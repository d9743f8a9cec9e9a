/*
 * Converts between Unix-second strings and China-locale date text. The formatters multiply by 1000
 * to get milliseconds, and dataOne divides back. All of them use the device's default time zone.
 */
package com.jx88.signature.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server sends times as Unix seconds; these turn them into text and back.
 */
public class DateUtils {
    /** "1514736000" -> "2018-01-01 00:00" */
    public static String timedate(String seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    /** "1514736000" -> "2018年01月01日00时00分00秒" */
    public static String times(String seconds) {
        return format("yyyy年MM月dd日HH时mm分ss秒", seconds);
    }

    /** "2018-01-01 0:0:0" -> "1514736000" */
    public static String dataOne(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            // Text that does not match the pattern yields "0" rather than an exception.
            return "0";
        }
    }

    private static String format(String pattern, String seconds) {
        // A non-numeric or null string throws NumberFormatException here, with no fallback like
        // dataOne's "0".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
