/*
 * Runs tasks on a shared cached thread pool, which starts threads as needed and reuses idle ones,
 * so tasks run in no fixed order.
 */
package com.torderix.go.go.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行
 */
public class Dispatcher {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runAsync(Runnable task) {
        EXECUTOR.execute(task);
    }
}
