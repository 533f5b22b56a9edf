/*
 * Predicate for a text-change stream that passes an event only when LogStrings.textLength exceeds
 * 7, so an 8-character entry passes and a 7-character one is dropped.
 */
package app.password.rules;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * 过滤出长度大于7的输入.
 */
public final class PasswordMinLength7Filter implements Function<TextViewTextChangeEvent, Boolean> {
	public static final PasswordMinLength7Filter INSTANCE = new PasswordMinLength7Filter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return LogStrings.textLength(textViewTextChangeEvent) > 7;
	}
}
