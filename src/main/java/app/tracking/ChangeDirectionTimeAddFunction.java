/*
 * RxJava Function that adds a fixed int offset to each Long item.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountChangeDirectionUtil;

import io.reactivex.functions.Function;

public final class ChangeDirectionTimeAddFunction implements Function {
    public final int offset;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int offset = this.offset;
        Long value = (Long) obj;
        boolean inComplete = TimeCountChangeDirectionUtil.inComplete;
        // The int is widened to long before adding, so an item of 1000 with offset 250 gives 1250.
        // A null item fails when it is unboxed.
        return Long.valueOf(value.longValue() + offset);
    }

    public ChangeDirectionTimeAddFunction(int offset) {
        this.offset = offset;
    }
}
