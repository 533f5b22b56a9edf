/*
 * When run, this sets the activity's isListener flag to false. It holds no state of its own, so
 * one instance can be posted more than once.
 */
package app.invoice;

import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceActivity;

/* lets title edits start company searches again */
public final class ResetCommitRunnable implements Runnable {
    private final ApplyElectronicInvoiceActivity activity;

    public ResetCommitRunnable(ApplyElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isListener = false;
    }
}
