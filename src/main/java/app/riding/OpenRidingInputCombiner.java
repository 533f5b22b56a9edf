package app.riding;

import io.reactivex.functions.BiFunction;

/**
 * Opening riding: combines "name filled" and "document number filled" into "both filled".
 */
public final class OpenRidingInputCombiner implements BiFunction<Object, Object, Object> {
    public static final OpenRidingInputCombiner INSTANCE = new OpenRidingInputCombiner();

    @Override
    public Object apply(Object nameFilled, Object numberFilled) {
        return (Boolean) nameFilled && (Boolean) numberFilled;
    }
}
