/*
 * Predicate for a text-change stream that passes an event only when LogStrings.textLength exceeds
 * 5, so a 6-character entry passes and a 5-character one is dropped.
 */
package app.password.rules;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * 过滤出长度大于5的输入.
 */
public final class PasswordMinLength5Filter implements Function<TextViewTextChangeEvent, Boolean> {
	public static final PasswordMinLength5Filter INSTANCE = new PasswordMinLength5Filter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return LogStrings.textLength(textViewTextChangeEvent) > 5;
	}
}
