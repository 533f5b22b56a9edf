/*
 * Opens one of two detail screens for a tapped row of the invoicing-application history, chosen by
 * the row's status string. The adapter's item at the tapped position must be a
 * DayTicketInvoiceFlows.
 */
package abc.invoice;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.ApplicationForInvoicingHistoryFragment;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An application of the history: a received invoice opens read-only, another one opens its
 * pickup slip (to confirm the pickup).
 */
public final class HistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final ApplicationForInvoicingHistoryFragment fragment;

    public HistoryItemClickListener(ApplicationForInvoicingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast throws ClassCastException if the adapter holds another item type.
        DayTicketInvoiceFlows flows = (DayTicketInvoiceFlows) adapter.getItem(position);
        // Status "1" opens the read-only detail. Any other status, such as "0", opens the pickup
        // slip screen, with 0 passed as its third argument.
        if (StringUtils.equals("1", flows.getStatus())) {
            NavigateManager.starApplicationInvoicingDetailAct(fragment.mActivity, flows);
        } else {
            NavigateManager.starApplicationForInvoicingDetailAct(fragment.mActivity, flows, 0);
        }
    }
}
