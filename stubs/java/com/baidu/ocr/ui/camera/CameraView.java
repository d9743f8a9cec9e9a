package com.baidu.ocr.ui.camera;

/** Stand-in for the Baidu OCR UI module's camera view: the native quality-control error codes. */
public class CameraView {
    public static final int NATIVE_SOLOAD_FAIL = 10;
    public static final int NATIVE_AUTH_FAIL = 11;
    public static final int NATIVE_INIT_FAIL = 12;
}
