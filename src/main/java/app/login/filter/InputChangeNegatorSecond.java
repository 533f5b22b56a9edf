/*
 * Turns a TextViewTextChangeEvent into Boolean true unless LogStrings.isTextEmpty finds its text
 * empty, which yields false. It can serve as an RxJava function through its stateless INSTANCE.
 */
package app.login.filter;

import app.metro.tracking.util.LogStrings;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class InputChangeNegatorSecond implements Function {
    public static final InputChangeNegatorSecond INSTANCE = new InputChangeNegatorSecond();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        UserLoginActivity activity = UserLoginActivity.Instance;
        return Boolean.valueOf(!LogStrings.isTextEmpty((TextViewTextChangeEvent) obj));
    }
}
