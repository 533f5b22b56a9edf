package app.ticket;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;

/**
 * A trip waits to be completed: the trip is finished so that a new code can be made.
 */
public final class SupplementRecordClickListener implements View.OnClickListener {
    public final GuangZhouTicketFragment fragment;

    public SupplementRecordClickListener(GuangZhouTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPresenter.finishTrip();
    }
}
