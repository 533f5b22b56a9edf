/*
 * Keeps one floating view holding the knowledge icon and moves it between the content frames of
 * activities. The first attach builds the view with the application context, so the view can
 * outlive any single activity. Each later attach reuses that view and moves it to the given
 * activity, at the right edge and centred vertically. Detach takes it off only that activity, and
 * a later attach puts the same view back.
 */
package com.app.shanghai.library.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.shanghai.metro.R;

/**
 * The floating "metro knowledge" entry of the home screen, shown while attached.
 */
public class FloatingViewManagerKnowLedge {
    private static FloatingViewManagerKnowLedge instance;
    private FloatingMagnetView floatingView;

    public static synchronized FloatingViewManagerKnowLedge getInstance() {
        if (instance == null) instance = new FloatingViewManagerKnowLedge();
        return instance;
    }

    public FloatingMagnetView getView() {
        return floatingView;
    }

    public void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        // The view is built only once; later calls skip this block and reuse the existing view and
        // icon.
        if (floatingView == null) {
            floatingView = new FloatingMagnetView(activity.getApplicationContext());
            ImageView icon = new ImageView(activity.getApplicationContext());
            icon.setImageResource(R.drawable.lib_float_knowledge);
            floatingView.addView(icon);
        }
        // If the view is already in this activity's content there is nothing to move, and adding
        // it again would fail.
        if (floatingView.getParent() == content) return;
        // A view may have only one parent, and addView throws IllegalStateException if it is still
        // attached elsewhere, so it is taken off its old parent first.
        if (floatingView.getParent() instanceof ViewGroup) ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(floatingView, lp);
    }

    public void detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // If the view currently sits in another activity's content, this call does nothing.
        if (floatingView != null && content != null && floatingView.getParent() == content) content.removeView(floatingView);
    }
}
