/*
 * Relays connectivity broadcasts to listeners kept in one static list: screens call register and
 * unregister, and each matching broadcast checks the active network and passes the result to every
 * listener, with the list guarded by its own lock.
 */
package com.app.shanghai.metro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the connectivity broadcast and tells every registered screen whether the network is
 * up.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvent {
        void onNetChange(boolean connected);
    }

    private static final List<NetEvent> sEvents = new ArrayList<>();

    public static void register(NetEvent event) {
        synchronized (sEvents) {
            // contains uses equals, so registering the same listener twice keeps a single entry.
            if (!sEvents.contains(event)) {
                sEvents.add(event);
            }
        }
    }

    public static void unregister(NetEvent event) {
        synchronized (sEvents) {
            sEvents.remove(event);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = isConnected(context);
        List<NetEvent> events;
        // Copied under the lock so listeners can register or unregister during the callbacks
        // without a ConcurrentModificationException, and no callback runs while the lock is held.
        synchronized (sEvents) {
            events = new ArrayList<>(sEvents);
        }
        for (NetEvent event : events) {
            event.onNetChange(connected);
        }
    }
}
