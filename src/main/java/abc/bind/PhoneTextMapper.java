package abc.bind;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * The phone field of the binding form: true once it holds text.
 */
public final class PhoneTextMapper implements Function<TextViewTextChangeEvent, Boolean> {
    public static final PhoneTextMapper INSTANCE = new PhoneTextMapper();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) {
        return event.text().length() > 0;
    }
}
