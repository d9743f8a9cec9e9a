package com.jx88.signature.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Picture files. */
public class ImageUtils {
    /**
     * Scales the picture in fromFile to width x height and writes it to toFile (which may be the
     * same file): a PNG when toFile ends in .png, else a JPEG of the given quality (0-100).
     */
    public static void transImage(String fromFile, String toFile, int width, int height, int quality) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(fromFile);
        if (source == null) {
            throw new IOException("not a picture: " + fromFile);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true);
        Bitmap.CompressFormat format = toFile.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(toFile)) {
            scaled.compress(format, quality, out);
        }
        if (scaled != source) {
            scaled.recycle();
        }
        source.recycle();
    }
}
