/*
 * Keeps small byte or string values as one file per key, in a "wzqr" folder under the app's files
 * directory. store puts the expiry in front of each value as 8 big-endian bytes. readBytes decodes
 * that prefix, deletes the file once its time has passed, and returns the rest. Key text is turned
 * into a file name before any access.
 */
package com.neusoft.wzqr.wzqrsdk.util.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Key-value files of the SDK under the app's files dir. Each file holds an 8-byte expiry (Unix
 * millis, 0 for none) and then the value; an expired entry reads as null and is removed.
 */
public class FileUtil {
    private final File dir;

    private FileUtil(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static FileUtil builder(Context context) {
        return new FileUtil(new File(context.getFilesDir(), "wzqr"));
    }

    public void write(String key, byte[] value) {
        // Expiry 0 marks an entry that never expires.
        store(key, value, 0L);
    }

    /** keeps the value for seconds seconds */
    public void write(String key, String value, int seconds) {
        // Example: seconds 60 at device time 5,000 ms stores expiry 65,000.
        store(key, value.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() + seconds * 1000L);
    }

    public byte[] readBytes(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        byte[] raw = read(file);
        // Fewer than 8 bytes cannot hold an expiry, so the entry reads as absent.
        if (raw == null || raw.length < 8) {
            return null;
        }
        long expiry = 0;
        for (int i = 0; i < 8; i++) {
            // Each step shifts the earlier bytes up 8 bits and adds the next one, masked to 0..255
            // so that sign extension cannot set the high bits.
            expiry = (expiry << 8) | (raw[i] & 0xFF);
        }
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        byte[] value = new byte[raw.length - 8];
        System.arraycopy(raw, 8, value, 0, value.length);
        return value;
    }

    public String readString(String key) {
        byte[] value = readBytes(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public void clearAuth(String key) {
        file(key).delete();
    }

    private void store(String key, byte[] value, long expiry) {
        byte[] raw = new byte[8 + value.length];
        // Fills from the last byte back: the cast keeps the low 8 bits, and the unsigned shift
        // then brings down the next byte.
        for (int i = 7; i >= 0; i--) {
            raw[i] = (byte) expiry;
            expiry >>>= 8;
        }
        System.arraycopy(value, 0, raw, 8, value.length);
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(raw);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        // Characters other than letters, digits, underscore, dot and hyphen become underscores, so
        // "a/b" and "a_b" share one file.
        return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    private static byte[] read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return buf;
        } catch (IOException e) {
            return null;
        }
    }
}
