package app.forgotpwd.filter;

import io.reactivex.functions.Function3;

/**
 * The forgotten-password form may be sent when the code, the password and the phone all pass.
 */
public final class ForgotFormValidator implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final ForgotFormValidator INSTANCE = new ForgotFormValidator();

    @Override
    public Boolean apply(Boolean code, Boolean password, Boolean phone) {
        return code && password && phone;
    }
}
