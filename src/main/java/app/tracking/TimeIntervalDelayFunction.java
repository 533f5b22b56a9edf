/*
 * Supplies an RxJava Function that blocks its calling thread for 1.5 seconds, then returns the
 * incoming tick unchanged, tied to TimeIntervalUtil.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeIntervalUtil;

import io.reactivex.functions.Function;

public final class TimeIntervalDelayFunction implements Function {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final TimeIntervalDelayFunction INSTANCE = new TimeIntervalDelayFunction();

    public Object apply(Object value) throws InterruptedException {
        // Any value other than a Long throws ClassCastException.
        Long tick = (Long) value;
        // value unused; the read initialises TimeIntervalUtil
        boolean inComplete = TimeIntervalUtil.inComplete;
        // Sleeps 1500 ms on the thread running apply; an interrupt propagates out.
        Thread.sleep(1500L);
        return tick;
    }
}
