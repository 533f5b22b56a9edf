/*
 * On click, opens the other-city wallet screen for Tianjin, named by its city code, from the
 * Tianjin ticket fragment's activity.
 */
package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * A fare is unpaid (0102): the Tianjin wallet with its bills opens.
 */
public final class GoPayClickListener implements View.OnClickListener {
    public final TianJingTicketFragment fragment;

    public GoPayClickListener(TianJingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The city code picks which city's wallet and bills the shared wallet screen shows.
        NavigateManager.startMyWalletOtherAct(fragment.mActivity, CityCode.CityCodeTj.getCityCode());
    }
}
