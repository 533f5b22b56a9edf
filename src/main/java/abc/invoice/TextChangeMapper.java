package abc.invoice;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * Whether the e-mail field holds any text (the send button is enabled then).
 */
public final class TextChangeMapper implements Function<TextViewTextChangeEvent, Boolean> {
    public static final TextChangeMapper MAPPER = new TextChangeMapper();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) {
        return !abc.text.TextHelper.isTextEmpty(event);
    }
}
