package app.invoice;

import io.reactivex.functions.Function3;

/* an enterprise invoice may be sent once phone, payer name and tax number are all filled in */
public final class InvoiceCombiner implements Function3 {
    public final static InvoiceCombiner INSTANCE = new InvoiceCombiner();

    @Override
    public final Object apply(Object phone, Object name, Object tax) {
        return (Boolean) phone && (Boolean) name && (Boolean) tax;
    }
}
