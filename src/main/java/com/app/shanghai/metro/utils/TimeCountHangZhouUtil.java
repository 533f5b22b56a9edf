/*
 * Starts delayed, repeating timers for the Hangzhou ride-code refresh and delivers their ticks to
 * an IRxNext callback on the main thread. Disposables are kept in this class's own
 * ObserverResourceManager, which cancel clears. Each call to intervalDelay adds another timer
 * alongside any that are still running.
 */
package com.app.shanghai.metro.utils;

import androidx.annotation.NonNull;

import com.app.shanghai.metro.rx.ObserverResourceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The Hangzhou ride-code refresh timer. seconds is the age of the shown code, kept by the callers.
 */
public class TimeCountHangZhouUtil {
    public static boolean inComplete = true;
    /**
     * Starts at 1 and is read and changed only by callers.
     */
    public static int seconds = 1;

    public static ObserverResourceManager observerResourceManager = new ObserverResourceManager();

    public static void cancel() {
        observerResourceManager.clearResourceOnDestroy();
    }

    /** Ticks every delaySecond seconds on the main thread, the first after one period. */
    public static void intervalDelay(int delaySecond, final IRxNext next) {
        // delaySecond is both the initial delay and the period. With 3, ticks come at 3s, 6s and
        // 9s carrying 0, 1 and 2.
        Observable.interval(delaySecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable here is what lets cancel stop this timer.
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) next.doNext(number);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
