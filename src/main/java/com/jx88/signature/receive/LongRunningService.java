/*
 * Refreshes an access token in the background and schedules itself an hourly wake-up. Each start
 * spawns a thread that posts a token request through HttpManager, whose callback saves the
 * returned access_token and ack into preferences. The same start sets a one-shot alarm an hour
 * ahead that broadcasts to AlarmReceiver. It then enters the foreground with a low-importance
 * notification and stops itself at once. The only state shared with other code is the two saved
 * preference keys.
 */
package com.jx88.signature.receive;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.bean.TokenBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LongRunningService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so this service can only be started with startService-style calls,
        // never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The request runs off the main thread; the thread only fires the call, and the result
        // arrives later in the HttpManager callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 执行定时任务
                getToken();

                Log.d("LongRunningService", "executed at " + new Date().
                        toString());
            }
        }).start();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 60 * 60 * 1000 = 3,600,000 ms, well inside int range.
        int anHour = 60 * 60 * 1000; // 这是一小时的毫秒数
        // elapsedRealtime counts from boot and includes deep sleep, which matches
        // ELAPSED_REALTIME_WAKEUP, so changes to the wall clock do not move the trigger.
        long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
        Intent i = new Intent(this, AlarmReceiver.class);
        // The same receiver intent and request code 0 give an equal PendingIntent on every start,
        // so set replaces any pending alarm instead of stacking a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        // Notification channels exist only from API 26; creating the same channel id on later
        // starts does not add another channel.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("my_channel_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this,"my_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("My notification")
                .setContentText("Hello World!")
                .build();
        // Promotes the service to the foreground with the notification built above, which requires
        // a non-zero id.
        startForeground(-1, notification);
        // The service ends right after scheduling the alarm; the thread started above is not tied
        // to the service lifecycle and keeps running.
        stopSelf();//运行完毕之后调用此方法关闭自己
        return super.onStartCommand(intent, flags, startId);
    }

    public void getToken() {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", "YOUR_TOKEN");
        paramsMap.put("index", "0");
        // postAsync returns immediately; exactly one of the two callback methods below reports the
        // outcome.
        HttpManager.postAsync("https://www.crm-server.example//crminterface/Interf/create_access_token_inter.html?", paramsMap, new HttpManager.ResultCallback<TokenBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only a toast is shown; the previously saved access_token and ack stay
                // unchanged.
                ToastUtil.showToast(MyApplication.getInstance(), getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(TokenBean response) {
                Log.d("登录getToken",response.toString());
                // Both values are written under fixed keys, so any reader must use the same
                // "access_token" and "ack" names.
                PreferenceUtil.commitString("access_token",response.access_token);
                PreferenceUtil.commitString("ack",response.ack);
            }
        });
    }
}
