package abc.routedetail;

import android.text.TextUtils;

import com.app.shanghai.metro.output.Busline;

import io.reactivex.functions.Predicate;

/** Filters of a route's lines. */
public final class LineNameFilters {

    /** A line that has a name. */
    public static final Predicate<Busline> NON_EMPTY_LINE_NAME = line -> !TextUtils.isEmpty(line.lineName);

    private LineNameFilters() {
    }
}
