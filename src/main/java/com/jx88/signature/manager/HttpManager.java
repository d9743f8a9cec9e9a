/*
 * Sends URL-encoded form posts on a shared client and reports through a ResultCallback whose type
 * argument picks the parsing. postAsync builds the body, posts onBefore to the main-thread
 * handler, then enqueues the call. The okhttp worker reads and converts the body and posts the
 * result, while every failure path goes through deliverError. Because onBefore is posted before
 * the call is enqueued, it runs ahead of the result callbacks.
 */
package com.jx88.signature.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Form POSTs with okhttp. The callbacks run on the main thread, whichever thread posts:
 * onBefore first, then onResponse or onError, then onAfter. A String callback gets the body as it
 * came; any other type is parsed from it with Gson.
 */
public class HttpManager {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    static {
        client.setConnectTimeout(60, TimeUnit.SECONDS);
        client.setReadTimeout(60, TimeUnit.SECONDS);
    }

    public static void postAsync(String url, Map<String, String> params, final ResultCallback callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty string.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        // onBefore is posted, not called, so it runs on the main thread even when postAsync is
        // called from another thread.
        handler.post(() -> callback.onBefore(request));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(callback, request, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx status counts as a failure: the body is closed to release the
                    // connection, and a 500, for example, reaches onError as IOException "HTTP
                    // 500".
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    // Parsing runs on the worker thread, not the main thread. A Gson failure is
                    // caught below and delivered as onError.
                    Object result = callback.type == String.class ? body : gson.fromJson(body, callback.type);
                    // Both callbacks go in one runnable, so onAfter follows onResponse with
                    // nothing in between.
                    handler.post(() -> {
                        callback.onResponse(result);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    deliverError(callback, request, e);
                }
            }
        });
    }

    private static void deliverError(ResultCallback callback, Request request, Exception e) {
        handler.post(() -> {
            callback.onError(request, e);
            callback.onAfter();
        });
    }

    public static abstract class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // Only the direct superclass is read. new ResultCallback<EDAgreeBean>(){} yields
            // EDAgreeBean, while a raw subclass, or one that extends another subclass, falls back
            // to String.
            Type superclass = getClass().getGenericSuperclass();
            type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
