/*
 * Predicate for the suggestion editor's text-change stream that keeps an event only when
 * LogStrings.isTextEmpty reports the text as not empty.
 */
package app.suggestion.filter;

import app.metro.tracking.util.LogStrings;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * SuggestionEditorAct中过滤出不为空的输入.
 */
public final class EmptySuggestionTextFilter implements Function<TextViewTextChangeEvent, Boolean> {
	/**
	 * Shared instance; the class keeps no state, so every subscriber can use this one.
	 */
	public static final EmptySuggestionTextFilter INSTANCE = new EmptySuggestionTextFilter();

	@Override
	public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) {
		return !LogStrings.isTextEmpty(textViewTextChangeEvent);
	}
}
