package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK, which no registry serves. The push service is not reachable here,
 * so init only notes the call; no push ever arrives.
 */
public class JPushInterface {
    public static void init(Context context) {
        Log.d("JPushInterface", "push service not available; init ignored");
    }
}
