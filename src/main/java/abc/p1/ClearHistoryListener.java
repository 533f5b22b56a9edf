package abc.p1;

import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/** Clearing the search history confirmed: forgets it and shows the (now default) history. */
public final class ClearHistoryListener implements MessageDialog.OnSelectListener {
    public final SearchStationActivity host;

    public ClearHistoryListener(SearchStationActivity host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        host.mPresenter.clearSearchRecord();
        host.mPresenter.getSearchRecord();
    }
}
