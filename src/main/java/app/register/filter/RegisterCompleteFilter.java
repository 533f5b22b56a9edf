/*
 * An RxJava Function over text change events that yields true only when the text is not empty and
 * LogStrings.textLength reports more than 7. Because of the short-circuit, the length is never
 * asked for on empty text.
 */
package app.register.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class RegisterCompleteFilter implements Function<TextViewTextChangeEvent, Boolean> {

    public static final RegisterCompleteFilter INSTANCE = new RegisterCompleteFilter();

    @Override
    public Boolean apply(TextViewTextChangeEvent textChangeEvent) throws Exception {
        return !LogStrings.isTextEmpty(textChangeEvent)
                && LogStrings.textLength(textChangeEvent) > 7;
    }

}
