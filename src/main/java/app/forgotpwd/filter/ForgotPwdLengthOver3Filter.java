/*
 * An RxJava Function over text change events that yields true only when LogStrings.textLength
 * reports more than 3, so a length of 3 gives false and 4 gives true.
 */
package app.forgotpwd.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class ForgotPwdLengthOver3Filter implements Function<TextViewTextChangeEvent, Boolean> {

    public static final ForgotPwdLengthOver3Filter INSTANCE = new ForgotPwdLengthOver3Filter();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) throws Exception {
        return LogStrings.textLength(event) > 3;
    }

}
