package com.melrerex.gzmetrolite.module.station;

/**
 * Applies the page colour once the station page has been laid out.
 */
public class DelayedStartTask implements Runnable {
    private final NewStationChooseActivity activity;

    public DelayedStartTask(NewStationChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewStationChooseActivity.triggerColorTheme(activity);
    }
}
