package abc.input;

import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeReasonActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * A reason for closing the account counts once it holds more than blanks.
 */
public final class ReasonInputChecker implements Function<TextViewTextChangeEvent, Boolean> {
    private final UnSubscribeReasonActivity activity;

    public ReasonInputChecker(UnSubscribeReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(TextViewTextChangeEvent event) {
        return event.text().toString().trim().length() > 0;
    }
}
