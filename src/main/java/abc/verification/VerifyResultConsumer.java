package abc.verification;

import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the sign-in button only while the form may be sent.
 */
public final class VerifyResultConsumer implements Consumer<Boolean> {
    private final VerificationLoginActivity activity;

    public VerifyResultConsumer(VerificationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.mTvLogin.setEnabled(complete);
    }
}
