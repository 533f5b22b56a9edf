/*
 * RxJava function that blocks the calling thread for 500 ms and then passes each Long through
 * unchanged.
 */
package app.tracking;

import com.app.shanghai.metro.utils.TimeCountTrainUtil;

import io.reactivex.functions.Function;

 public final class DelayFunction implements Function {

    public static final DelayFunction instance = new DelayFunction();

    @Override
    public final Object apply(Object o) throws InterruptedException {
        Long aLong = (Long) o;
        boolean inComplete = TimeCountTrainUtil.inComplete;
        // An interrupt during the sleep throws InterruptedException out of apply, and the value is
        // not returned.
        Thread.sleep(500L);
        return aLong;

    }

}
