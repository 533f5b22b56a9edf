/*
 * On confirm, this calls the activity's presenter to remove the authorization; only OnSureClick is
 * implemented here.
 */
package app.invoice;

import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceActivity;
import com.app.shanghai.metro.widget.MessageDialog;

/* on confirm, revokes the Alipay authorization of the invoices */
public final class DeauthorizeConfirmListener implements MessageDialog.OnSelectListener {
    private final ApplyElectronicInvoiceActivity activity;

    public DeauthorizeConfirmListener(ApplyElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        // The presenter is read at tap time, so it must be set before the dialog can be confirmed.
        activity.mPresenter.unSubrieAuth();
    }
}
