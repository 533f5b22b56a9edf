/*
 * Predicate for an RxJava text-change stream that keeps an event only when LogStrings.isTextEmpty
 * reports its text as not empty.
 */
package app.apology.filter;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * SendToEmailActivity中过滤出不为空的输入
 */
public final class ApologyEmptyTextFilter implements Function<TextViewTextChangeEvent, Boolean> {
	/**
	 * Shared instance, safe to reuse because the class holds no fields.
	 */
	public static final ApologyEmptyTextFilter INSTANCE = new ApologyEmptyTextFilter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return !LogStrings.isTextEmpty(textViewTextChangeEvent);
	}
}
