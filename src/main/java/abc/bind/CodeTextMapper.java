package abc.bind;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * The code field of the binding form: true once it holds more than 3 characters.
 */
public final class CodeTextMapper implements Function<TextViewTextChangeEvent, Boolean> {
    public static final CodeTextMapper INSTANCE = new CodeTextMapper();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) {
        return event.text().length() > 3;
    }
}
