/*
 * Logs JPush broadcasts by action. For the registration, custom message, notification received and
 * notification opened actions, it builds a text from the intent extras and logs it under one
 * shared tag. Any other action returns without logging anything.
 */
package com.jx88.signature.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver{
    private String TAG = "极光推送";


    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are read before the action is checked, and every handled branch dereferences
        // them, so those broadcasts must carry extras.
        Bundle bundle = intent.getExtras();
         String Tag,message;
        if("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Tag = TAG;
            message ="[MyReceiver] 接收Registration Id : " + regId;
        }else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){

           Tag = TAG;
           message ="[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE");

        }else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt yields 0 when the id extra is absent, so a missing id logs as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Tag = TAG;
            message = "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId;
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
           Tag = TAG;
           message = "[MyReceiver] 用户点击打开了通知";
        } else {
            // The early return lets Tag and message, which are assigned only inside the branches,
            // be definitely set before the single log call below.
            return;
        }

        Log.d(Tag, message);
    }
}
