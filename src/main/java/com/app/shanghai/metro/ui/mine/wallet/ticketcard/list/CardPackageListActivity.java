package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import android.os.Bundle;

/**
 * Ticket card list; the Bundle carries "oneOrThree", "payType" and "hasBuy" (choice mode). It
 * shows the user's day tickets of that kind (DayTicketEffectiveFragment).
 */
public class CardPackageListActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.invoice_card_package_list;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (getSupportFragmentManager().findFragmentById(R.id.invoice_flContent) == null) {
            // The starters name the kind "SPE_TICKET_01" or "SPE_TICKET_03"; the list, and the buy and
            // detail screens it opens, go by the ticket type itself ("01", "03").
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.invoice_flContent, DayTicketEffectiveFragment.newInstance(bundle.getString("oneOrThree", "").replace("SPE_TICKET_", ""),
                            bundle.getString("payType", ""), bundle.getBoolean("hasBuy")))
                    .commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.card_package_list_title));
    }
}
