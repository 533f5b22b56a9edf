package dialog.listener;

import android.app.Activity;

import com.app.shanghai.metro.widget.MessageDialog;

import app.riding.AlipayDownloadListener;

/**
 * Sure on the payment channels' "install Alipay" notice: opens Alipay's download page.
 */
public final class LoadAlipayListener implements MessageDialog.OnSelectListener {
    private final Activity activity;

    public LoadAlipayListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        new AlipayDownloadListener(activity).OnSureClick();
    }
}
