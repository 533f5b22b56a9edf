/*
 * RxJava Function that maps each Long item through LogStrings.subtractLong with the int offset
 * given to its constructor, and returns that result to the stream.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountBomUtil;

import io.reactivex.functions.Function;

import app.metro.tracking.util.LogStrings;

public final class BomTimeOffsetFunctionVariant implements Function {
    public final int offset;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int offset = this.offset;
        // Items must be Long; any other type throws ClassCastException here.
        Long value = (Long) obj;
        boolean inComplete = TimeCountBomUtil.inComplete;
        return LogStrings.subtractLong(value, offset);
    }

    public BomTimeOffsetFunctionVariant(int offset) {
        this.offset = offset;
    }
}
