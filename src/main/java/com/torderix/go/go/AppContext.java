/*
 * Singleton holding the application Context, an initialized flag and registered cache-clearing
 * actions; isInitialized needs both setContext with a non-null value and setInitialized(true).
 */
package com.torderix.go.go;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 的上下文：保存应用 Context 与初始化状态。
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private Context context;
    private volatile boolean initialized;
    private final List<Runnable> cacheCleaners = new CopyOnWriteArrayList<>();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context get() {
        return INSTANCE.context;
    }

    public void setContext(Context context) {
        // Stores the application context when one exists, so holding it does not keep an Activity
        // alive; null clears it.
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public static Application getApplication() {
        return INSTANCE.context instanceof Application ? (Application) INSTANCE.context : null;
    }

    public boolean isInitialized() {
        return initialized && context != null;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /** 登记一个缓存清理动作（初始化时登记会话、授权与存储的清理） */
    public void addCacheCleaner(Runnable cleaner) {
        // The contains check skips a cleaner equal to one already registered, so registering the
        // same instance twice still runs it once.
        if (!cacheCleaners.contains(cleaner)) {
            cacheCleaners.add(cleaner);
        }
    }

    /**
     * 清除本地全部缓存：依次执行登记的清理动作
     */
    public void clearCache() {
        // Runs cleaners in registration order over a snapshot of the list; an exception from one
        // stops the ones after it.
        for (Runnable cleaner : cacheCleaners) {
            cleaner.run();
        }
    }
}
