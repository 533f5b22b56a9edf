/*
 * Maps each Long through LogStrings.subtractLong together with the threshold fixed at
 * construction, for use as an RxJava Function stage.
 */
package app.verification.filter;

import app.metro.tracking.util.LogStrings;

import io.reactivex.functions.Function;

public final class VerifyCountFilter implements Function<Long, Long>{

    private final int threshold;

    public VerifyCountFilter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public Long apply(final Long aLong) throws Exception {
        return LogStrings.subtractLong(aLong, threshold);
    }


}
