package abc.routedetail;

import com.app.shanghai.metro.output.Busline;

import io.reactivex.functions.Function;

/** The name under which recommended information is asked for a line. */
public final class LineNameJoiner {

    public static final Function<Busline, String> JOIN_LINE_NAMES = line -> line.lineName;

    private LineNameJoiner() {
    }
}
