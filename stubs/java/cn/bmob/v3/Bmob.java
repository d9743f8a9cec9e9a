package cn.bmob.v3;

import android.content.Context;

/**
 * Stand-in for the Bmob cloud SDK, which no registry serves: objects live in an in-memory store
 * (see BmobObject) for as long as the process runs, so there is nothing to connect to here.
 */
public class Bmob {
    public static void initialize(Context context, String appKey) {
    }
}
