package abc.callback;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.recommendroute.TripActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** Sign-in asked for before setting the company address: opens the sign-in screen. */
public final class CompanyLoginCallback implements MessageDialog.OnSelectListener {
    public final TripActivity host;

    public CompanyLoginCallback(TripActivity host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startUserLoginAct(host);
    }
}
