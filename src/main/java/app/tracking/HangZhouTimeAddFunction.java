/*
 * RxJava Function that adds a constant int offset to every Long item it maps.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountHangZhouUtil;

import io.reactivex.functions.Function;

public final class HangZhouTimeAddFunction implements Function {
    public final int offset;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int offset = this.offset;
        Long value = (Long) obj;
        boolean inComplete = TimeCountHangZhouUtil.inComplete;
        // Example: item 60 with offset -5 gives 55. The offset is widened to long before the
        // addition.
        return Long.valueOf(value.longValue() + offset);
    }

    public HangZhouTimeAddFunction(int offset) {
        this.offset = offset;
    }
}
