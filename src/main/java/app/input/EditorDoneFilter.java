/*
 * RxJava function for RxBinding text-change events. It casts each event and returns a Boolean from
 * two LogStrings checks, so a stream can let through only the events for which both checks hold.
 */
package app.input;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.ui.user.verificationsecond.ConfimCerIdActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * 输入内容非空且长度为6时返回true
 */
 public final class EditorDoneFilter implements Function {


    /**
     * The function keeps no state, so this one shared instance can serve any number of
     * subscriptions.
     */
    public static final EditorDoneFilter instance = new EditorDoneFilter();

    @Override
    public final Object apply(Object o) {

        // Any input that is not a TextViewTextChangeEvent fails here with ClassCastException.
        TextViewTextChangeEvent event = (TextViewTextChangeEvent) o;
        int NO_ERROR_CODE = ConfimCerIdActivity.NO_ERROR_CODE;
        // The && short-circuits: textLength is not called when isTextEmpty reports the event as
        // empty.
        return !LogStrings.isTextEmpty(event) && LogStrings.textLength(event) == 6;
    }
}
