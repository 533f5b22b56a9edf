package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * For any stream, not only backend answers: shows the view's loading while it runs, next gets each value, a failure goes to onError(code, message).
 */
public abstract class BaseObserverNormal<T> implements Observer<T> {

    protected BaseView mView;

    public BaseObserverNormal(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (mView != null) {
            mView.hideLoading();
        }
        next(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.hideLoading();
        }
        ErrorInfo info = ErrorInfo.of(e);
        onError(info.code, info.message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void next(T t);

    public abstract void onError(String code, String msg);
}
