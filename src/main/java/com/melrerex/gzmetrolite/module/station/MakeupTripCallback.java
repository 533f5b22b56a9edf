/*
 * Handles the reply to the makeup-trip request sent by ReasonActivity. An OK code sets result 1002
 * and finishes the activity; any other code shows the server message as a long toast. On success
 * and on error the loading dialog is dismissed if it is showing.
 */
package com.melrerex.gzmetrolite.module.station;

import android.widget.Toast;

import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;

public class MakeupTripCallback extends HttpCallback {

    public final ReasonActivity activity;

    public MakeupTripCallback(ReasonActivity reasonActivity) {
        this.activity = reasonActivity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);

        if (ReasonActivity.getLoadingDialog(activity) != null && ReasonActivity.getLoadingDialog(activity).isShowing()) {
            ReasonActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);

        if ("OK".equals(response.getCode())) {
            // 1002 is one of the two codes NewStationChooseActivity.onActivityResult passes on to
            // its own caller.
            activity.setResult(1002);
            activity.finish();
        } else {
            Toast.makeText(ReasonActivity.getActivity(activity), response.getMsg(), Toast.LENGTH_LONG).show();
        }

        if (ReasonActivity.getLoadingDialog(activity) != null && ReasonActivity.getLoadingDialog(activity).isShowing()) {
            ReasonActivity.getLoadingDialog(activity).dismiss();
        }
    }
}
