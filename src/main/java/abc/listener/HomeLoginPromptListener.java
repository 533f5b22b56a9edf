/*
 * Confirming the dialog that asks for sign-in before going home opens the sign-in screen from the
 * trip fragment's activity.
 */
package abc.listener;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.goout.TripFragmentNew;
import com.app.shanghai.metro.widget.MessageDialog;

/** Sign-in asked for before going home: opens the sign-in screen. */
public final class HomeLoginPromptListener implements MessageDialog.OnSelectListener {
    public final TripFragmentNew host;

    public HomeLoginPromptListener(TripFragmentNew host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        // The screen is started from the host's getActivity(), not from the host itself.
        NavigateManager.startUserLoginAct(host.getActivity());
    }
}
