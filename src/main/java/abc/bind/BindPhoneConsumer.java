package abc.bind;

import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the submit button only while the binding may be sent.
 */
public final class BindPhoneConsumer implements Consumer<Boolean> {
    private final BindPhoneActivity activity;

    public BindPhoneConsumer(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.mTvSubmit.setEnabled(complete);
    }
}
