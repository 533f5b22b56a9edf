/*
 * On the dialog's sure button, this starts an ACTION_VIEW intent for a fixed web address, so the
 * system chooses an app such as a browser to open it.
 */
package app.riding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Sure on the third-party opening's "install Alipay" notice: opens Alipay's download page.
 */
public final class AlipayDownloadListener implements MessageDialog.OnSelectListener {
    private final Activity activity;

    public AlipayDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://d.alipay.com"));
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        activity.startActivity(intent);
    }
}
