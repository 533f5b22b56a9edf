package abc.listener;

import android.content.Intent;
import android.net.Uri;

import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Confirms the "install Alipay" dialog: the Alipay download page opens in the browser.
 */
public final class LoadAlipayListener implements MessageDialog.OnSelectListener {
    public final BaseFragment fragment;

    public LoadAlipayListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick() {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
    }
}
