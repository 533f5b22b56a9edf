/*
 * Watches the decor view's global layout events and compares the visible window height with the
 * last known height. A drop larger than 200 px reports the keyboard as shown, and a rise larger
 * than 200 px reports it as hidden. Either way, the size of the change is passed to the listener.
 */
package com.app.shanghai.metro.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * 0 means no height has been measured yet. Afterwards it holds the height at the last reported
     * change.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the starting height and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                if (height == visibleHeight) return;
                // A change of more than 200 px is the keyboard, not a bar appearing.
                if (visibleHeight - height > 200) {
                    // For example, a visible height going from 1800 to 1000 reports
                    // keyBoardShow(800).
                    if (listener != null) listener.keyBoardShow(visibleHeight - height);
                    // The baseline moves only when a change is reported. Changes of 200 px or less
                    // leave it as it was, so several small steps can add up to one report.
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    if (listener != null) listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is not returned. It lives on through the layout listener it registered,
        // and each call adds one more such listener.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
