package abc.verification;

import io.reactivex.functions.BiFunction;

/**
 * The code sign-in form may be sent when the phone holds text and the code passes.
 */
public final class VerifyFormCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    public static final VerifyFormCombiner INSTANCE = new VerifyFormCombiner();

    @Override
    public Boolean apply(Boolean phone, Boolean code) {
        return phone && code;
    }
}
