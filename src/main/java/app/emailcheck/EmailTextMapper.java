/*
 * Turns each text change in the email field into whether the trimmed text is an email address.
 */
package app.emailcheck;

import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/** SendToEmailActivity: whether the typed text (trimmed) is an email address. */
public final class EmailTextMapper implements Function<TextViewTextChangeEvent, Boolean> {

    public static final EmailTextMapper INSTANCE = new EmailTextMapper();

    @Override
    public Boolean apply(TextViewTextChangeEvent event) {
        // Blanks are trimmed first, so leading or trailing spaces alone don't fail the check.
        return StringUtils.isEmail(event.text().toString().trim());
    }
}
