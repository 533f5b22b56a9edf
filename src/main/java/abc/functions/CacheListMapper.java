package abc.functions;

import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/** The cached object back as the list of picker lines. */
public final class CacheListMapper implements Function<Object, List<MLine>> {
    public static final CacheListMapper FUNCTION = new CacheListMapper();

    @Override
    @SuppressWarnings("unchecked")
    public List<MLine> apply(Object cached) {
        return new ArrayList<>((List<MLine>) cached);
    }
}
