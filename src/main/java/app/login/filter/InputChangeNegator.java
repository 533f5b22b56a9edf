/*
 * Maps each text-change event to Boolean true when LogStrings.isTextEmpty reports the event's text
 * as not empty, and to false otherwise. The shared INSTANCE holds no state.
 */
package app.login.filter;

import app.metro.tracking.util.LogStrings;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class InputChangeNegator implements Function {
    public static final InputChangeNegator INSTANCE = new InputChangeNegator();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        UserLoginActivity activity = UserLoginActivity.Instance;
        return Boolean.valueOf(!LogStrings.isTextEmpty((TextViewTextChangeEvent) obj));
    }
}
