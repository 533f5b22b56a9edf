/*
 * Supplies an RxJava Function that blocks its calling thread for 1.5 seconds and returns the
 * incoming tick unchanged, tied to TimeCountUtil.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountUtil;

import io.reactivex.functions.Function;

public final class TimeCountDelayFunction implements Function {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final TimeCountDelayFunction INSTANCE = new TimeCountDelayFunction();

    public Object apply(Object value) throws InterruptedException {
        // Throws ClassCastException for anything but a Long.
        Long tick = (Long) value;
        // value unused; the read initialises TimeCountUtil
        boolean inComplete = TimeCountUtil.inComplete;
        // Blocks the thread running apply for 1500 ms; an interrupt is rethrown.
        Thread.sleep(1500L);
        return tick;
    }
}
