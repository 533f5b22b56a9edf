/*
 * Predicate for an input's text-change stream that keeps an event only when LogStrings.isTextEmpty
 * reports the text as not empty.
 */
package app.rx;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * 输入框输入的textChange事件不为空的filter
 */
public final class EmptyTextFilter implements Function<TextViewTextChangeEvent, Boolean> {
	/**
	 * One shared instance is enough because the class has no state.
	 */
	public static final EmptyTextFilter INSTANCE = new EmptyTextFilter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return !LogStrings.isTextEmpty(textViewTextChangeEvent);
	}
}
