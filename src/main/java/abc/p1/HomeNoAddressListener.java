package abc.p1;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** No home address yet: opens the collections, where it is set. */
public final class HomeNoAddressListener implements MessageDialog.OnSelectListener {
    public final SearchStationActivity host;

    public HomeNoAddressListener(SearchStationActivity host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startCollectionAct(host);
    }
}
