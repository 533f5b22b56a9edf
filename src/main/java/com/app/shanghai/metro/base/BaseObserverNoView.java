package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer for callers without a view: every answer goes to next (the caller reads errCode),
 * a failed call to onError(code, message).
 */
public abstract class BaseObserverNoView<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorInfo info = ErrorInfo.of(e);
        onError(info.code, info.message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void next(T t);

    /** A refused or failed call; nothing is shown by default (there is no view). */
    public void onError(String code, String msg) {
    }
}
