/*
 * Mapping step for a MessagePermissionDialog timer stream: each emitted value goes with
 * limitSeconds through LogStrings.subtractLong, and that result replaces it downstream.
 */
package app.dialog.timer;

import app.metro.tracking.util.LogStrings;

import io.reactivex.functions.Function;

/**
 * MessagePermissionDialog中用limitSeconds换算计时流的值.
 */
public final class MessagePermissionDialogTimeFilter implements Function<Long, Long> {
	/**
	 * Fixed at construction, so each countdown length needs its own instance.
	 */
	public final int limitSeconds;

	public MessagePermissionDialogTimeFilter(int limitSeconds) {
		this.limitSeconds = limitSeconds;
	}

	@Override
	public Long apply(Long elapsedSeconds) {
		return LogStrings.subtractLong(elapsedSeconds, limitSeconds);
	}
}
