package cn.qqtheme.framework.util;

import android.content.Context;

/** Stand-in for AndroidPicker's ConvertUtils (cn.qqtheme.framework, not served): unit conversion. */
public class ConvertUtils {
    /** dp to pixels on this screen, rounded. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
