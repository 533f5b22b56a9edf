/*
 * RxJava mapping function that passes each Long tick and a fixed int offset to LogStrings.minus
 * and emits the result.
 */
package app.tracking;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.utils.TimeCountUtil;

import io.reactivex.functions.Function;

public final class TimeTickFunction implements Function {
    public final int offset;

     public TimeTickFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object apply(Object o) {
        int offset = this.offset;
        // An element that is not a Long throws ClassCastException here.
        Long aLong = (Long) o;
        boolean inComplete = TimeCountUtil.inComplete;
        return LogStrings.minus(aLong, offset);
    }
}
