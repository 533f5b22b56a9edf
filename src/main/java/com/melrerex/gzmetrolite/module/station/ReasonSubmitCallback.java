/*
 * Handles the reply to the finish-trip request from ReasonActivity.submitReason and keeps the
 * request map for an offline fallback. An OK code records the self-help count and finishes with
 * 1001; any other code shows the server message and leaves the screen open. On a transport error
 * the map is saved offline and the activity finishes with 1001, the same as the no-network path in
 * submitReason.
 */
package com.melrerex.gzmetrolite.module.station;

import android.widget.Toast;

import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.utils.OfflineTripUtils;

import java.util.Map;

public class ReasonSubmitCallback extends HttpCallback {

    public final ReasonActivity activity;
    public final Map params;

    public ReasonSubmitCallback(ReasonActivity reasonActivity, Map map) {
        this.activity = reasonActivity;
        this.params = map;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);

        // The offline save and finish run only while the loading dialog exists and is still
        // showing; if it is already dismissed, an error does nothing beyond the super call.
        if (ReasonActivity.getLoadingDialog(activity) != null && ReasonActivity.getLoadingDialog(activity).isShowing()) {
            ReasonActivity.getLoadingDialog(activity).dismiss();
            OfflineTripUtils.saveOfflineDataFromMap(ReasonActivity.getActivity(activity), params);
            OfflineTripUtils.recordSelfHelpCount(ReasonActivity.getActivity(activity));
            activity.setResult(1001);
            activity.finish();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);

        if ("OK".equals(response.getCode())) {
            OfflineTripUtils.recordSelfHelpCount(ReasonActivity.getActivity(activity));
            activity.setResult(1001);
            activity.finish();
        } else {
            Toast.makeText(ReasonActivity.getActivity(activity), response.getMsg(), Toast.LENGTH_LONG).show();
        }

        if (ReasonActivity.getLoadingDialog(activity) != null && ReasonActivity.getLoadingDialog(activity).isShowing()) {
            ReasonActivity.getLoadingDialog(activity).dismiss();
        }
    }
}
