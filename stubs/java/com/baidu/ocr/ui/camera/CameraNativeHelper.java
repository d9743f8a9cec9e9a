package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Stand-in for the Baidu OCR UI module's native quality control. Its native library is not here,
 * and without a licence it could not start: init answers onError.
 */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (token == null) {
            callback.onError(CameraView.NATIVE_AUTH_FAIL, new IllegalStateException("no licence"));
        } else {
            callback.onError(CameraView.NATIVE_SOLOAD_FAIL, new UnsatisfiedLinkError("no native library"));
        }
    }
}
