/*
 * Supplies an RxJava Function that adds a fixed offset to each Long tick, tied to TimeCountUtil.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountUtil;

import io.reactivex.functions.Function;

public final class TimeCountOffsetFunction implements Function {
    public final int offset;

    public TimeCountOffsetFunction(int offset) {
        this.offset = offset;
    }

    public Object apply(Object value) {
        int offset = this.offset;
        // Throws ClassCastException unless the value is a Long.
        Long tick = (Long) value;
        // value unused; the read initialises TimeCountUtil
        boolean inComplete = TimeCountUtil.inComplete;
        // A null tick fails on unboxing. The long sum is boxed back, so tick 0 with offset 5
        // yields 5.
        return tick + offset;
    }
}
