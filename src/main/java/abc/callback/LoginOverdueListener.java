/*
 * Confirm handler of ShoppingFragment's expired-login dialog: it signs the user out, then opens
 * the login screen from the fragment's host activity.
 */
package abc.callback;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.widget.MessageDialog;

/** ShoppingFragment: the login has expired; confirming signs out and opens the login. */
public final class LoginOverdueListener implements MessageDialog.OnSelectListener {

    private final ShoppingFragment fragment;

    public LoginOverdueListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick() {
        AppUserInfoUitl.getInstance().loginOut();
        // getActivity() returns null once the fragment is detached from its activity.
        NavigateManager.startUserLoginAct(fragment.getActivity());
    }
}
