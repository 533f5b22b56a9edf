package dialog.listener;

import android.content.Context;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Sure on the "identity not verified" notice: the user is certified in the riding opening page
 * (rule 3), as from the profile screen.
 */
public final class CertStatusListener implements MessageDialog.OnSelectListener {
    private final Context context;

    public CertStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startOpenRidingAct(context, 3);
    }
}
