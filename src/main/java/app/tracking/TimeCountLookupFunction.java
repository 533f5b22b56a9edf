/*
 * Supplies an RxJava Function that passes each Long tick and a fixed count to LogStrings.mapTick,
 * tied to TimeCountUtil.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountUtil;

import io.reactivex.functions.Function;

import app.metro.tracking.util.LogStrings;

public final class TimeCountLookupFunction implements Function {
    /**
     * Set once at construction and sent with every tick.
     */
    public final int count;

    public TimeCountLookupFunction(int count) {
        this.count = count;
    }

    public Object apply(Object value) {
        int count = this.count;
        // A non-Long input throws ClassCastException.
        Long tick = (Long) value;
        // value unused; the read initialises TimeCountUtil
        boolean inComplete = TimeCountUtil.inComplete;
        // Whatever mapTick produces is returned as is.
        return LogStrings.mapTick(tick, count);
    }
}
