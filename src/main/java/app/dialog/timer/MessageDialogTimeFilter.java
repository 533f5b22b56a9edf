/*
 * Mapping step for a MessageDialog timer stream: each emitted value goes with limitSeconds through
 * LogStrings.subtractLong, and that result is emitted instead.
 */
package app.dialog.timer;

import app.metro.tracking.util.LogStrings;

import io.reactivex.functions.Function;

/**
 * MessageDialog中用limitSeconds换算计时流的值.
 */
public final class MessageDialogTimeFilter implements Function<Long, Long> {
	/**
	 * Fixed at construction, so one instance serves one countdown length.
	 */
	public final int limitSeconds;

	public MessageDialogTimeFilter(int limitSeconds) {
		this.limitSeconds = limitSeconds;
	}

	@Override
	public Long apply(Long elapsedSeconds) {
		return LogStrings.subtractLong(elapsedSeconds, limitSeconds);
	}
}
