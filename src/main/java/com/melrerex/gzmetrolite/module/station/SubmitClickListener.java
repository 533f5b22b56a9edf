/*
 * Submit button handler that checks the two modes separately: with both flags set it sends both
 * requests, and with neither set a click does nothing.
 */
package com.melrerex.gzmetrolite.module.station;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {

    public final ReasonActivity activity;

    public SubmitClickListener(ReasonActivity reasonActivity) {
        this.activity = reasonActivity;
    }

    @Override
    public void onClick(View v) {
        if (ReasonActivity.isForSuprecord(activity)) {
            ReasonActivity.triggerSubmitMakeupTrip(activity);
        }
        if (ReasonActivity.isForNpsTemp(activity)) {
            ReasonActivity.triggerSubmitReason(activity);
        }
    }
}
