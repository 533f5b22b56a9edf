/*
 * Closes every task the app owns, as listed by ActivityManager.getAppTasks, finishing their
 * activities. A lazily created, synchronized singleton gives access to it.
 */
package com.app.shanghai.metro.utils;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;

/**
 * Closes the whole app: every task of it, with all their activities.
 */
public class ActivityManagerA {
    private static ActivityManagerA instance;

    public static synchronized ActivityManagerA getInstance() {
        if (instance == null) instance = new ActivityManagerA();
        return instance;
    }

    public void exit() {
        // The application comes from ActivityThread, so exit needs no context from the caller.
        Context context = ActivityThread.currentApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        for (ActivityManager.AppTask task : am.getAppTasks()) task.finishAndRemoveTask();
    }
}
