/*
 * Acts as an Observable source that reads the banner list cached in shared preferences under the
 * key tickBanner, emits it as a single item, then completes. A missing list is replaced by an
 * empty one.
 */
package app.ticket.fragment;

import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class BannerLoader implements ObservableOnSubscribe<List<? extends BannerAd>> {
    public static final BannerLoader INSTANCE = new BannerLoader();

    @Override
    public final void subscribe(ObservableEmitter<List<? extends BannerAd>> emitter) {

        // emitter call order matters!

        List<BannerAd> list = SharePreferenceUtils.getList("tickBanner", BannerAd.class);
        // RxJava 2 rejects null in onNext with a NullPointerException, so the empty list stands in
        // for a missing cache entry.
        if (list == null) {
            list = new ArrayList<>();
        }

        emitter.onNext(list);
        // Once onComplete runs, the emitter drops any later onNext, so the single list must be
        // emitted first.
        emitter.onComplete();
    }

    public BannerLoader() {
        super();
    }
}
