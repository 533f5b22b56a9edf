package abc.upgrade;

import abc.settings.PositiveUpdateListener;

import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

/**
 * "Update" on the payment settings page: the same as the settings page's.
 */
public final class UpgradeConfirmClickListener extends PositiveUpdateListener {
    public UpgradeConfirmClickListener(ClientUpgradeRes res, UpdateServices service) {
        super(res, service);
    }
}
