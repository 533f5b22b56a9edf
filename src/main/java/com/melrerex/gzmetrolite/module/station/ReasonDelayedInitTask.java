package com.melrerex.gzmetrolite.module.station;

/**
 * Applies the page colour once the reason page has been laid out.
 */
public class ReasonDelayedInitTask implements Runnable {
    private final ReasonActivity activity;

    public ReasonDelayedInitTask(ReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReasonActivity.triggerColorTheme(activity);
    }
}
