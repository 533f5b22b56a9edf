package com.app.shanghai.metro.base;

import android.content.Context;

import io.reactivex.observers.DisposableObserver;

/**
 * A disposable observer: the DataService call it is handed to returns it, so that the caller can
 * keep and dispose it. Every answer goes to next (the caller reads errCode), a failed call to
 * onError(code, message).
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    protected Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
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

    public abstract void onError(String code, String msg);
}
