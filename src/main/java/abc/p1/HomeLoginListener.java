package abc.p1;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** Sign-in asked for before the home address can be used: opens the sign-in screen. */
public final class HomeLoginListener implements MessageDialog.OnSelectListener {
    public final SearchStationActivity host;

    public HomeLoginListener(SearchStationActivity host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startUserLoginAct(host);
    }
}
