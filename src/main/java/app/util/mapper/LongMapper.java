/*
 * Maps each incoming Long through LogStrings.subtractLong with the int offset fixed at
 * construction, and returns the result as an Object.
 */
package app.util.mapper;

import app.metro.tracking.util.LogStrings;

import io.reactivex.functions.Function;

public final class LongMapper implements Function {
    public final int offset;

    @Override
    public final Object apply(Object value) {
        int offset = this.offset;
        // Any input that is not a Long fails the cast with ClassCastException.
        return LogStrings.subtractLong((Long) value, offset);
    }

    public LongMapper(int offset) {
        this.offset = offset;
    }
}
