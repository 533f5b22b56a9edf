/*
 * An RxJava Function over text change events that yields true when LogStrings.isTextEmpty reports
 * the event's text as not empty, and false otherwise.
 */
package app.register.filter;

import app.metro.tracking.util.LogStrings;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class RegisterNotEmptyFilter implements Function<TextViewTextChangeEvent, Boolean> {

    public static final RegisterNotEmptyFilter INSTANCE = new RegisterNotEmptyFilter();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) throws Exception {
        return !LogStrings.isTextEmpty(event);
    }

}
