/*
 * Copies a file by streaming it through an 8 KB buffer. It returns early when the target exists
 * and rewrite is false, and it turns any IO failure into an unchecked RuntimeException.
 */
package com.jx88.signature.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a file; an existing target is replaced only when rewrite is set. */
public class CopyFile {

    public static void copyfile(File fromFile, File toFile, boolean rewrite) {
        if (toFile.exists() && !rewrite) {
            return;
        }
        // Try-with-resources closes both streams even when the copy fails partway, which can leave
        // a partly written target.
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("Copy failed: " + fromFile + " -> " + toFile, e);
        }
    }
}
