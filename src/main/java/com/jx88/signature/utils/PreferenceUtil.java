/*
 * Reads and writes string settings in the private preferences file "config" through one static
 * handle that init sets.
 */
package com.jx88.signature.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. MyApplication calls init first.
 */
public class PreferenceUtil {
    /**
     * This is null until init runs, so any get or commit before then throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        // commit writes synchronously on the calling thread, and its success flag is not checked.
        preferences.edit().putString(key, value).commit();
    }
}
