package app.riding.filter;

import app.dialog.AlipayInstallListener;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Sure on the third-party pay types' "install Alipay" notice: opens Alipay's download page.
 */
public final class InstallPromptListener implements MessageDialog.OnSelectListener {
    private final AlipayInstallListener install;

    public InstallPromptListener(Fragment fragment) {
        this.install = new AlipayInstallListener(fragment);
    }

    @Override
    public void OnSureClick() {
        install.OnSureClick();
    }
}
