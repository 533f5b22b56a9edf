package abc.callback;

import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * ShoppingFragment: the discount needs an Alipay login; confirming starts the Alipay
 * authorisation (its sign first, then AuthTask, then the auth code is handed to the backend).
 */
public final class AlipayLoginNoticeListener implements MessageDialog.OnSelectListener {

    private final ShoppingFragment fragment;

    public AlipayLoginNoticeListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick() {
        fragment.mPresenter.getAliPayQuickLoginSign();
    }
}
