/*
 * Wraps the storage obtained from SecurityManager in a key/value API for strings and byte arrays.
 * Every storage call is serialised on the SecruityInfo class lock. Byte-array methods append a
 * PolyStrings suffix to the key before delegating, while string methods pass the key unchanged and
 * convert text with the platform default charset.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

import com.netease.mobsecurity.core.SecurityManager;
import com.netease.mobsecurity.core.storage.SecurityStorage;
import com.netease.mobsecurity.poly.PolyStrings;

public class SecurityStore {
    public SecurityManager manager = null;
    public SecurityStorage store = null;
    
    public SecurityStore(Context context) {
        SecurityManager securityManager = SecurityManager.getInstance(context);
        manager = securityManager;
        // getStorage is asked for only when a manager exists, so store otherwise keeps its null
        // default.
        if (securityManager != null) {
            store = securityManager.getStorage();
        }
    }

    /**
     * Null maps to null so that a missing entry in getString stays null rather than becoming text;
     * bytes decode with the platform default charset.
     */
    private static String toString(byte[] data) {
        if (data == null) {
            return null;
        }
        return new String(data);
    }

    // byte-array entries live under the key with an extra suffix
    public byte[] getByteArray(String key) {
        // key must be non-null because isEmpty is called on it; an empty key returns null without
        // reaching storage.
        if (key.isEmpty()) {
            return null;
        }
        StringBuilder prefixedKey = new StringBuilder(key);
        prefixedKey.append(PolyStrings.get("", ""));
        return loadBytes(prefixedKey.toString());
    }

    private byte[] loadBytes(String key) {
        // Every storage access in this class locks the same SecruityInfo class object, so reads,
        // writes and removes made through this wrapper from different threads do not interleave.
        synchronized (SecruityInfo.class) {
            return store.get(key);
        }
    }

    public String getString(String key) {
        return toString(loadBytes(key));
    }

    public int putByteArray(String key, byte[] value) {
        // Returns 3 without writing for an empty key or a zero-length value; a null key or value
        // throws from the isEmpty or length call.
        if (key.isEmpty() || value.length <= 0) {
            return 3;
        }
        StringBuilder prefixedKey = new StringBuilder(key);
        prefixedKey.append(PolyStrings.get("", ""));
        return storeBytes(prefixedKey.toString(), value);
    }

    private int storeBytes(String key, byte[] value) {
        synchronized (SecruityInfo.class) {
            return store.put(key, value);
        }
    }

    private static byte[] toBytes(String value) {
        if (value == null) {
            return null;
        }
        return value.getBytes();
    }

    public int putString(String key, String value) {
        // Unlike putByteArray, no suffix and no empty checks apply, and a null value reaches
        // store.put as null.
        return storeBytes(key, toBytes(value));
    }

    public int removeByteArray(String key) {
        if (key.isEmpty()) {
            return 3;
        }
        StringBuilder prefixedKey = new StringBuilder(key);
        prefixedKey.append(PolyStrings.get("", ""));
        return removeString(prefixedKey.toString());
    }

    public int removeString(String key) {
        synchronized (SecruityInfo.class) {
            return store.remove(key);
        }
    }

    public int updateByteArray(String key, byte[] value) {
        if (key.isEmpty() || value.length <= 0) {
            return 3;
        }
        StringBuilder prefixedKey = new StringBuilder(key);
        prefixedKey.append(PolyStrings.get("", ""));
        // The new value is written only when removal reports 0; any other removal result is
        // returned as is and nothing is stored.
        int removeResult = removeString(prefixedKey.toString());
        if (removeResult == 0) {
            StringBuilder prefixedKey2 = new StringBuilder(key);
            prefixedKey2.append(PolyStrings.get("", ""));
            return putByteArray(prefixedKey2.toString(), value);
        }
        return removeResult;
    }

    public int updateString(String key, String value) {
        int removeResult;
        // The remove and the put take the lock separately, so another thread's call can run
        // between them.
        if (key.isEmpty() || value.isEmpty()) {
            return 3;
        }
        synchronized (SecruityInfo.class) {
            removeResult = store.remove(key);
        }
        if (removeResult == 0) {
            return putString(key, value);
        }
        return removeResult;
    }
}
