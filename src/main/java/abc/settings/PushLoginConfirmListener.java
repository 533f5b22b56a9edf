package abc.settings;

import android.app.Activity;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * The page needs a signed-in user: on confirm, opens sign-in.
 */
public final class PushLoginConfirmListener implements MessageDialog.OnSelectListener {
    private final Activity activity;

    public PushLoginConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startUserLoginAct(activity);
    }
}
