package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like BaseObserverNew without the loading indicator: next gets only successful answers, refusals and failures go to onError(code, message).
 */
public abstract class BaseObserverNewNoLoading<T> implements Observer<T> {

    /** Private, so that in the callers' bodies mView stays their presenter's view. */
    private final BaseView mBaseView;

    public BaseObserverNewNoLoading(BaseView view) {
        this.mBaseView = view;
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

    /** A refused or failed call: by default its message is shown on the view. */
    public void onError(String code, String msg) {
        if (mBaseView != null) {
            mBaseView.showMsg(msg);
        }
    }
}
