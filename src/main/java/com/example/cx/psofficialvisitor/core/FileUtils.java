/*
 * Checks whether a path exists and copies one file to another by streaming.
 */
package com.example.cx.psofficialvisitor.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static boolean copyFile(String from, String to) {
        // Opening the target creates it or empties an existing file, so an earlier copy is
        // overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return true;
        } catch (Exception e) {
            LogUtil.e("FileUtils", "copy " + from + ": " + e);
            return false;
        }
    }
}
