/*
 * On confirmation, signs the user out through the settings screen's presenter.
 */
package abc.settings;

import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * On confirm, signs the user out.
 */
public final class LogoutConfirmListener implements MessageDialog.OnSelectListener {
    private final SettingActivity activity;

    public LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        // The presenter carries out the sign-out; this listener only passes the confirmation on.
        activity.mPresenter.userLogonOut();
    }
}
