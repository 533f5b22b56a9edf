/*
 * A tap shows the activity's start-time dialog. If the activity has not created that dialog yet,
 * the field is null and the tap is ignored.
 */
package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the time row opens the half-hour picker. */
public final class LossStartTimeClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossStartTimeClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.startTimeDailog != null) {
            activity.startTimeDailog.show();
        }
    }
}
