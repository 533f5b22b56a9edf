/*
 * Runs repeating RxJava timers and hands each tick either to a caller's callback or to EventBus as
 * a countdown event. Every timer started here registers its Disposable with one shared static
 * manager, so cancel() acts on all of them together; this class has no way to stop a single timer.
 * inTime and outTime each run a 31-tick, one-second countdown. On each tick they post one reused
 * event object with status 2 and the mapped value, and on completion they post it with status 1.
 * While their run is in progress they hold inComplete or outComplete false. The other helpers
 * differ only in first delay, period unit, mapping and thread, and timeCount reports completion
 * alone.
 */
package com.app.shanghai.metro.utils;

import app.tracking.TimeIntervalDelayFunction;
import app.tracking.TimeIntervalLookupFunction;
import app.tracking.TimeIntervalOffsetFunction;
import app.tracking.TimeIntervalRetryLookupFunction;
import app.tracking.TimeIntervalSecondLookupFunction;

import androidx.annotation.NonNull;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.rx.ObserverResourceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 基于RX处理重复循环的操作
 */
public class TimeIntervalUtil {
    /**
     * Set false on every inTime tick and true again when that countdown completes, so it reads
     * false only while an inTime run is in progress; it starts true before any run. A second
     * overlapping inTime call can flip it back to true when the earlier run ends.
     */
    public static boolean inComplete = true;
    /**
     * Same rule as inComplete, but driven by outTime's ticks and completion.
     */
    public static boolean outComplete = true;

    /**
     * Every subscription in this class adds its Disposable here in onSubscribe, so this one
     * instance holds the resources of all timers started through any method.
     */
    public static ObserverResourceManager observerResourceManager = new ObserverResourceManager();

    /**
     * Delegates to the shared manager, so it reaches inTime, outTime, timeCount and every interval
     * helper at once, not only the most recent timer.
     */
    public static void cancel() {
        observerResourceManager.clearResourceOnDestroy();
    }

    public static void inTime() {
        // One event instance is created per call and mutated before each post, so every post from
        // this run carries the same object with the latest type, status and second.
        final EventManager.CloudBomSucess cloudBomSucess = new EventManager.CloudBomSucess();
        // interval(0, 1s) fires at once and then every second, and take(31) passes raw ticks 0
        // through 30 at 0s to 30s before completing, so a run lasts about 30 seconds. Each tick
        // goes through a function built with 30 before reaching onNext.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(31).map(new TimeIntervalSecondLookupFunction(30))
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        // Completion resets the flag and posts status 1. The second field still
                        // holds the value from the final onNext.
                        inComplete = true;
                        cloudBomSucess.type = 1;
                        cloudBomSucess.status = 1;
                        EventBus.getDefault().post(cloudBomSucess);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long value) {
                        // Status 2 marks a running tick and carries the mapped value in second;
                        // type 1 lets receivers tell this countdown from outTime's, which uses
                        // type 2.
                        inComplete = false;
                        cloudBomSucess.type = 1;
                        cloudBomSucess.status = 2;
                        cloudBomSucess.second = value;
                        EventBus.getDefault().post(cloudBomSucess);
                    }
                });
    }

    /**
     * The first callback comes immediately with 0, then one every period seconds (period 3 gives 0
     * at 0s, 1 at 3s, 2 at 6s). The timer never completes by itself and only stops through
     * cancel().
     */
    public static void interval(int period, final IRxNext next) {
        Observable.interval(0, period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        // A null callback does not stop the timer; it stays subscribed and
                        // registered, and its ticks are dropped.
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The two-argument interval uses delaySecond as both initial delay and period, so delaySecond
     * 5 delivers 0 at 5s, 1 at 10s and 2 at 15s. The callback type here is TimeCountUtil.IRxNext,
     * not this class's IRxNext.
     */
    public static void intervalDelay(int delaySecond, final TimeCountUtil.IRxNext next) {
        Observable.interval(delaySecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void intervalInitCount(int initcout, int period, final IRxNext next) {
        Observable.interval(0, period, TimeUnit.SECONDS)
                .map(new TimeIntervalOffsetFunction(initcout)).map(TimeIntervalDelayFunction.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 第一次立即返回值
     *
     * @param period 间隔毫秒数
     * @param next   回调
     */
    public static void intervalMillseconds(int period, final IRxNext next) {
        // The period is in milliseconds and the first value arrives at once: period 100 gives 0 at
        // 0ms, 1 at 100ms, 2 at 200ms.
        Observable.interval(0, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 第一次延迟返回值
     *
     * @param period 间隔毫秒数
     * @param next   回调
     */
    public static void intervalMilliseconds(int period, final IRxNext next) {
        // The first tick waits a fixed 400 ms whatever the period: period 1000 gives 0 at 400ms, 1
        // at 1400ms, 2 at 2400ms.
        Observable.interval(400, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void outTime() {
        final EventManager.CloudBomSucess cloudBomSucess = new EventManager.CloudBomSucess();
        // Same 31-tick, one-second schedule as inTime, but ticks are mapped by a different
        // function built with 30, and events carry type 2 and drive outComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(31).map(new TimeIntervalLookupFunction(30))
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        outComplete = true;
                        cloudBomSucess.type = 2;
                        cloudBomSucess.status = 1;
                        EventBus.getDefault().post(cloudBomSucess);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long value) {
                        outComplete = false;
                        cloudBomSucess.type = 2;
                        cloudBomSucess.status = 2;
                        cloudBomSucess.second = value;
                        EventBus.getDefault().post(cloudBomSucess);
                    }
                });
    }

    /**
     * @param times            总计时间
     * @param completeListener 倒计时完成事件
     */
    public static void timeCount(int times, final CompleteListener completeListener) {
        // take(times) passes ticks 0 to times-1 at 0 to times-1 seconds, so completion comes about
        // times-1 seconds after subscription. For example, times 5 gives its last tick at 4s, then
        // onComplete. A times of 0 completes with no ticks, and a negative count is rejected by
        // take.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(times)
                .map(new TimeIntervalRetryLookupFunction(times)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<Long>() {
            @Override
            public void onComplete() {
                // With a null listener the countdown still runs to the end, and its completion
                // goes unreported.
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                observerResourceManager.addResource(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long value) {
                //do nothing
            }
        });
    }

    public interface CompleteListener {
        void onComplete();
    }

    /**
     * Receives the tick counter, already mapped in intervalInitCount and raw in the other helpers.
     */
    public interface IRxNext {
        void doNext(long number);
    }

}
