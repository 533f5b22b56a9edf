package app.lostfound;

import com.app.shanghai.metro.widget.DatePickYMDDialog;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: the date picked (yyyy-MM-dd, without the picker's time) becomes the loss date. */
public final class LossDatePickListener implements DatePickYMDDialog.OnDateChoiceListener {

    private final LossActivity activity;

    public LossDatePickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeChoice(String dateTime) {
        activity.tvLossTime.setText(dateTime.split(" ")[0]);
    }
}
