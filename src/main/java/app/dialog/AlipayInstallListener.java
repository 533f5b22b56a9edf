package app.dialog;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Sure on the "install Alipay" notice: opens Alipay's download page from the fragment.
 */
public final class AlipayInstallListener implements MessageDialog.OnSelectListener {
    public final Fragment fragment;

    public AlipayInstallListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://d.alipay.com"));
        fragment.startActivity(intent);
    }
}
