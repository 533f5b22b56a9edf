/*
 * Provides one shared, field-less RxJava Function that casts each incoming object to a text change
 * event and returns the negated result of LogStrings.isTextEmpty for it.
 */
package app.riding.filter;

import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import app.metro.tracking.util.LogStrings;
import io.reactivex.functions.Function;

/* maps a text change event to whether its text is not empty */
public final class OpenRidingTextFilter implements Function {
    public final static OpenRidingTextFilter INSTANCE = new OpenRidingTextFilter();

    public OpenRidingTextFilter() {
        super();
    }

    @Override
    public final Object apply(Object rawData) {
        // The cast throws ClassCastException for any input that is not a TextViewTextChangeEvent.
        TextViewTextChangeEvent data = ((TextViewTextChangeEvent) rawData);
        OpenRidingActivity activity = OpenRidingActivity.Instance;
        // The primitive result is autoboxed to Boolean to fit the raw Object return type.
        return !(LogStrings.isTextEmpty(data));
    }
}
