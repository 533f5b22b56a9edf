/*
 * Keeps distinct items in ascending order; every method is synchronized on the queue.
 */
package com.torderix.sdk.core.dynamic.version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 版本队列：按版本从低到高排好；next 给出比某版本低一级的版本
 */
public class VersionQueue<T extends Comparable> {
    private final List<T> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized void add(T item) {
        // Nulls and items already present by equals are ignored, and the whole list is re-sorted
        // after each insertion.
        if (item != null && !items.contains(item)) {
            items.add(item);
            Collections.sort(items);
        }
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized T peek() {
        return items.isEmpty() ? null : items.get(0);
    }

    public synchronized T poll() {
        return items.isEmpty() ? null : items.remove(0);
    }

    /** 最高版本 */
    public synchronized T latest() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** 低一级的版本；target 为空时为最高版本，已是最低时为 null */
    @SuppressWarnings("unchecked")
    public synchronized T next(T target) {
        if (target == null) {
            return latest();
        }
        T result = null;
        for (T t : items) {
            // Items are ascending, so the last match is the highest item below target: with 1, 3
            // and 5 queued, next(4) gives 3 and next(1) gives null; target need not be in the
            // queue.
            if (t.compareTo(target) < 0) {
                result = t;
            }
        }
        return result;
    }
}
