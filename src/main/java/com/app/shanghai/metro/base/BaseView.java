package com.app.shanghai.metro.base;

import android.content.Context;

import com.app.shanghai.metro.acache.ACache;

/**
 * What every screen offers its presenter and the observers: a context, a loading indicator,
 * messages and the disk cache.
 */
public interface BaseView {

    Context context();

    void showLoading();

    void hideLoading();

    /** Loading, that the user may or may not cancel. */
    default void showLoading(boolean cancelable) {
        showLoading();
    }

    default void hideLoading(boolean force) {
        hideLoading();
    }

    void showMsg(String msg);

    void onError(String msg);

    ACache getACache();
}
