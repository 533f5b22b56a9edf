/*
 * Posts a task to the main thread's queue; the task runs later, even when this is called from the
 * main thread.
 */
package com.torderix.go.go.sign;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行
 */
public class AsyncRunner {
    public static void run(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
