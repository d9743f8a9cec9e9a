/*
 * Streams a URL's body to filePath on okhttp's worker thread and reports through the listener. A
 * network error, a non-2xx status or a write error each call onDownloadFailed. Percentages arrive
 * while writing when the length is known, and onDownloadSuccess comes only after both streams are
 * closed.
 */
package com.jx88.signature.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a file to a path. The listener is called on the download's own thread.
 */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed(String message);
    }

    public static void download(String url, final String filePath, final OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                if (!response.isSuccessful()) {
                    try {
                        // The body is closed to free the connection before the failure is
                        // reported.
                        response.body().byteStream().close();
                    } catch (IOException ignored) {
                    }
                    listener.onDownloadFailed("HTTP " + response.code());
                    return;
                }
                File file = new File(filePath);
                // Missing parent folders are created first, so opening the output stream does not
                // fail for want of a folder.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // For example, 4096 of 8192 bytes gives 50. The product is computed in
                            // long, so large files don't overflow. An unknown length of -1 sends
                            // no progress, and the same percentage can repeat across chunks.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed(e.getMessage());
                    return;
                }
                listener.onDownloadSuccess(filePath);
            }
        });
    }
}
