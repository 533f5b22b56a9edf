/*
 * A tap on the ID row shows the activity's yes/no dialog. While that dialog is still null, the tap
 * does nothing.
 */
package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the ID row opens the yes/no picker. */
public final class LossChooseIdClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossChooseIdClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.yesornoDialog != null) {
            activity.yesornoDialog.show();
        }
    }
}
