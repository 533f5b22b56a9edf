/*
 * RxJava mapping function with the same body as TrainTickFunction: each Long tick and the stored
 * offset go to LogStrings.minus, and its result is emitted.
 */
package app.tracking;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.utils.TimeCountTrainUtil;

import io.reactivex.functions.Function;

 public final class TrainTickRetryFunction implements Function {
    public final int offset;


     public TrainTickRetryFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object apply(Object o) {
        int offset = this.offset;
        // An element that is not a Long throws ClassCastException here.
        Long aLong = (Long) o;
        boolean inComplete = TimeCountTrainUtil.inComplete;
        return LogStrings.minus(aLong, offset);
    }
}
