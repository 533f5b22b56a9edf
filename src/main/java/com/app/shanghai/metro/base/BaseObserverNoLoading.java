package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like BaseObserver without the loading indicator: every answer goes to next, a failed call to onError(code, message).
 */
public abstract class BaseObserverNoLoading<T> implements Observer<T> {

    protected BaseView mView;

    public BaseObserverNoLoading(BaseView view) {
        this.mView = view;
    }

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

    public abstract void onError(String code, String msg);
}
