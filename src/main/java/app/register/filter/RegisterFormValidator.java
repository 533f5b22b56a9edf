package app.register.filter;

import io.reactivex.functions.Function4;

/**
 * Registration may be sent when the phone, the code and the password pass and the terms are
 * accepted.
 */
public final class RegisterFormValidator implements Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    public static final RegisterFormValidator INSTANCE = new RegisterFormValidator();

    @Override
    public Boolean apply(Boolean phone, Boolean code, Boolean password, Boolean agreed) {
        return phone && code && password && agreed;
    }
}
