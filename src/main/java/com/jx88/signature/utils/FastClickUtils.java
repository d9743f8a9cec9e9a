package com.jx88.signature.utils;

import android.os.SystemClock;

/**
 * Lets a tap through only when the previous one is at least a second old, so a double tap does
 * not add or submit twice. A clock behind the last tap (a restarted clock) lets the tap through.
 */
public class FastClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClick = -MIN_INTERVAL;

    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
