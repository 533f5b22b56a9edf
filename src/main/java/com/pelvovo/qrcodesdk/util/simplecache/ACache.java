/*
 * Caches strings as one file per key in an "ACache" folder under the app's cache directory. get
 * hands out one instance per folder path. put writes the expiry in milliseconds, a space and then
 * the value, with 0 meaning no expiry. getAsString splits at the first space, deletes and hides
 * expired entries, and returns null for a missing, unreadable or malformed file.
 */
package com.pelvovo.qrcodesdk.util.simplecache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: one file per key under the app's cache dir. A value put with a lifetime is
 * stored as "expiryMillis-value" and reads as null (and is deleted) once it has expired.
 */
public class ACache {
    /**
     * Shared by every caller of get and keyed by the folder's absolute path, so one cache folder
     * maps to one object. The synchronized get guards it.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private static final char SEPARATOR = ' ';

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // getAsString reads expiry 0 as never expiring; e.g. the value "abc" is stored as "0 abc".
        write(key, "0" + SEPARATOR + value);
    }

    /** keeps the value for saveTime seconds */
    public void put(String key, String value, int saveTime) {
        // The 1000L makes the product a long, so a large saveTime does not overflow int; e.g.
        // saveTime 60 stores the current millis plus 60000.
        write(key, (System.currentTimeMillis() + saveTime * 1000L) + String.valueOf(SEPARATOR) + value);
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String raw = read(file);
        if (raw == null) {
            return null;
        }
        // indexOf finds the first space, and the expiry digits never contain one, so values that
        // hold spaces come back whole.
        int sep = raw.indexOf(SEPARATOR);
        if (sep < 0) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(raw.substring(0, sep));
        } catch (NumberFormatException e) {
            return null;
        }
        // An expired entry is deleted on read, so the next call finds no file at all.
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return raw.substring(sep + 1);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // The hash keeps names apart when keys map to the same text once each disallowed character
        // becomes '_', e.g. "a/b" and "a:b" both give "a_b"; they collide only if their hashes
        // also match.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    private void write(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed; the caller is not told, and a later read sees
            // whatever the file then holds, or no file.
            e.printStackTrace();
        }
    }

    private static String read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from the file length; the loop reads until the buffer is full or the stream
            // ends, and only the bytes read are decoded.
            byte[] buf = new byte[(int) file.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
