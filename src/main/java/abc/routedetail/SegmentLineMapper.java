/*
 * Supplies the flatMap step that turns one route segment into a stream of the lines it rides.
 */
package abc.routedetail;

import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.Segment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** A segment expanded to the lines it rides. */
public final class SegmentLineMapper {

    /**
     * Observable.fromIterable throws on a null list, so buslineList must be non-null;
     * SegmentFilters.BUS_SEGMENT_FILTER guarantees this when applied first.
     */
    public static final Function<Segment, ObservableSource<Busline>> SEGMENT_TO_LINES =
            segment -> Observable.fromIterable(segment.buslineList);

    private SegmentLineMapper() {
    }
}
