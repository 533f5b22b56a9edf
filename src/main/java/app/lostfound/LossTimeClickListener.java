/*
 * A tap on the date row shows the activity's date dialog, and the tap is ignored while timeDialog
 * is null.
 */
package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the date row opens the date picker. */
public final class LossTimeClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossTimeClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.timeDialog != null) {
            activity.timeDialog.show();
        }
    }
}
