/*
 * Checks FilterMapDataUtils' three orderings on one fixed list of four routes. Each route is
 * identified by its duration, since all four differ, and order() joins the durations with spaces
 * so that one string comparison checks the whole order.
 */
package com.app.shanghai.metro.ui.recommendroute;

import static org.junit.Assert.assertEquals;

import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Transit;

import org.junit.Test;

import java.util.ArrayList;

/** The route list's filters: fewest changes, least walking, shortest time, each a stable reorder. */
public class RouteFilterRulesTest {

    /**
     * Sets only the three fields these tests vary; every other Transit field keeps its default.
     */
    private static Transit transit(String info, String walk, String duration) {
        Transit t = new Transit();
        t.transitInfo = info;
        t.walkingDistance = walk;
        t.duration = duration;
        return t;
    }

    /**
     * Input order by duration is 600, 1860, 1440, 2700. The 600 and 1440 routes name two lines and
     * the others name one. A new list is built on each call, so no filter sees another filter's
     * output.
     */
    private static RoutePlaningRes routes() {
        RoutePlaningRes res = new RoutePlaningRes();
        res.transitList = new ArrayList<>();
        res.transitList.add(transit("Line 1,Line 2", "0.0", "600"));
        res.transitList.add(transit("Line 1", "1808.0", "1860"));
        res.transitList.add(transit("Line 1,Line 2", "1209.9", "1440"));
        res.transitList.add(transit("Line 1", "1209.1", "2700"));
        return res;
    }

    private static String order(RoutePlaningRes res) {
        StringBuilder sb = new StringBuilder();
        for (Transit t : res.transitList) sb.append(t.duration).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void eachFilterReordersTheRoutes() {
        // One-line routes come first (1860, 2700), then two-line routes (600, 1440), each group in
        // input order.
        assertEquals("1860 2700 600 1440", order(FilterMapDataUtils.lessChange(routes())));
        // Distances are compared as whole metres: 1209.9 and 1209.1 tie and keep their order.
        assertEquals("600 1440 2700 1860", order(FilterMapDataUtils.lessWalk(routes())));
        assertEquals("600 1440 1860 2700", order(FilterMapDataUtils.lessTime(routes())));
    }

    @Test
    public void aNonNumericDurationLeavesTheListAsItWas() {
        RoutePlaningRes res = routes();
        res.transitList.get(1).duration = "[]";
        // With "[]" in place of 1860, the output equals the input order.
        assertEquals("600 [] 1440 2700", order(FilterMapDataUtils.lessTime(res)));
    }
}
