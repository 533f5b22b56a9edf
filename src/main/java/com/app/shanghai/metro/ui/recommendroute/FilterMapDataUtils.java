/*
 * Turns AMap bus-route results into the app's RoutePlaningRes model and provides three in-place
 * sorts of its transit list. routeData walks each BusPath of the first result and builds a Transit
 * with its Segments, Buslines and ViaStops. It drops any path that has a railway step or has no
 * metro or maglev line, and writes the kept paths into the second result so that its paths line up
 * with transitList. Along the way it feeds compareTransitPoint, whose two maps track the
 * least-walk and least-time transit, and timeCompare, which flags lines that are out of service at
 * the query time. lessTime, lessChange and lessWalk reorder the list that routeData built.
 */
package com.app.shanghai.metro.ui.recommendroute;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteBusLineItem;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.ViaStops;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FilterMapDataUtils {

    /**
     * Reads paths only from bus1. bus2 receives bus1's start, target, taxi cost and query, and at
     * the end its paths are replaced by the kept ones, so bus2 is changed in place. time is an
     * "HH:mm" string, or empty for the current time, and is passed on to timeCompare.
     */
    public static RoutePlaningRes routeData(BusRouteResult bus1, BusRouteResult bus2, String time) {
        RoutePlaningRes routePlaningRes = new RoutePlaningRes();
        bus2.setStartPos(bus1.getStartPos());
        bus2.setTargetPos(bus1.getTargetPos());
        bus2.setTaxiCost(bus1.getTaxiCost());
        bus2.setBusQuery(bus1.getBusQuery());
        routePlaningRes.distance = "";
        routePlaningRes.taxiCost = "" + bus1.getTaxiCost();
        List<BusPath> paths = bus1.getPaths();
        ArrayList<Transit> transits = new ArrayList<>();
        List<BusPath> keptPaths = new ArrayList<>();
        // Both maps are filled by compareTransitPoint across all kept paths and read once after
        // the loop to tag the winners.
        HashMap<String, String> timeDur = new HashMap<>();
        HashMap<String, String> walkingMin = new HashMap<>();
        for (int i = 0; i < paths.size(); i++) {
            BusPath busPath = paths.get(i);
            // A random id per path links the transit to the entries that compareTransitPoint
            // stores.
            String transitNo = UUID.randomUUID().toString();
            Transit transit = new Transit();
            transit.transitNo = transitNo;
            transit.cost = busPath.getCost() + "";
            transit.duration = busPath.getDuration() + "";
            transit.walkingDistance = busPath.getWalkDistance() + "";
            if (busPath.isNightBus()) {
                transit.nightflag = "1";
            } else {
                transit.nightflag = "0";
            }
            transit.missed = "0";
            transit.transitPoint = ""; //加了minWalk|minTime|两个特殊标识
            ArrayList<Segment> segments = new ArrayList<>();
            List<BusStep> steps = busPath.getSteps();
            StringBuffer stringBuffer = new StringBuffer();
            // tag turns true once any bus line of the path is metro or maglev. flag turns true on
            // a railway step, which stops reading the path and discards it along with the segments
            // already collected.
            Boolean tag = false;
            Boolean flag = false;
            String st = "";
            for (int j = 0; j < steps.size(); j++) {
                BusStep step = steps.get(j);

                Segment segment = new Segment();
                if (step.getRailway() != null) {
                    flag = true;
                    break;
                }
                Path walk = step.getWalk();
                if (walk != null) {
                    segment.distance = walk.getDistance() + "";
                    segment.duration = walk.getDuration() + "";
                } else {
                    segment.distance = "";
                    segment.duration = "";
                }
                Doorway entrance = step.getEntrance();
                if (entrance != null) {
                    segment.entranceName = entrance.getName();
                } else {
                    segment.entranceName = "";
                }
                Doorway exit = step.getExit();
                if (exit != null) {
                    segment.exitName = exit.getName();
                } else {
                    segment.exitName = "";
                }
                List<RouteBusLineItem> buss = step.getBusLines();
                ArrayList<Busline> busline_s = new ArrayList<>();
                for (int k = 0; k < buss.size(); k++) {
                    Busline busline = new Busline();
                    RouteBusLineItem item = buss.get(k);
                    busline.arrivalStop = item.getArrivalBusStation().getBusStationName();//下车站
                    busline.departureStop = item.getDepartureBusStation().getBusStationName();//上车站
                    busline.name = item.getBusLineName();
                    String shortName = item.getBusLineName().replaceAll("\\(.*\\)", "");
                    busline.nameShort = shortName;
                    Integer startIndex = item.getBusLineName().lastIndexOf("-") + 1;
                    Integer endIndex = item.getBusLineName().lastIndexOf(")");
                    if (endIndex == -1) {
                        endIndex = item.getBusLineName().length();
                    }
                    busline.lastStName = item.getBusLineName().substring(startIndex, endIndex);
                    if ("地铁线路".equals(item.getBusLineType())) {
                        //仅包含数字
                        String nameS = shortName.replaceAll("[^(0-9)]", "");
                        //当数字为一个字符时，前面补齐0
                        if (nameS.length() == 1)
                            nameS = LogStrings.concatPairPlain("0", nameS);

                        st = LogStrings.concatThreeParts(st, nameS, "|");
                        busline.lineNo = nameS;
                        busline.isMetro = "1";
                        tag = true;
                    } else if (item.getBusLineType().contains("磁悬浮")) {
                        st = LogStrings.concatThreeParts(st, "磁悬浮", "|");
                        busline.lineNo = "CF";
                        busline.isMetro = "1";
                        tag = true;
                    } else {
                        busline.lineNo = "";
                        busline.isMetro = "0";
                    }

                    busline.type = item.getBusLineType();
                    busline.distance = item.getDistance() + "";
                    busline.duration = item.getDuration() + "";
                    busline.near1st = "";
                    busline.near2nd = "";
                    busline.startTime = "";
                    busline.endTime = "";

                    if ("0".equals(busline.isMetro)) {
                        //若为非地铁，获取首末班车时间
                        busline.startTime = item.getFirstBusTime() + "";
                        busline.endTime = item.getLastBusTime() + "";
                    }


                    // missed is recomputed only while it is still "0" or empty. Once any line of
                    // the path that has both times is outside its service hours at the query time,
                    // the transit stays "1".
                    if (item.getLastBusTime() != null && item.getFirstBusTime() != null) {
                        if ((TextUtils.isEmpty(transit.missed) || "0".equals(transit.missed)))
                            transit.missed = timeCompare(item.getFirstBusTime(), item.getLastBusTime(), time);
                    }
                    busline.viaNum = item.getPassStationNum() + "";
                    List<BusStationItem> list_busStationItem = item.getPassStations();

                    ArrayList<ViaStops> listviaStops = new ArrayList<>();
                    for (int h = 0; h < list_busStationItem.size(); h++) {
                        BusStationItem busStationItem = list_busStationItem.get(h);
                        ViaStops viaStops = new ViaStops();
                        viaStops.viaName = busStationItem.getBusStationName();
                        listviaStops.add(viaStops);
                    }
                    busline.viaStopsList = listviaStops;
                    // Within one step, alternative lines are joined by "/", and after each step
                    // that has lines a "," is added. A walk-only step, then lines A and B, then C
                    // gives "A/B,C,".
                    stringBuffer.append(LogStrings.newBuilderFromString(shortName).append(
                            k == buss.size() - 1 ? "" : "/"
                    ).toString());//数据线路名称
                    busline_s.add(busline);
                }
                if (buss.size() != 0) {
                    stringBuffer.append(",");
                }

                segment.buslineList = busline_s;
                segments.add(segment);
            }
            if (!flag) {
                // The last character is always the "," added after the final riding step, so
                // removing it gives "A/B,C". lessChange later counts these comma-separated parts.
                if (stringBuffer.length() > 0)
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                transit.transitInfo = stringBuffer + "";
                transit.lineStr = st;//键值用|分隔
                transit.segmentList = segments;
                // Paths with no metro or maglev line are dropped here, before they can compete for
                // least walk or least time.
                if (tag) {
                    compareTransitPoint(walkingMin, timeDur, busPath, transitNo);
                    transit.noticeList = null;

                    // transits and keptPaths grow together, so index i in transitList matches
                    // index i in bus2's paths.
                    transits.add(transit);
                    keptPaths.add(busPath);
                }
            }
        }
        // Runs only when at least one path was kept, which means both maps hold a transitNo. One
        // transit can get both marks, giving "minWalk|minTime|".
        for (int i = 0; i < transits.size(); i++) {
            if (transits.get(i).transitNo.contains(walkingMin.get("transitNo"))) {
                transits.get(i).transitPoint = LogStrings.appendPairAndGet(new StringBuilder(), transits.get(i).transitPoint, "minWalk|");
            }
            if (transits.get(i).transitNo.contains(timeDur.get("transitNo"))) {
                transits.get(i).transitPoint = LogStrings.appendPairAndGet(new StringBuilder(), transits.get(i).transitPoint, "minTime|");
            }
        }

        routePlaningRes.count = transits.size() + "";//总数量
        routePlaningRes.transitList = transits;
        // bus2 ends with the same paths, in the same order, as transitList.
        bus2.setPaths(keptPaths);
        return routePlaningRes;
    }

    /**
     * Keeps in each map the transitNo and value of the smallest walk distance and the smallest
     * duration seen so far. The first call fills both maps. Because the test is a strict
     * greater-than, the earlier path keeps the mark on a tie. Values are stored as strings and
     * parsed back with Float.valueOf on each call.
     */
    public static void compareTransitPoint(Map<String, String> walkingMinus, Map<String, String> timeMin, BusPath
            mobilePath, String transitNo) {
        String walkingDistance = mobilePath.getWalkDistance() + "";
        if (!(walkingDistance instanceof String)) {
            walkingDistance = "0";
        }
        if (!walkingMinus.containsKey("transitNo") || Float.valueOf(walkingMinus.get("walking_distance")) > mobilePath.getWalkDistance()) {
            walkingMinus.put("transitNo", transitNo);
            walkingMinus.put("walking_distance", walkingDistance);
        }

        String duration = mobilePath.getDuration() + "";
        if (!(duration instanceof String)) {
            duration = "0";
        }
        if (!timeMin.containsKey("transitNo") || Float.valueOf(timeMin.get("duration")) > mobilePath.getDuration()) {
            timeMin.put("transitNo", transitNo);
            timeMin.put("duration", duration);
        }
    }


    /**
     * 当前时间不在首末班车时间之间时返回"1"，否则返回"0"
     */
    private static String timeCompare(Date startTime, Date endTime, String time) {
        // Starts as "0", so a parse failure of any of the three times reports the line as in
        // service.
        String late = "0";
        // Parsing "HH:mm" strings yields times on one fixed day, so their getTime values compare
        // as times of day.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // With no time given, the current time is used. A given time must parse with the same
        // "HH:mm" pattern.
        if (TextUtils.isEmpty(time)) {

            time = LogStrings.formatCurrentDate(format);
        }

        // Only the time of day is compared; both dates are reduced to "HH:mm".
        String startTimes = format.format(startTime);
        String endTimes = format.format(endTime);

        try {
            Date endDate = format.parse(endTimes);
            Date startDate = format.parse(startTimes);
            Date currDate = format.parse(time);
            // An end earlier than the start means service runs past midnight. With start 05:30 and
            // end 00:30, 23:00 counts as in service and 03:00 as missed.
            if (endDate.getTime() < startDate.getTime()) {
                if (currDate.getTime() > startDate.getTime() || currDate.getTime() < endDate.getTime()) {
                    return late;
                } else {
                    late = "1";
                }
            } else {
                // A normal window has strict bounds. With 05:30 to 23:00, 10:00 gives "0", while
                // exactly 05:30 or 23:00 gives "1".
                if (currDate.getTime() > startDate.getTime() && currDate.getTime() < endDate.getTime()) {
                    return late;
                } else {
                    late = "1";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return late;
    }


    /**
     * Sorts routePlaningRes.transitList in place by ascending duration, parsed as integers, and
     * returns the same object. Any exception is printed and swallowed.
     */
    public static RoutePlaningRes lessTime(RoutePlaningRes routePlaningRes) {

        try {
            List<Transit> transitList = routePlaningRes.transitList;//规划结果
            Collections.sort(transitList, new Comparator<Transit>() {
                @Override
                public int compare(Transit t1, Transit t2) {
                    return (Integer.valueOf(t1.duration).intValue() - Integer.valueOf(t2.duration).intValue());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routePlaningRes;
    }

    /**
     * Sorts in place by fewest riding steps and returns the same object. Exceptions are printed
     * and swallowed.
     */
    public static RoutePlaningRes lessChange(RoutePlaningRes routePlaningRes) {

        try {
            List<Transit> transitList = routePlaningRes.transitList;//规划结果
            if (transitList != null) {
                for (Transit tl : transitList) {
                    // change is the number of comma-separated parts of transitInfo, so "A/B,C"
                    // counts 2. Alternatives joined by "/" do not add to it.
                    tl.change = tl.transitInfo.split(",").length;
                }
            }
            Collections.sort(transitList, new Comparator<Transit>() {
                @Override
                public int compare(Transit t1, Transit t2) {
                    return (t1.change - t2.change);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routePlaningRes;
    }

    /**
     * 步行距离
     */
    public static RoutePlaningRes lessWalk(RoutePlaningRes routePlaningRes) {

        try {
            // Sorts in place by ascending walk distance and returns the same object. Exceptions
            // are printed and swallowed.
            Collections.sort((List<Transit>) routePlaningRes.transitList, new Comparator<Transit>() {
                @Override
                public int compare(Transit t1, Transit t2) {
                    // Each distance is cut to an int before subtracting, so "350.9" and "350.2"
                    // compare equal and keep their order, since Collections.sort is stable.
                    return (int) Float.parseFloat(t1.walkingDistance) - (int) Float.parseFloat(t2.walkingDistance);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routePlaningRes;
    }
}
