package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the station row opens the station picker (once the lines are loaded). */
public final class LossStationClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossStationClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stationDialog != null) {
            activity.stationDialog.show();
        }
    }
}
