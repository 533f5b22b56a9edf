/*
 * An RxJava Function over text change events that yields true only when LogStrings.textLength
 * reports more than 7, so 7 gives false and 8 gives true.
 */
package app.forgotpwd.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class ForgotPwdLengthOver7Filter implements Function<TextViewTextChangeEvent, Boolean> {

    /**
     * One shared instance is enough because the check holds no state.
     */
    public static final ForgotPwdLengthOver7Filter INSTANCE = new ForgotPwdLengthOver7Filter();

    @Override
    public Boolean apply(TextViewTextChangeEvent textChangeEvent) throws Exception {
        return LogStrings.textLength(textChangeEvent) > 7;
    }

}
