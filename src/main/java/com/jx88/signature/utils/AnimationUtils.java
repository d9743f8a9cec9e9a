package com.jx88.signature.utils;

import android.view.View;

/**
 * Fades a panel in as it is shown and out as it is hidden; the caller sets the visibility.
 */
public class AnimationUtils {
    private static final long DURATION = 300;

    public static void visibleAnimator(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public static void invisibleAnimator(View view) {
        view.animate().alpha(0f).setDuration(DURATION).start();
    }
}
