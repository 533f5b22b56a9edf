package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * For any stream, without the loading indicator: next gets each value, a failure goes to onError(code, message).
 */
public abstract class BaseObserverNormalNoLoading<T> implements Observer<T> {

    /** Private, so that in the callers' bodies mView stays their presenter's view. */
    private final BaseView mBaseView;

    public BaseObserverNormalNoLoading(BaseView view) {
        this.mBaseView = view;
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

    /** A refused or failed call: by default its message is shown on the view. */
    public void onError(String code, String msg) {
        if (mBaseView != null) {
            mBaseView.showMsg(msg);
        }
    }
}
