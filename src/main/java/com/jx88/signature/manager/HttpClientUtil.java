/*
 * Builds multipart form posts and sends them synchronously on one shared client with 60-second
 * connect, read and write timeouts. A caller creates a MultipartForm, which as an inner class
 * needs an HttpClientUtil instance. It then sets the action URL, adds text and file parts, and
 * passes the form to submitForm, which blocks until the reply is read.
 */
package com.jx88.signature.manager;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Multipart POSTs of fields and files, made on the caller's (worker) thread: submitForm blocks and
 * answers the response body, or "" when the request failed.
 */
public class HttpClientUtil {
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(60, TimeUnit.SECONDS);
        client.setReadTimeout(60, TimeUnit.SECONDS);
        client.setWriteTimeout(60, TimeUnit.SECONDS);
    }

    public class MultipartForm {
        private String action;
        private final MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        public void setAction(String url) {
            action = url;
        }

        public void addNormalField(String name, String value) {
            // A null value is sent as an empty string instead of being handed to the builder.
            builder.addFormDataPart(name, value == null ? "" : value);
        }

        public void addFileField(File file, String fieldName) {
            String name = file.getName().toLowerCase();
            // The type comes from the lower-cased extension. For example, "Scan.PNG" goes as
            // image/png and "a.pdf" as application/pdf, and anything else, .gif included, goes as
            // image/jpeg.
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
            builder.addFormDataPart(fieldName, file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
    }

    public static String submitForm(MultipartForm form) {
        try {
            Request request = new Request.Builder().url(form.action).post(form.builder.build()).build();
            Response response = client.newCall(request).execute();
            // A non-2xx reply's body is returned just like a success. Any exception, including a
            // null action URL, is logged and yields "".
            return response.body().string();
        } catch (Exception e) {
            Log.e("HttpClientUtil", "submitForm " + form.action, e);
            return "";
        }
    }
}
