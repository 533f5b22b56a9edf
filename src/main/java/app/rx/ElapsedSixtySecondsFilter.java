/*
 * Maps each timer value through LogStrings.subtractLong with a fixed 60, the same step the dialog
 * filters take with a configurable limit.
 */
package app.rx;

import app.metro.tracking.util.LogStrings;

import io.reactivex.functions.Function;

/**
 * 用60换算计时流中的值.
 */
public final class ElapsedSixtySecondsFilter implements Function<Long, Long> {
	public static final ElapsedSixtySecondsFilter INSTANCE = new ElapsedSixtySecondsFilter();

	@Override
	public Long apply(Long elapsedSeconds) {
		return LogStrings.subtractLong(elapsedSeconds, 60L);
	}
}
