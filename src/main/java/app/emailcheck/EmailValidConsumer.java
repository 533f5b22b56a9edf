package app.emailcheck;

import com.app.shanghai.metro.ui.apologyletter.detail.SendToEmailActivity;

import io.reactivex.functions.Consumer;

/** SendToEmailActivity: "send" is enabled only for a valid email address. */
public final class EmailValidConsumer implements Consumer<Boolean> {

    private final SendToEmailActivity activity;

    public EmailValidConsumer(SendToEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean valid) {
        activity.tvSend.setEnabled(valid);
    }
}
