package app.invoice;

import io.reactivex.functions.BiFunction;

/* a personal invoice may be sent once phone and payer name are filled in */
public final class InvoiceAltCombiner implements BiFunction {
    public final static InvoiceAltCombiner INSTANCE = new InvoiceAltCombiner();

    @Override
    public final Object apply(Object phone, Object name) {
        return (Boolean) phone && (Boolean) name;
    }
}
