/*
 * Builds AMap transit results by hand and passes them to FilterMapDataUtils.routeData, along with
 * an empty result to receive the kept paths and a departure time in HH:mm form. The assertions
 * read the returned RoutePlaningRes: its count, each Transit's line names and codes, its segments,
 * its walk and time marks, and the missed flag worked out from each line's running hours.
 */
package com.app.shanghai.metro.ui.recommendroute;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Transit;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The map's transit paths become routes: only paths that ride the metro and take no railway stay;
 * each step's lines become a segment; the least walking and the shortest route are marked; a route
 * whose line is outside its first and last train is marked missed.
 */
public class SegmentFilterRulesTest {

    /**
     * A station carrying only a name.
     */
    private static BusStationItem stop(String name) {
        BusStationItem stop = new BusStationItem();
        stop.setBusStationName(name);
        return stop;
    }

    /**
     * A step on one line running from 05:30 to 22:00. These times are parsed with HH:mm, so they
     * fall on the epoch date in the default time zone, the same form as the time passed to
     * routeData.
     */
    private static BusStep ride(String name, String type, String from, String to) throws Exception {
        RouteBusLineItem line = new RouteBusLineItem();
        line.setBusLineName(name);
        line.setBusLineType(type);
        line.setDepartureBusStation(stop(from));
        line.setArrivalBusStation(stop(to));
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        line.setFirstBusTime(hours.parse("05:30"));
        line.setLastBusTime(hours.parse("22:00"));
        BusStep step = new BusStep();
        step.setBusLines(new ArrayList<>(Arrays.asList(line)));
        return step;
    }

    private static BusPath path(float walk, long duration, BusStep... steps) {
        BusPath path = new BusPath();
        path.setWalkDistance(walk);
        path.setDuration(duration);
        path.setSteps(new ArrayList<>(Arrays.asList(steps)));
        return path;
    }

    private static RoutePlaningRes routes(BusRouteResult kept, String time) throws Exception {
        // A metro step with a railway item attached, used only by the third path.
        BusStep byRail = ride("地铁1号线(Riverside--North Park)", "地铁线路", "Riverside", "Old Market");
        byRail.setRailway(new RouteRailwayItem());
        BusRouteResult found = new BusRouteResult();
        found.setPaths(new ArrayList<>(Arrays.asList(
                path(200, 1500, new BusStep(), ride("地铁1号线(Riverside--North Park)", "地铁线路", "Riverside", "Central Square"),
                        ride("地铁2号线(Harbour--Airport East)", "地铁线路", "Central Square", "University")),
                path(300, 900, ride("71路(Harbour--University)", "普通公交线路", "Harbour", "University")),
                path(100, 600, byRail),
                path(800, 1200, ride("地铁1号线(Riverside--North Park)", "地铁线路", "Riverside", "North Park")))));
        return FilterMapDataUtils.routeData(found, kept, time);
    }

    @Test
    public void metroPathsBecomeRoutesWithTheirSegmentsAndMarks() throws Exception {
        BusRouteResult kept = new BusRouteResult();
        RoutePlaningRes res = routes(kept, "08:00");
        assertEquals("2", res.count);
        // routeData fills the passed result with the two paths it kept.
        assertEquals(2, kept.getPaths().size());
        Transit change = res.transitList.get(0);
        // The names keep the part before the bracket and drop the terminus part.
        assertEquals("地铁1号线,地铁2号线", change.transitInfo);
        // Each line becomes its two-digit number followed by a pipe.
        assertEquals("01|02|", change.lineStr);
        assertEquals("minWalk|", change.transitPoint);
        // The walk to the platform is a segment without lines.
        assertEquals(3, change.segmentList.size());
        assertEquals(0, change.segmentList.get(0).buslineList.size());
        // lastStName is the terminus from the line's bracket, while arrivalStop is where the rider
        // gets off.
        assertEquals("North Park", change.segmentList.get(1).buslineList.get(0).lastStName);
        assertEquals("Central Square", change.segmentList.get(1).buslineList.get(0).arrivalStop);
        assertEquals("minTime|", res.transitList.get(1).transitPoint);
        // 08:00 lies between 05:30 and 22:00.
        assertEquals("0", change.missed);
    }

    @Test
    public void aMaglevLineKeepsItsSeparatorInTheLineString() throws Exception {
        BusRouteResult found = new BusRouteResult();
        found.setPaths(new ArrayList<>(Arrays.asList(path(100, 1800,
                ride("磁浮线(Pudong Airport--Longyang Road)", "磁悬浮列车", "Pudong Airport", "Longyang Road"),
                ride("地铁2号线(Harbour--Airport East)", "地铁线路", "Longyang Road", "University")))));
        // A maglev line is written as its own name in place of a number, with the same pipe after
        // it.
        assertEquals("磁悬浮|02|", FilterMapDataUtils.routeData(found, new BusRouteResult(), "08:00").transitList.get(0).lineStr);
    }

    @Test
    public void aRouteOutsideItsLinesRunningHoursIsMissed() throws Exception {
        // 05:00 is before the first train, 15:00 is inside the running hours, and 23:00 is after
        // the last train.
        assertEquals("1", routes(new BusRouteResult(), "05:00").transitList.get(0).missed);
        assertEquals("0", routes(new BusRouteResult(), "15:00").transitList.get(0).missed);
        assertEquals("1", routes(new BusRouteResult(), "23:00").transitList.get(0).missed);
    }
}
