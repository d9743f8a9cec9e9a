/*
 * onStartCommand and the inner receiver share downloadManager and downloadId. Each start enqueues
 * a request, overwrites the id and swaps in a fresh receiver, so only the latest download opens
 * the installer. The receiver stops the service once that download completes, and onDestroy
 * unregisters whichever receiver is current.
 */
package com.jx88.signature.manager;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads the new version's APK named by the "downloadurl" extra with the system's download
 * manager; when it is done, offers it to the installer and stops.
 */
public class DownLoadService extends Service {
    private DownloadManager downloadManager;
    /**
     * Overwritten on each start, so the completion of an earlier download no longer matches and is
     * ignored.
     */
    private long downloadId;
    private DownloadCompleteReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("downloadurl");
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("电子签章");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "signature.apk");
        request.setMimeType("application/vnd.android.package-archive");
        downloadId = downloadManager.enqueue(request);
        // The old receiver is unregistered before it is replaced; otherwise it would stay
        // registered with no reference left to remove it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the export flag can be passed. EXPORTED lets the system's download manager,
        // which runs in another process, deliver the completion broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Not sticky, so a killed service is not restarted with a null intent, which the
        // getStringExtra call above could not handle.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default never equals a real id, so a broadcast without an id is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                // The URI is null when the download did not succeed. In that case no installer
                // opens, but the service still stops.
                Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                }
                stopSelf();
            }
        }
    }
}
