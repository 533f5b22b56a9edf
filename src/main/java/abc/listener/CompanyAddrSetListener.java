package abc.listener;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.goout.TripFragmentNew;
import com.app.shanghai.metro.widget.MessageDialog;

/** No company address yet: opens the collections, where it is set. */
public final class CompanyAddrSetListener implements MessageDialog.OnSelectListener {
    public final TripFragmentNew host;

    public CompanyAddrSetListener(TripFragmentNew host) {
        this.host = host;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startCollectionAct(host.getActivity());
    }
}
