package com.app.shanghai.metro.ui.user;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The wait before another verification code may be asked for: ticks "Ns" once a second from
 * seconds down to 1, then runs done.
 */
public final class CountDown {

    private CountDown() {
    }

    public static Disposable start(final int seconds, Consumer<String> tick, final Runnable done) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(elapsed -> (seconds - elapsed) + "s")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick, error -> done.run(), done::run);
    }
}
