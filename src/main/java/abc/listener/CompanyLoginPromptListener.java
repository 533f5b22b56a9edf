package abc.listener;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.goout.TripFragmentNew;
import com.app.shanghai.metro.widget.MessageDialog;

/** Sign-in asked for before going to the company: opens the sign-in screen. */
public final class CompanyLoginPromptListener implements MessageDialog.OnSelectListener {
    public final TripFragmentNew host;

    public CompanyLoginPromptListener(TripFragmentNew host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startUserLoginAct(host.getActivity());
    }
}
