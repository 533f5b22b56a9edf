// Part of the backend stand-in (see MetroBackend): the trip screens' operations over a small
// network of lines and stations of its own making (data/travel_network.json): all stations, all
// lines, a line's stations in order, a station's lines and its facilities (with each line's floor
// diagrams), the stations nearest a point, a line's notices, the notices by line, station and
// type, and the notices of the lines of a route ("01|02|"). Unknown lines and stations are refused
// (a route's lines that have no notices are not).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Answers the trip-screen operations from one JSON network file and never writes to it: each
 * handler reads the network, copies what it hands back, and wraps the copy in the backend's
 * success reply. Lines refer to stations by name, and stations list their lines as comma-separated
 * numbers. stationSimple also asks the collection look-up operation whether the rider keeps the
 * station.
 */
final class TravelOperations {

    static final String STATIONS = "com.bangdao.metro.travel.station.getStations.get";
    static final String LINES = "com.bangdao.metro.travel.station.getLines.get";
    static final String LINE_DETAIL = "com.bangdao.metro.travel.station.getLineDetail.get";
    static final String STATION_SIMPLE = "com.bangdao.metro.travel.station.getStationSimple";
    static final String STATION_BASE = "com.bangdao.metro.travel.station.getStationBase.get";
    static final String NEARBY = "com.bangdao.metro.travel.station.nearbyStation.get";
    static final String LINE_NOTICES = "com.bangdao.metro.travel.notice.getNoticeByLineNo.get";
    static final String ROUTE_NOTICES = "com.bangdao.metro.travel.route.getLineNoticeList.get";
    static final String NOTICES = "com.bangdao.metro.travel.notice.getNotices.get";
    /** How many stations a nearby search returns. */
    static final int NEARBY_COUNT = 5;

    private TravelOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(STATIONS, call -> list("stList", stations(call)));
        backend.register(LINES, TravelOperations::lines);
        backend.register(LINE_DETAIL, TravelOperations::lineDetail);
        backend.register(STATION_SIMPLE, TravelOperations::stationSimple);
        backend.register(STATION_BASE, TravelOperations::stationBase);
        backend.register(NEARBY, TravelOperations::nearby);
        backend.register(LINE_NOTICES, TravelOperations::lineNotices);
        backend.register(ROUTE_NOTICES, TravelOperations::routeNotices);
        backend.register(NOTICES, TravelOperations::notices);
    }

    private static JsonObject network(MetroBackend.Call call) {
        return call.backend.data("travel_network").getAsJsonObject();
    }

    private static JsonArray stations(MetroBackend.Call call) {
        return network(call).getAsJsonArray("stations");
    }

    private static JsonElement list(String field, JsonArray items) {
        JsonObject res = new JsonObject();
        res.add(field, items.deepCopy());
        return MetroBackend.success(res);
    }

    private static JsonElement lines(MetroBackend.Call call) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : network(call).getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.remove("stations");
            lines.add(line);
        }
        return list("lineList", lines);
    }

    private static JsonObject line(MetroBackend.Call call, String lineNo) throws MetroBackend.Refusal {
        JsonObject line = MetroBackend.find(network(call).get("lines"), "lineNo", lineNo);
        if (line == null) {
            throw new MetroBackend.Refusal("0002", "no line " + lineNo);
        }
        return line;
    }

    /** A station by its name or its number. */
    private static JsonObject station(MetroBackend.Call call, String key) throws MetroBackend.Refusal {
        JsonObject station = MetroBackend.find(stations(call), "stName", key);
        if (station == null) {
            station = MetroBackend.find(stations(call), "stNo", key);
        }
        if (station == null) {
            throw new MetroBackend.Refusal("0002", "no station " + key);
        }
        return station;
    }

    private static JsonElement lineDetail(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject line = line(call, call.required("lineNo"));
        JsonArray list = new JsonArray();
        for (JsonElement name : line.getAsJsonArray("stations")) {
            JsonObject station = station(call, name.getAsString()).deepCopy();
            station.addProperty("lineNo", line.get("lineNo").getAsString());
            list.add(station);
        }
        return list("stationList", list);
    }

    private static JsonElement stationSimple(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject station = station(call, call.required("stationName"));
        JsonObject result = new JsonObject();
        result.addProperty("stationName", station.get("stName").getAsString());
        result.addProperty("lines", station.get("lines").getAsString());
        // whether the signed-in rider keeps the station, as the collection look-up by its name answers
        JsonObject asked = new JsonObject();
        asked.addProperty("stationName", station.get("stName").getAsString());
        JsonObject kept = call.backend.operation(StationDetailOperations.COLLECTION_ID)
                .answer(new MetroBackend.Call(call.operation, asked, call.token, call.backend)).getAsJsonObject();
        result.add("isCollected", kept.get("isCollected"));
        if (kept.has("stationCollectId")) {
            result.add("stationCollectId", kept.get("stationCollectId"));
        }
        JsonArray models = new JsonArray();
        for (String lineNo : station.get("lines").getAsString().split(",")) {
            JsonObject line = line(call, lineNo);
            JsonObject model = new JsonObject();
            model.addProperty("lineNo", lineNo);
            model.addProperty("lineNameShort", line.get("lineNameShort").getAsString());
            model.addProperty("stationNo", station.get("stNo").getAsString());
            model.add("stationFirstLastDetailModelList", directions(line, station.get("stName").getAsString()));
            models.add(model);
        }
        result.add("stationModelList", models);
        JsonObject res = new JsonObject();
        res.add("result", result);
        return MetroBackend.success(res);
    }

    /** Up ("上行", towards the line's first station, as the screens read it) and down, each with its terminal, the next station and the day's first and last train. */
    private static JsonArray directions(JsonObject line, String stName) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stations")) {
            names.add(e.getAsString());
        }
        int at = names.indexOf(stName);
        JsonArray list = new JsonArray();
        for (int step : new int[]{-1, 1}) {
            JsonObject direction = new JsonObject();
            direction.addProperty("upDown", step == -1 ? "上行" : "下行");
            direction.addProperty("lastStName", names.get(step == 1 ? names.size() - 1 : 0));
            int next = at + step;
            direction.addProperty("nextStname", next >= 0 && next < names.size() ? names.get(next) : "");
            JsonObject times = new JsonObject();
            // Every station and both directions get these same fixed first and last train times;
            // they are not read from the network file.
            times.addProperty("startTime", "05:30:00");
            times.addProperty("endTime", "23:00:00");
            times.addProperty("direction", names.get(step == 1 ? names.size() - 1 : 0));
            JsonArray timeList = new JsonArray();
            timeList.add(times);
            direction.add("firstLastTimeModelList", timeList);
            list.add(direction);
        }
        return list;
    }

    /** One facility entry for each line of the station. */
    private static JsonElement stationBase(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject station = station(call, call.required("stationId"));
        JsonArray facilities = new JsonArray();
        for (String lineNo : station.get("lines").getAsString().split(",")) {
            JsonObject info = new JsonObject();
            info.addProperty("lineNo", lineNo);
            info.addProperty("elevator", station.get("elevator").getAsString());
            info.addProperty("toiletPosition", station.get("toiletPosition").getAsString());
            info.addProperty("statPic", station.getAsJsonObject("statPic").get(lineNo).getAsString());
            facilities.add(info);
        }
        return list("facilityList", facilities);
    }

    /** The NEARBY_COUNT stations nearest "longitude,latitude", nearest first, with distances in metres. */
    private static JsonElement nearby(MetroBackend.Call call) throws MetroBackend.Refusal {
        double[] here = point(call.required("location"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : stations(call)) {
            JsonObject station = e.getAsJsonObject().deepCopy();
            double[] at = point(station.get("location").getAsString());
            station.addProperty("distance", String.valueOf(Math.round(metres(here, at))));
            found.add(station);
        }
        // Distances are rounded whole metres, so stations at equal rounded distance keep their
        // order in the network file, as List.sort is stable.
        found.sort(Comparator.comparingLong(s -> Long.parseLong(s.get("distance").getAsString())));
        JsonArray list = new JsonArray();
        for (JsonObject station : found.subList(0, Math.min(NEARBY_COUNT, found.size()))) {
            list.add(station);
        }
        return list("stList", list);
    }

    private static JsonElement lineNotices(MetroBackend.Call call) {
        String lineNo = call.field("lineNo");
        JsonArray list = new JsonArray();
        for (JsonElement e : network(call).getAsJsonArray("notices")) {
            if (lineNo.isEmpty() || lineNo.equals(e.getAsJsonObject().get("lineId").getAsString())) {
                list.add(e);
            }
        }
        return list("noticeList", list);
    }

    /** The notices of the lines of lineStr (line numbers each followed by "|"). */
    private static JsonElement routeNotices(MetroBackend.Call call) throws MetroBackend.Refusal {
        // String.split drops trailing empty strings, so "01|02|" gives ["01", "02"], and an empty
        // lineStr gives [""], which matches only a notice whose lineId is empty.
        List<String> lineNos = Arrays.asList(call.required("lineStr").split("\\|"));
        JsonArray list = new JsonArray();
        for (JsonElement e : network(call).getAsJsonArray("notices")) {
            if (lineNos.contains(e.getAsJsonObject().get("lineId").getAsString())) {
                list.add(e);
            }
        }
        return list("noticeList", list);
    }

    /**
     * The notices kept to what is asked, each left empty asking for all: lineNo, the line's;
     * stationNo, those of the lines through the station; noticeType, those of the type. Each
     * numbered (seqNum) in the order of the network's list.
     */
    private static JsonElement notices(MetroBackend.Call call) throws MetroBackend.Refusal {
        String lineNo = call.field("lineNo");
        String stationNo = call.field("stationNo");
        String type = call.field("noticeType");
        if (!lineNo.isEmpty()) {
            line(call, lineNo);
        }
        List<String> lines = stationNo.isEmpty() ? null : List.of(station(call, stationNo).get("lines").getAsString().split(","));
        JsonArray list = new JsonArray();
        JsonArray all = network(call).getAsJsonArray("notices");
        for (int i = 0; i < all.size(); i++) {
            JsonObject notice = all.get(i).getAsJsonObject().deepCopy();
            String line = notice.get("lineId").getAsString();
            if ((lineNo.isEmpty() || lineNo.equals(line)) && (lines == null || lines.contains(line))
                    && (type.isEmpty() || type.equals(notice.get("noticeType").getAsString()))) {
                // seqNum is the notice's place in the whole list, not in the filtered one, so if
                // only the first and third notices match, they are numbered 1 and 3.
                notice.addProperty("seqNum", String.valueOf(i + 1));
                list.add(notice);
            }
        }
        return list("noticeList", list);
    }

    private static double[] point(String location) throws MetroBackend.Refusal {
        String[] parts = location.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            throw new MetroBackend.Refusal("0001", "location must be longitude,latitude");
        }
    }

    /** Distance on the earth's surface (equirectangular, fine at city scale). */
    static double metres(double[] a, double[] b) {
        double lat = Math.toRadians((a[1] + b[1]) / 2);
        double dx = Math.toRadians(b[0] - a[0]) * Math.cos(lat);
        // For example, two points 0.01 degrees of latitude apart give 0.01 × π / 180 ≈ 0.0001745
        // radians, times 6371000, about 1112 metres.
        double dy = Math.toRadians(b[1] - a[1]);
        return Math.sqrt(dx * dx + dy * dy) * 6371000;
    }
}
