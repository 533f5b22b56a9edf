/*
 * Singleton RxJava Function that sleeps 1500 ms on the current thread, then emits the same Long it
 * received.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountHangZhouUtil;

import io.reactivex.functions.Function;

public final class HangZhouDelayFunction implements Function {
    public static final HangZhouDelayFunction INSTANCE = new HangZhouDelayFunction();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws InterruptedException {
        Long value = (Long) obj;
        boolean inComplete = TimeCountHangZhouUtil.inComplete;
        // The item comes back unchanged, so the only effect of this step is the delay.
        Thread.sleep(1500L);
        return value;
    }
}
