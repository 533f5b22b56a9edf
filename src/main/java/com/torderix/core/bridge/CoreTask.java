/*
 * Counts load failures per version. obtain finds or creates the counter in a map the caller owns,
 * and isExhausted becomes true once markFailed has run three times.
 */
package com.torderix.core.bridge;

import com.torderix.version.model.VersionPojo;

import java.util.Map;

/**
 * 一个版本的加载次数：失败 3 次后不再重试
 */
public class CoreTask {
    private static final int MAX_FAILURES = 3;
    private int failures;

    public static CoreTask obtain(Map<VersionPojo, CoreTask> tasks, VersionPojo version) {
        // Finding an existing entry relies on VersionPojo equality and hashing.
        CoreTask task = tasks.get(version);
        if (task == null) {
            task = new CoreTask();
            tasks.put(version, task);
        }
        return task;
    }

    public synchronized void markFailed() {
        failures++;
    }

    public synchronized boolean isExhausted() {
        return failures >= MAX_FAILURES;
    }
}
