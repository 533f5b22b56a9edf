package abc.listener;

import com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity.AliPayInsdeTicketFragment;

/**
 * Runs a while after the Alipay-inside ticket screen first shows: the opened cities are asked
 * again, so a code the server has since closed leaves the ticket tab.
 */
public final class DelayedStartRunnable implements Runnable {
    public final AliPayInsdeTicketFragment fragment;

    public DelayedStartRunnable(AliPayInsdeTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.mPresenter != null) {
            fragment.mPresenter.getOtherCityOpenList();
        }
    }
}
