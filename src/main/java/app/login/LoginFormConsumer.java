package app.login;

import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the login button only while the form is complete.
 */
public final class LoginFormConsumer implements Consumer<Boolean> {
    private final UserLoginActivity activity;

    public LoginFormConsumer(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean complete) {
        activity.mTvLogin.setEnabled(complete);
    }
}
