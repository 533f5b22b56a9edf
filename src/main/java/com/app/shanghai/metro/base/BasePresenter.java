package com.app.shanghai.metro.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A presenter holds its view between attachView and detachView; the subscriptions it adds end
 * when the view detaches.
 */
public abstract class BasePresenter<T> {

    public T mView;

    private CompositeDisposable mDisposables;

    public void attachView(T view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mDisposables == null || mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /** Work on the io scheduler, delivery on the main thread. */
    public <R> ObservableTransformer<R, R> applySchedulersObserval() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
