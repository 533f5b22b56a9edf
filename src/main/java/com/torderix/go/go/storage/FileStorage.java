/*
 * Stores string values as UTF-8 files, one file per key in a UNbwt folder under the app's files
 * directory; save reports 0 or -1, and read returns null for anything it cannot read.
 */
package com.torderix.go.go.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件存储：每个键一个文件，放在 files/UNbwt/ 下
 */
public class FileStorage {
    private static File file(Context context, String key) {
        // The folder is created on every lookup, so a first save works; the key is used directly
        // as the file name.
        File dir = new File(context.getFilesDir(), "UNbwt");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /**
     * 写入；返回 0 表示写好了，-1 表示写不了（存储方式因此改用 SharedPreferences）
     */
    public static int save(Context context, String key, String value) {
        if (context == null) {
            return -1;
        }
        // The stream truncates an existing file, so each save replaces the old value entirely.
        try (FileOutputStream out = new FileOutputStream(file(context, key))) {
            // A null value is written as an empty file, so read then returns "" rather than null.
            out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    public static String read(Context context, String key) {
        if (context == null) {
            return null;
        }
        File f = file(context, key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            // A single read may return fewer bytes than asked, so it loops until the buffer is
            // full or the stream ends early.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        if (context != null) {
            file(context, key).delete();
        }
    }
}
