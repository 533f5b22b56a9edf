/*
 * RxJava mapping function that passes each Long tick and the stored int offset to LogStrings.minus
 * and emits whatever it returns.
 */
package app.tracking;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.utils.TimeCountTrainUtil;

import io.reactivex.functions.Function;

 public final class TrainTickFunction implements Function {
    /**
     * Fixed when the function is built and applied unchanged to every element.
     */
    public final int offset;


   public TrainTickFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object apply(Object o) {
        int offset = this.offset;
        Long aLong = (Long) o;
        boolean inComplete = TimeCountTrainUtil.inComplete;
        return LogStrings.minus(aLong, offset);
    }
}
