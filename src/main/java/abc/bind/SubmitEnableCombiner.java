package abc.bind;

import io.reactivex.functions.Function3;

/**
 * The binding may be sent when phone and code pass and the terms are accepted.
 */
public final class SubmitEnableCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final SubmitEnableCombiner INSTANCE = new SubmitEnableCombiner();

    @Override
    public Boolean apply(Boolean phone, Boolean code, Boolean agreed) {
        return phone && code && agreed;
    }
}
