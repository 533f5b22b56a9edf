package abc.routedetail;

import com.app.shanghai.metro.output.Segment;

import io.reactivex.functions.Predicate;

/** Filters of a route's segments. */
public final class SegmentFilters {

    /** A segment ridden on a line (not a walk). */
    public static final Predicate<Segment> BUS_SEGMENT_FILTER =
            segment -> segment.buslineList != null && !segment.buslineList.isEmpty();

    private SegmentFilters() {
    }
}
