package abc.callback;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.widget.MessageDialog;

/** ShoppingFragment: taking a discount without being signed in; confirming opens the login. */
public final class UnLoginNoticeListener implements MessageDialog.OnSelectListener {

    private final ShoppingFragment fragment;

    public UnLoginNoticeListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startUserLoginAct(fragment.getActivity());
    }
}
