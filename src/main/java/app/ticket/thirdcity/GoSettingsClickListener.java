/*
 * On click, builds a merchant record carrying Tianjin's city code as its merchant id. It then
 * opens the other-city pay-settings list for it from the Tianjin ticket fragment's activity.
 */
package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * No pay channel works (0402): Tianjin's pay settings open.
 */
public final class GoSettingsClickListener implements View.OnClickListener {
    public final TianJingTicketFragment fragment;

    public GoSettingsClickListener(TianJingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QrMarchant tianjin = new QrMarchant();
        // Only the merchant id is filled in; the settings list needs no more than this to know the
        // city.
        tianjin.merchantId = CityCode.CityCodeTj.getCityCode();
        NavigateManager.startPaySetListOther(fragment.mActivity, tianjin);
    }
}
