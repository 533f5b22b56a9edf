package com.app.shanghai.metro.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of an owner so that one call ends them all (when the owner goes away).
 */
public class ObserverResourceManager {

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void addResource(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    public void clearResourceOnDestroy() {
        mDisposables.clear();
    }
}
