/*
 * Runs repeating timers that deliver tick counts to an IRxNext callback on the main thread. Each
 * call to interval starts another independent timer. Every subscription is registered with this
 * class's own ObserverResourceManager, so cancel stops all of them at once.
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
 * Its own polling timer, so cancelling it leaves the other TimeCount timers running.
 */
public class TimeCountChangeDirectionUtil {
    public static boolean inComplete = true;

    public static ObserverResourceManager observerResourceManager = new ObserverResourceManager();

    public static void cancel() {
        observerResourceManager.clearResourceOnDestroy();
    }

    /** Ticks 0, 1, 2... every period seconds on the main thread, the first at once. */
    public static void interval(int period, final IRxNext next) {
        // With period 5, ticks arrive at 0s, 5s and 10s carrying 0, 1 and 2.
        Observable.interval(0, period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable is what lets cancel stop this timer. Without
                        // it, the timer would keep ticking after the screen leaves.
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
