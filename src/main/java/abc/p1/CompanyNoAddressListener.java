package abc.p1;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** No company address yet: opens the collections, where it is set. */
public final class CompanyNoAddressListener implements MessageDialog.OnSelectListener {
    public final SearchStationActivity host;

    public CompanyNoAddressListener(SearchStationActivity host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startCollectionAct(host);
    }
}
