package com.app.shanghai.metro.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the view's loading while the call runs; next gets only successful answers (errCode 9999), a refused answer or a failed call goes to onError(code, message).
 */
public abstract class BaseObserverNew<T> implements Observer<T> {

    /** Private, so that in the callers' bodies mView stays their presenter's view. */
    private final BaseView mBaseView;

    public BaseObserverNew(BaseView view) {
        this.mBaseView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mBaseView != null) {
            mBaseView.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (mBaseView != null) {
            mBaseView.hideLoading();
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
        if (mBaseView != null) {
            mBaseView.hideLoading();
        }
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

    /** A refused or failed call that the screen handles quietly: the loading goes, no message shows. */
    public void DontShowError(String code, String msg) {
        if (mBaseView != null) {
            mBaseView.hideLoading(true);
        }
    }
}
