package com.app.shanghai.metro.base;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;

/**
 * A disposable observer: the DataService call it is handed to returns it, so that the caller can
 * keep and dispose it. Every answer goes to next (the caller reads errCode), a failed call to
 * onError(code, message).
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    private final Context mContext;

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

    /** A refused or failed call: by default its message is shown as a toast. */
    public void onError(String code, String msg) {
        if (mContext != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
