/*
 * RxJava mapping function that adds a fixed int offset to each Long it receives; for example,
 * offset 5 turns 10 into 15.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountTrainUtil;

import io.reactivex.functions.Function;

 public final class AddOffsetFunction implements Function {
    public final int offset;

     public AddOffsetFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object apply(Object o) {
        int offset = this.offset;
        // A null element throws NullPointerException when it is unboxed for the addition; a
        // non-Long throws ClassCastException.
        Long aLong = (Long) o;
        boolean inComplete = TimeCountTrainUtil.inComplete;
        return aLong + offset;
    }
}
