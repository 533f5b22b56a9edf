package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like BaseObserverNew without the loading indicator: next gets only successful answers, refusals and failures go to onError(code, message).
 */
public abstract class BaseObserverNewNoLoading<T> implements Observer<T> {

    protected BaseView mView;

    public BaseObserverNewNoLoading(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        ErrorInfo refusal = ErrorInfo.refusal(t);
        if (refusal != null) {
            onError(refusal.code, refusal.message);
        } else {
            next(t);
        }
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
