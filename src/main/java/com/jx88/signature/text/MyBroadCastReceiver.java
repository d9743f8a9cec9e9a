/*
 * Shows a fixed short toast for every broadcast it receives, whatever the intent's action or
 * extras.
 */
package com.jx88.signature.text;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyBroadCastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "音乐播放结束", Toast.LENGTH_SHORT).show();
    }
}
