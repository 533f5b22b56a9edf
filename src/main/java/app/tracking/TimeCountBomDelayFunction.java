/*
 * Supplies an RxJava Function that blocks its calling thread for 1.5 seconds and then passes the
 * incoming tick through unchanged, tied to TimeCountBomUtil.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountBomUtil;

import io.reactivex.functions.Function;

public final class TimeCountBomDelayFunction implements Function {
    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final TimeCountBomDelayFunction INSTANCE = new TimeCountBomDelayFunction();

    public Object apply(Object value) throws InterruptedException {
        // Any value other than a Long throws ClassCastException here.
        Long tick = (Long) value;
        // value unused; the read initialises TimeCountBomUtil
        boolean inComplete = TimeCountBomUtil.inComplete;
        // 1500 ms; an interrupt during the sleep surfaces as InterruptedException from apply.
        Thread.sleep(1500L);
        return tick;
    }
}
