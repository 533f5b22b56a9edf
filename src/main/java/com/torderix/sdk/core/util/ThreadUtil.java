/*
 * Runs tasks either on a shared background pool or on the Android main thread.
 */
package com.torderix.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    /**
     * The cached pool creates threads as needed and reuses idle ones, so tasks never queue behind
     * one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once, before the call returns; from any other thread
        // it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
