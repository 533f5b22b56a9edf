package app.ticket;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;

/**
 * The code was signed on another phone: the signing agreement is asked for again to sign on this one.
 */
public final class ResignClickListener implements View.OnClickListener {
    public final GuangZhouTicketFragment fragment;

    public ResignClickListener(GuangZhouTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPresenter.getAggreementUrl();
    }
}
