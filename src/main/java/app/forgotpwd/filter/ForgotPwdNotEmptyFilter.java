/*
 * Turns each text change in the verification code field into a Boolean: true when
 * LogStrings.isTextEmpty reports the event as not empty.
 */
package app.forgotpwd.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * The verification code field: true once it holds text.
 */
public final class ForgotPwdNotEmptyFilter implements Function<TextViewTextChangeEvent, Boolean> {
    /**
     * Holds no state, so every subscriber shares one instance.
     */
    public static final ForgotPwdNotEmptyFilter INSTANCE = new ForgotPwdNotEmptyFilter();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) throws Exception {
        return !LogStrings.isTextEmpty(event);
    }
}
