/*
 * Stores the text for the checked button of ReasonActivity's reason group through setReason; both
 * submit paths send that text.
 */
package com.melrerex.gzmetrolite.module.station;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.melrerex.gzmetrolite.R;

public class ReasonCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ReasonActivity activity;

    public ReasonCheckedListener(ReasonActivity reasonActivity) {
        this.activity = reasonActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each of the four button ids stores its own string; any other id, such as -1 after the
        // check is cleared, leaves the previous reason in place.
        if (checkedId == R.id.reason_1) {
            ReasonActivity.setReason(activity, "");
        } else if (checkedId == R.id.reason_2) {
            ReasonActivity.setReason(activity, "");
        } else if (checkedId == R.id.reason_3) {
            ReasonActivity.setReason(activity, "");
        } else if (checkedId == R.id.reason_4) {
            ReasonActivity.setReason(activity, "");
        }
    }
}
