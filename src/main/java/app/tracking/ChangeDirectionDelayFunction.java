/*
 * Shared, stateless RxJava Function that blocks for 1.5 seconds and then passes its Long item
 * through unchanged.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountChangeDirectionUtil;

import io.reactivex.functions.Function;

public final class ChangeDirectionDelayFunction implements Function {
    public static final ChangeDirectionDelayFunction INSTANCE = new ChangeDirectionDelayFunction();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws InterruptedException {
        Long value = (Long) obj;
        boolean inComplete = TimeCountChangeDirectionUtil.inComplete;
        // Blocks whichever thread runs apply for 1500 ms. An interrupt during the wait ends apply
        // with InterruptedException, which reaches the stream as an error.
        Thread.sleep(1500L);
        return value;
    }
}
