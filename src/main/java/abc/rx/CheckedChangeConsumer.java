package abc.rx;

import com.app.shanghai.metro.ui.mine.wallet.ticketcard.buy.DayTicketBuyActivity;

import io.reactivex.functions.Consumer;

/**
 * The day ticket may be bought only while the terms box is ticked.
 */
public final class CheckedChangeConsumer implements Consumer<Boolean> {
    private final DayTicketBuyActivity activity;

    public CheckedChangeConsumer(DayTicketBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean checked) {
        activity.tvBuy.setEnabled(checked);
    }
}
