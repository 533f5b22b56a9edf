package com.app.shanghai.library.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.shanghai.metro.R;

/**
 * One floating lotteries entry shared by the screens: add creates it once and shows it on the
 * activity, attach/detach move it between activities, remove takes it away for good.
 */
public class FloatingViewManager {
    private static FloatingViewManager instance;
    private FloatingMagnetView floatingView;
    private ImageView lotteries;
    private int bottomMargin;

    public static synchronized FloatingViewManager getInstance() {
        if (instance == null) instance = new FloatingViewManager();
        return instance;
    }

    public FloatingMagnetView getView() {
        return floatingView;
    }

    /** Creates the entry if needed and shows it on the activity. */
    public FloatingViewManager add(Activity activity) {
        if (floatingView == null) {
            floatingView = new FloatingMagnetView(activity.getApplicationContext());
            lotteries = new ImageView(activity.getApplicationContext());
            lotteries.setImageResource(R.drawable.lib_float_lotteries);
            floatingView.addView(lotteries);
        }
        return attach(activity);
    }

    /** Moves the entry (if there is one) onto the activity's content. */
    public FloatingViewManager attach(Activity activity) {
        if (floatingView == null) return this;
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || floatingView.getParent() == content) return this;
        if (floatingView.getParent() instanceof ViewGroup) ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int margin = (int) (16 * activity.getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin + bottomMargin);
        content.addView(floatingView, lp);
        return this;
    }

    public FloatingViewManager detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (floatingView != null && content != null && floatingView.getParent() == content) content.removeView(floatingView);
        return this;
    }

    /** Takes the entry off the screen and forgets it. */
    public void remove() {
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        floatingView = null;
        lotteries = null;
    }

    /** Raises the entry above the bottom quarter of the activity (e.g. over a banner). */
    public void upPosition(Activity activity) {
        bottomMargin = activity.getResources().getDisplayMetrics().heightPixels / 4;
        if (floatingView != null && floatingView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) floatingView.getLayoutParams();
            lp.bottomMargin = (int) (16 * activity.getResources().getDisplayMetrics().density) + bottomMargin;
            floatingView.setLayoutParams(lp);
        }
    }

    public void setLotteriesGone() {
        if (lotteries != null) lotteries.setVisibility(View.GONE);
    }

    public void setLotteriesVisible() {
        if (lotteries != null) lotteries.setVisibility(View.VISIBLE);
    }

    /** Drops the lotteries icon from the entry. */
    public void removelotteries() {
        if (floatingView != null && lotteries != null) floatingView.removeView(lotteries);
        lotteries = null;
    }
}
