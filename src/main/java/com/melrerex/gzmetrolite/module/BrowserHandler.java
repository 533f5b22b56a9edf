/*
 * Message handler tied to one BrowserActivity, turning bridge message codes into actions on that
 * page.
 */
package com.melrerex.gzmetrolite.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs the page's bridge requests on the main thread: 2 shows a message, 32 closes the page.
 */
public class BrowserHandler extends Handler {
    private final BrowserActivity activity;

    public BrowserHandler(BrowserActivity activity) {
        // Binding to the main looper lets other threads post messages whose handling then touches
        // the UI on the main thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // String.valueOf turns a null obj into the text "null" instead of throwing.
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 32:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
