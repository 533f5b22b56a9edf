package com.app.shanghai.metro.base;

/**
 * For any stream, without the loading indicator: next gets each value, a failure goes to onError(code, message).
 */
public abstract class BaseObserverNormalNoLoading<T> extends BaseObserverNoLoading<T> {

    public BaseObserverNormalNoLoading(BaseView view) {
        super(view);
    }
}
