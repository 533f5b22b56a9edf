package abc.listener;

import android.view.View;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.lostfound.main.LostFindMainActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** LostFindMainActivity's "use help": shows the lost and found notice. */
public final class ActionBarRightListener implements View.OnClickListener {

    private final LostFindMainActivity activity;

    public ActionBarRightListener(LostFindMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The message starts empty and is set by the last call, after the dialog is already
        // showing.
        MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.use_help), "", false, null);
        dialog.showDialog();
        dialog.setMsgLeft();
        dialog.setSureValue(activity.getString(R.string.i_know));
        dialog.setMsgValueNoHtml(activity.getString(R.string.userNotice));
    }
}
