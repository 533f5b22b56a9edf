package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the view's loading while the call runs; next gets only successful answers (errCode 9999), a refused answer or a failed call goes to onError(code, message).
 */
public abstract class BaseObserverNew<T> implements Observer<T> {

    protected BaseView mView;

    public BaseObserverNew(BaseView view) {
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
        ErrorInfo refusal = ErrorInfo.refusal(t);
        if (refusal != null) {
            onError(refusal.code, refusal.message);
        } else {
            next(t);
        }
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
