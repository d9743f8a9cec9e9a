package com.jx88.signature.text;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.Settings;

/**
 * Plays the page-turn sound: extra "type" 1 plays, 2 pauses, 3 stops. No sound file of the app's is
 * here, so it plays the system's notification sound. When a sound ends, the "com.complete"
 * broadcast tells the PDF screens (MyBroadCastReceiver).
 */
public class PlayingMusicServices extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        switch (intent.getIntExtra("type", 0)) {
            case 1:
                if (player == null) {
                    player = MediaPlayer.create(this, Settings.System.DEFAULT_NOTIFICATION_URI);
                    if (player == null) {
                        break;
                    }
                    player.setOnCompletionListener(mp -> sendBroadcast(new Intent("com.complete")));
                }
                player.seekTo(0);
                player.start();
                break;
            case 2:
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                break;
            case 3:
                stopSelf();
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
