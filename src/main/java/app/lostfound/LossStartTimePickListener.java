package app.lostfound;

import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.ui.lostfound.loss.LossSinglePickerDialog;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: a half-hour slot picked: its start (value) and its end two hours later (key). */
public final class LossStartTimePickListener implements LossSinglePickerDialog.OnPickListener<CodeBean> {

    private final LossActivity activity;

    public LossStartTimePickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(CodeBean item, int position) {
        activity.tvLossStartTime.setText(item.getValue());
        activity.tvLossEndTime.setText(item.getKey());
    }
}
