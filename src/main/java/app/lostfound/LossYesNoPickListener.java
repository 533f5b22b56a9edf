package app.lostfound;

import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.ui.lostfound.loss.LossSinglePickerDialog;
import android.view.View;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: whether the lost thing holds an ID card; "yes" shows the ID number row, "no" hides and clears it. */
public final class LossYesNoPickListener implements LossSinglePickerDialog.OnPickListener<CodeBean> {

    private final LossActivity activity;

    public LossYesNoPickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(CodeBean item, int position) {
        activity.tvLossChooseID.setText(item.getValue());
        boolean yes = position == 0;
        activity.lyLossIDNo.setVisibility(yes ? View.VISIBLE : View.GONE);
        activity.lineLossIDNo.setVisibility(yes ? View.VISIBLE : View.GONE);
        if (!yes) {
            activity.etLossIDNo.setText("");
        }
    }
}
