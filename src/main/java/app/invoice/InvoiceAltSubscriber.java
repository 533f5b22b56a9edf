package app.invoice;

import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceActivity;

import io.reactivex.functions.Consumer;

/* enables the commit button of a personal invoice while its fields are complete */
public final class InvoiceAltSubscriber implements Consumer<Boolean> {
    private final ApplyElectronicInvoiceActivity activity;

    public InvoiceAltSubscriber(ApplyElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.btnCommit.setEnabled(complete);
    }
}
