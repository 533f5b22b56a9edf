/*
 * Back button handler that finishes ReasonActivity without setting a result, so the caller
 * receives the default cancelled result.
 */
package com.melrerex.gzmetrolite.module.station;

import android.view.View;

public class ReasonBackClickListener implements View.OnClickListener {

    public final ReasonActivity activity;

    public ReasonBackClickListener(ReasonActivity reasonActivity) {
        this.activity = reasonActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
