package abc.riding;

import app.dialog.AlipayInstallListener;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Sure on the pay types' "install Alipay" notice: opens Alipay's download page.
 */
public final class AlipayInstallCallback implements MessageDialog.OnSelectListener {
    private final AlipayInstallListener install;

    public AlipayInstallCallback(Fragment fragment) {
        this.install = new AlipayInstallListener(fragment);
    }

    @Override
    public void OnSureClick() {
        install.OnSureClick();
    }
}
