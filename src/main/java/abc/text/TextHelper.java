package abc.text;

import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

/**
 * Small text helpers of the invoice screens.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isTextEmpty(TextViewTextChangeEvent event) {
        return TextUtils.isEmpty(event.text().toString());
    }

    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder(s);
    }

    /** Appends first and second to sb and returns the whole text. */
    public static String appendPairAndGet(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
