package app.lostfound;

import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the kind row opens the kind picker (once the kinds are loaded). */
public final class LossTypeParentClickListener implements View.OnClickListener {

    private final LossActivity activity;

    public LossTypeParentClickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.CategoryNameDialog != null) {
            activity.CategoryNameDialog.show();
        }
    }
}
