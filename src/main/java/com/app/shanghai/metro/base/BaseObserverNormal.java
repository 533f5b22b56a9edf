package com.app.shanghai.metro.base;

/**
 * For any stream, not only backend answers: shows the view's loading while it runs, next gets each value, a failure goes to onError(code, message).
 */
public abstract class BaseObserverNormal<T> extends BaseObserver<T> {

    public BaseObserverNormal(BaseView view) {
        super(view);
    }
}
