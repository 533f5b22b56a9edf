package app.riding;

import com.app.shanghai.metro.ui.ticket.open.OpenSureActivity;

import io.reactivex.functions.Consumer;

/**
 * Payment authorisation terms: "sure" can be tapped only while the terms box is ticked.
 */
public final class OpenSureContractConsumer implements Consumer<Boolean> {
    public final OpenSureActivity activity;

    public OpenSureContractConsumer(OpenSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean checked) {
        activity.tvSure.setEnabled(checked);
    }
}
