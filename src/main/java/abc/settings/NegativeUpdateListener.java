/*
 * "Not now" on the upgrade prompt only closes the dialog. UpgradeCancelClickListener reuses it
 * unchanged.
 */
package abc.settings;

import android.content.DialogInterface;

import com.alipay.mobile.android.security.upgrade.service.UpdateServices;

/**
 * "Not now": closes the upgrade prompt.
 */
public class NegativeUpdateListener implements DialogInterface.OnClickListener {
    /**
     * Kept from construction; onClick does not read it.
     */
    private final UpdateServices service;

    public NegativeUpdateListener(UpdateServices service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is the whole action; no upgrade state is recorded.
        dialog.dismiss();
    }
}
