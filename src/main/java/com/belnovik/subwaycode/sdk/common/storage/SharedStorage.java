/*
 * Wraps one private preferences file, opened afresh through RPSDK's context on every call, so any
 * access before RPSDK.init throws IllegalStateException. Primitive values go straight in. Objects
 * are written with Java serialisation as Base64 text, and getObject reverses both steps. Each
 * write commits synchronously before returning.
 */
package com.belnovik.subwaycode.sdk.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.belnovik.subwaycode.sdk.common.RPSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The SDK's preferences file. Objects are stored Java-serialised in Base64; one that cannot be
 * read back reads as null.
 */
public class SharedStorage {
    private static final String NAME = "rpsdk_storage";

    private static SharedPreferences prefs() {
        return RPSDK.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // commit blocks until the value is written; its success flag is dropped.
        prefs().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putObject(String key, Object value) {
        // A null value removes the key, so getObject then returns null.
        if (value == null) {
            prefs().edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream, so the buffer holds every byte before it is
            // encoded.
            out.close();
            // NO_WRAP gives a single line of text, and the same flag is used again when decoding.
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (IOException e) {
            // A non-serialisable value raises NotSerializableException, an IOException, which is
            // rethrown as IllegalArgumentException with nothing stored.
            throw new IllegalArgumentException("not serialisable: " + value.getClass().getName(), e);
        }
    }

    public static Object getObject(String key) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // The IllegalArgumentException case covers text that is not valid Base64.
            return null;
        }
    }
}
