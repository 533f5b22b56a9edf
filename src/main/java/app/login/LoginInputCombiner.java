package app.login;

import io.reactivex.functions.BiFunction;

/**
 * The login form is complete when both the account and the password hold text.
 */
public final class LoginInputCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    public static final LoginInputCombiner INSTANCE = new LoginInputCombiner();

    @Override
    public Boolean apply(Boolean accountFilled, Boolean passwordFilled) {
        return accountFilled && passwordFilled;
    }
}
