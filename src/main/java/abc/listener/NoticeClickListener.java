package abc.listener;

import android.view.View;

import com.app.shanghai.metro.ui.arrivalreminding.ArrivalRemindingActivity;
import com.app.shanghai.metro.ui.arrivalreminding.dialog.RunInfoDialog;

/** The line's notice bar tapped: shows the notice in full in the run info dialog. */
public final class NoticeClickListener implements View.OnClickListener {
    public final ArrivalRemindingActivity activity;

    public NoticeClickListener(ArrivalRemindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new RunInfoDialog(activity, activity.tvNotice.getText().toString().trim()).show();
    }
}
