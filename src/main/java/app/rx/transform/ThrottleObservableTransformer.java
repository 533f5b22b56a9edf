/*
 * Applies throttleFirst with a 500 ms window, so the first item passes and later items inside the
 * window are dropped. For example, taps at 0, 200 and 600 ms let 0 and 600 through. Work
 * subscribes on the io scheduler, and results are delivered on the Android main thread.
 */
package app.rx.transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ThrottleObservableTransformer implements ObservableTransformer<Object, Object> {
    public static final ThrottleObservableTransformer INSTANCE = new ThrottleObservableTransformer();

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        return upstream.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
