/*
 * Provides one shared, field-less RxJava Function that casts each incoming object to a text change
 * event and returns the negated result of LogStrings.isTextEmpty for it.
 */
package app.invoice.filter;

import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import app.metro.tracking.util.LogStrings;
import io.reactivex.functions.Function;

/* maps a text change event to whether its text is not empty */
public final class InvoiceTextFilterThird implements Function {
    public final static InvoiceTextFilterThird INSTANCE = new InvoiceTextFilterThird();

    public InvoiceTextFilterThird() {
        super();
    }

    @Override
    public final Object apply(Object rawData) {
        // The cast throws ClassCastException for any input that is not a TextViewTextChangeEvent.
        TextViewTextChangeEvent data = ((TextViewTextChangeEvent) rawData);
        int none = ApplyElectronicInvoiceActivity.NONE;
        // The primitive result is autoboxed to Boolean to fit the raw Object return type.
        return !(LogStrings.isTextEmpty(data));
    }
}
