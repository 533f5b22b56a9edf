/*
 * On click, opens the wallet detail screen from the Tianjin ticket fragment's activity.
 */
package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * A trip needs a look (0103): the ride records open.
 */
public final class GoViewRecordClickListener implements View.OnClickListener {
    public final TianJingTicketFragment fragment;

    public GoViewRecordClickListener(TianJingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Unlike the wallet and pay-settings listeners, no city code is passed here.
        NavigateManager.startMyWalletDetailAct(fragment.mActivity);
    }
}
