/*
 * On click, builds a merchant record whose only field set here is Guangzhou's city code as the
 * merchant id. It then passes that record, with the fragment's activity, to the navigator's common
 * riding screen.
 */
package app.ticket;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;

/**
 * The Guangzhou card isn't opened: the opening screen of Guangzhou's ride code opens.
 */
public final class OpenCardClickListener implements View.OnClickListener {
    public final GuangZhouTicketFragment fragment;

    public OpenCardClickListener(GuangZhouTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QrMarchant guangzhou = new QrMarchant();
        // The rest of the record is left as the constructor made it; the city code alone tells the
        // riding screen which city to open.
        guangzhou.merchantId = CityCode.CityCodeGz.getCityCode();
        NavigateManager.startThridCityCommonRidingAct(fragment.mActivity, guangzhou);
    }
}
