package abc.functions;

import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.ui.bom.inStation.InPresenter;

import java.lang.reflect.Constructor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The cached picker lines (InPresenter.LINES); none cached ends in InPresenter's
 * NoneCacheException, on which the presenter loads them from the network.
 */
public final class CacheFlatMapper implements Function<ACache, ObservableSource<Object>> {
    public static final CacheFlatMapper FUNCTION = new CacheFlatMapper();

    @Override
    public ObservableSource<Object> apply(ACache cache) throws Exception {
        Object lines = cache.getAsObject(InPresenter.LINES);
        if (lines == null) {
            Constructor<InPresenter.NoneCacheException> none = InPresenter.NoneCacheException.class.getDeclaredConstructor();
            none.setAccessible(true);
            return Observable.error(none.newInstance());
        }
        return Observable.just(lines);
    }
}
