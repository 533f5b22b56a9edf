/*
 * Maps each key to a file in a per-name directory under the app's cache directory, and ACache.get
 * hands out one shared instance per directory. Strings are stored as UTF-8 and objects by Java
 * serialization. Both go through write, which puts an 8-byte expiry ahead of the value, and come
 * back through read, which checks that expiry and deletes stale files. A failed write, read or
 * (de)serialization yields nothing rather than an exception.
 */
package com.app.shanghai.metro.acache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small cache on disk: one file a key under the app's cache directory, holding a string or a
 * serialized object, with an optional lifetime in seconds after which the entry reads as absent.
 */
public class ACache {

    /**
     * Keyed by absolute directory path, so every caller of the same cache name shares one instance
     * and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File mDir;

    private ACache(File dir) {
        this.mDir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        // Synchronized so that two threads asking at once cannot create two instances for one
        // directory.
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed serialization leaves any earlier entry for the key in place.
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Also null when the bytes are not a serialized object or its class cannot be found.
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    /** Each file: the expiry time in ms (8 bytes, -1 = never), then the value. */
    private synchronized void write(String key, byte[] value, int saveTime) {
        if (value == null) {
            // A null value removes the entry instead of storing it.
            remove(key);
            return;
        }
        // E.g. saveTime 60 stores now + 60000 ms; a saveTime of 0 or less stores -1, which never
        // expires.
        long expires = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            for (int i = 7; i >= 0; i--) {
                // Big-endian, highest byte first; read reassembles it in the same order.
                out.write((int) (expires >>> (8 * i)));
            }
            out.write(value);
        } catch (IOException ignored) {
            // a cache that cannot write just keeps nothing
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        byte[] all;
        try (FileInputStream in = new FileInputStream(f)) {
            all = in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
        // Too short to hold the expiry header, so the entry is treated as absent.
        if (all.length < 8) {
            return null;
        }
        long expires = 0;
        for (int i = 0; i < 8; i++) {
            // The & 0xff keeps Java's signed bytes from smearing ones over the higher bits; eight
            // 0xFF bytes read back as -1.
            expires = (expires << 8) | (all[i] & 0xff);
        }
        if (expires != -1 && System.currentTimeMillis() > expires) {
            f.delete();
            return null;
        }
        byte[] value = new byte[all.length - 8];
        System.arraycopy(all, 8, value, 0, value.length);
        return value;
    }
}
