package com.melrerex.gzmetrolite.utils.time;

import java.util.Date;

/**
 * The offset between the server clock and the device clock, once a sync has run.
 */
public class ServerTimeSync {
    private static volatile boolean synced;
    private static volatile long offsetMillis;

    public static boolean isSynced() {
        return synced;
    }

    /** the device time corrected by the last sync */
    public static Date getSyncedDate() {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    /** records the server time against the device time it was read at */
    public static void sync(long serverMillis, long deviceMillis) {
        offsetMillis = serverMillis - deviceMillis;
        synced = true;
    }
}
