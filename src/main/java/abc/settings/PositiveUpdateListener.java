/*
 * "Update" on the upgrade prompt: the dialog closes, then any download address in the upgrade
 * response opens in a viewing app. UpgradeConfirmClickListener reuses it unchanged.
 */
package abc.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

/**
 * "Update": opens the new version's download address.
 */
public class PositiveUpdateListener implements DialogInterface.OnClickListener {
    private final ClientUpgradeRes res;
    private final UpdateServices service;

    public PositiveUpdateListener(ClientUpgradeRes res, UpdateServices service) {
        this.res = res;
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With a null or empty downloadURL the tap only closes the dialog.
        if (!TextUtils.isEmpty(res.downloadURL)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(res.downloadURL));
            // The new-task flag lets startActivity work even if the dialog's context is not an
            // activity. The cast below requires the DialogInterface to be an android.app.Dialog.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((android.app.Dialog) dialog).getContext().startActivity(intent);
        }
    }
}
