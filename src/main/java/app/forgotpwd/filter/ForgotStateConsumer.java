package app.forgotpwd.filter;

import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the submit button only while the form may be sent.
 */
public final class ForgotStateConsumer implements Consumer<Boolean> {
    private final ForgotPwdActivity activity;

    public ForgotStateConsumer(ForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.mTvSubmit.setEnabled(complete);
    }
}
