package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the sub-kind row opens the sub-kind picker (only when the kind has sub-kinds). */
public final class LossTypeChildClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossTypeChildClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.CategoryChildNameDialog != null && activity.isChild) {
            activity.CategoryChildNameDialog.show();
        }
    }
}
