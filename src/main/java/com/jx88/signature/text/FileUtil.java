package com.jx88.signature.text;

import android.content.Context;

import java.io.File;

/** Where the OCR camera writes the picture it takes, and where the screens read it back. */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
