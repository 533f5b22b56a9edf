package support.listener;

import android.view.View;
import android.widget.ToggleButton;

import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;

/** The notice row tapped: shows the notices in full, or folds them back to one line. */
public final class NoticeToggleListener implements View.OnClickListener {
    public final TripRemindDetailActivity activity;
    public final ToggleButton button;

    public NoticeToggleListener(TripRemindDetailActivity activity, ToggleButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        boolean open = !button.isChecked();
        button.setChecked(open);
        if (open) {
            activity.tvRouteNotify.setMaxLines(Integer.MAX_VALUE);
        } else {
            activity.tvRouteNotify.setLines(1);
        }
    }
}
