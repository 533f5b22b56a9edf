package com.app.shanghai.metro.utils;

import androidx.annotation.NonNull;

import com.app.shanghai.metro.rx.ObserverResourceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Shared polling timers (Rx intervals delivered on the main thread); cancel() stops them all.
 */
public class TimeCountUtil {
    /** False while a timeCount countdown runs, true again when it completes. */
    public static boolean inComplete = true;

    public static ObserverResourceManager observerResourceManager = new ObserverResourceManager();

    public static void cancel() {
        observerResourceManager.clearResourceOnDestroy();
    }

    private static void run(Observable<Long> ticks, final IRxNext next) {
        ticks.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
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

    /** Ticks 0, 1, 2... every period seconds, the first at once. */
    public static void interval(int period, final IRxNext next) {
        run(Observable.interval(0, period, TimeUnit.SECONDS), next);
    }

    /** Ticks every delaySecond seconds, the first after one period. */
    public static void intervalDelay(int delaySecond, final IRxNext next) {
        run(Observable.interval(delaySecond, TimeUnit.SECONDS), next);
    }

    /** Ticks every period milliseconds, the first after one period. */
    public static void intervalMilliseconds(int period, final IRxNext next) {
        run(Observable.interval(period, TimeUnit.MILLISECONDS), next);
    }

    /** Counts times seconds (ticks at 0..times-1) and then calls the listener on the main thread. */
    public static void timeCount(int times, final CompleteListener completeListener) {
        Observable.interval(0, 1, TimeUnit.SECONDS).take(times)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                observerResourceManager.addResource(d);
            }

            @Override
            public void onNext(@NonNull Long value) {
                inComplete = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
                inComplete = true;
                if (completeListener != null) completeListener.onComplete();
            }
        });
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
