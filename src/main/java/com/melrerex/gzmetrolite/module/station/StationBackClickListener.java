/*
 * Click handler for the station page's back control. Finishing the activity returns to the page
 * that started it.
 */
package com.melrerex.gzmetrolite.module.station;

import android.view.View;

/**
 * Closes the station page.
 */
public class StationBackClickListener implements View.OnClickListener {
    private final NewStationChooseActivity activity;

    public StationBackClickListener(NewStationChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
