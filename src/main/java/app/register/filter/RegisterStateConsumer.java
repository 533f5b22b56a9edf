package app.register.filter;

import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the register button only while the form may be sent.
 */
public final class RegisterStateConsumer implements Consumer<Boolean> {
    private final UserRegisterActivity activity;

    public RegisterStateConsumer(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.mTvRegister.setEnabled(complete);
    }
}
