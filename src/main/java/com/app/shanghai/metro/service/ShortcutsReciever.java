package com.app.shanghai.metro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.app.shanghai.metro.R;

/**
 * The launcher calls back here once the user has accepted the ride-code shortcut on the home
 * screen.
 */
public class ShortcutsReciever extends BroadcastReceiver {

    public static final String ACTION = "hankin.shortcuts.ShortcutsReciever";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            Toast.makeText(context, R.string.core_shortcut_added, Toast.LENGTH_SHORT).show();
        }
    }
}
