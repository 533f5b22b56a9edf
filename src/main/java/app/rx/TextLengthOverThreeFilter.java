/*
 * Predicate for a text-change stream that passes an event only when LogStrings.textLength exceeds
 * 3, so a 4-character entry passes and a 3-character one is dropped.
 */
package app.rx;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * 输入框输入的textChange事件大于三的filter
 */
public final class TextLengthOverThreeFilter implements Function<TextViewTextChangeEvent, Boolean> {
	public static final TextLengthOverThreeFilter INSTANCE = new TextLengthOverThreeFilter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return LogStrings.textLength(textViewTextChangeEvent) > 3;
	}
}
