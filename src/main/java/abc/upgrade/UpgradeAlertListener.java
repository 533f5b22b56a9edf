package abc.upgrade;

/**
 * The style marker the payment settings page hands the upgrade prompt: the default look.
 */
public final class UpgradeAlertListener {
    public static final UpgradeAlertListener INSTANCE = new UpgradeAlertListener();

    private UpgradeAlertListener() {
    }
}
