package abc.upgrade;

import abc.settings.NegativeUpdateListener;

import com.alipay.mobile.android.security.upgrade.service.UpdateServices;

/**
 * "Not now" on the payment settings page: the same as the settings page's.
 */
public final class UpgradeCancelClickListener extends NegativeUpdateListener {
    public UpgradeCancelClickListener(UpdateServices service) {
        super(service);
    }
}
