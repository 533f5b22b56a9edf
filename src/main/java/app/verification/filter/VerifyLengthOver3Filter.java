/*
 * An RxJava Function over text change events that yields true only when LogStrings.textLength
 * reports more than 3, so 3 gives false and 4 gives true.
 */
package app.verification.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class VerifyLengthOver3Filter implements Function<TextViewTextChangeEvent, Boolean> {

    public static final VerifyLengthOver3Filter INSTANCE = new VerifyLengthOver3Filter();

    @Override
    public Boolean apply(TextViewTextChangeEvent textChangeEvent) throws Exception {
        return LogStrings.textLength(textChangeEvent) > 3;
    }

}
