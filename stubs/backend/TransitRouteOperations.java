// Part of the backend stand-in (see MetroBackend): the map's transit route planner, which the
// AMap RouteSearch stand-in asks (operation amap.route.transit, from and to as "longitude,latitude").
// It plans over the network of data/travel_network.json: the stations within walking reach of each
// end are tried as boarding and alighting stations, and between each pair the path with the
// fewest stops (a change of line counting as one stop more) is ridden. Answers a BusRouteResult in
// the map SDK's shape: paths of steps, each a walk and a ridden line; a last walk-only step.
// Also the change of a trip reminder's time (modCollection of a collected route; a collected
// station's change is MineOperations').
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Plans paths only over the lines of the bundled network file, with durations, fares and the taxi
 * estimate taken from fixed rates, whereas AMap's transit search answers from its own city data of
 * bus and metro lines.
 */
final class TransitRouteOperations {

    static final String TRANSIT = "amap.route.transit";
    /** The farthest a route walks from an end to a station, metres. */
    static final double WALK_REACH = 2000;
    /** How many stations near each end are tried. */
    static final int CANDIDATES = 2;
    static final double WALK_SPEED = 1.2;
    static final long SECONDS_A_STOP = 120;
    static final long SECONDS_A_CHANGE = 240;

    private TransitRouteOperations() {
    }

    static final String MOD_COLLECTION = "com.bangdao.metro.travel.collection.modCollection.post";

    static void register(MetroBackend backend) {
        backend.register(TRANSIT, TransitRouteOperations::transit);
        final MetroBackend.Operation stationChange = backend.operation(MOD_COLLECTION);
        backend.register(MOD_COLLECTION, call -> {
            JsonObject line = lineCollect(call, call.required("collectId"));
            if (line == null) {
                return stationChange.answer(call);
            }
            String seconds = call.required("reminderTime");
            if (!seconds.matches("\\d+")) {
                throw new MetroBackend.Refusal("0001", "reminderTime must be seconds");
            }
            line.addProperty("reminderTime", seconds);
            line.addProperty("isReminder", "1");
            call.backend.put("collections/" + call.user(), lines(call));
            return MetroBackend.success(null);
        });
    }

    /** The user's collections (stations and routes), as the collect operations keep them. */
    private static JsonObject lines(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement saved = call.backend.get("collections/" + call.user());
        if (saved == null) {
            JsonObject all = new JsonObject();
            all.add("stationCollectList", new JsonArray());
            all.add("lineCollectList", new JsonArray());
            call.backend.put("collections/" + call.user(), all);
            return all;
        }
        return saved.getAsJsonObject();
    }

    /** A collected route of the user by its id, else null. */
    private static JsonObject lineCollect(MetroBackend.Call call, String id) throws MetroBackend.Refusal {
        return MetroBackend.find(lines(call).get("lineCollectList"), "lineCollectId", id);
    }

    private static final class Station {
        String no;
        String name;
        double lon;
        double lat;
    }

    private static final class Line {
        String no;
        String name;
        List<String> stations = new ArrayList<>();
    }

    /** One ride: a line from one station index to another. */
    private static final class Ride {
        Line line;
        int from;
        int to;
    }

    private static JsonElement transit(MetroBackend.Call call) throws MetroBackend.Refusal {
        double[] from = point(call.required("from"));
        double[] to = point(call.required("to"));
        JsonObject network = call.backend.data("travel_network").getAsJsonObject();
        Map<String, Station> stations = new HashMap<>();
        for (JsonElement e : network.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            Station s = new Station();
            s.no = o.get("stNo").getAsString();
            s.name = o.get("stName").getAsString();
            double[] at = point(o.get("location").getAsString());
            s.lon = at[0];
            s.lat = at[1];
            stations.put(s.name, s);
        }
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : network.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Line line = new Line();
            line.no = o.get("lineNo").getAsString();
            line.name = o.get("lineNameShort").getAsString();
            for (JsonElement name : o.getAsJsonArray("stations")) {
                line.stations.add(name.getAsString());
            }
            lines.add(line);
        }
        JsonArray paths = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (Station board : near(stations, from)) {
            for (Station alight : near(stations, to)) {
                if (board == alight) {
                    continue;
                }
                List<Ride> rides = ridesBetween(lines, board.name, alight.name);
                if (rides == null || !seen.add(key(rides))) {
                    continue;
                }
                paths.add(path(stations, rides, from, to));
            }
        }
        JsonObject result = new JsonObject();
        double km = metres(from[0], from[1], to[0], to[1]) / 1000;
        // The taxi estimate is worked out here from the straight-line distance between the two
        // ends (for 7 km: 14 + 4 × 2.5 = 24), not taken from a route service as AMap's taxiCost
        // is.
        result.addProperty("taxiCost", Math.round(14 + Math.max(0, km - 3) * 2.5));
        result.add("paths", paths);
        return result;
    }

    /** "longitude,latitude" as {longitude, latitude}. */
    static double[] point(String text) throws MetroBackend.Refusal {
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new MetroBackend.Refusal("0001", "not a position: " + text);
        }
    }

    /** The stations within walking reach of a point, nearest first, at most CANDIDATES. */
    private static List<Station> near(Map<String, Station> stations, double[] at) {
        List<Station> list = new ArrayList<>();
        for (Station s : stations.values()) {
            if (metres(at[0], at[1], s.lon, s.lat) <= WALK_REACH) {
                list.add(s);
            }
        }
        list.sort((a, b) -> Double.compare(metres(at[0], at[1], a.lon, a.lat), metres(at[0], at[1], b.lon, b.lat)));
        return list.size() > CANDIDATES ? list.subList(0, CANDIDATES) : list;
    }

    /**
     * Fewest stops from one station to another (Dijkstra over station-on-line states: a stop costs
     * 1, a change of line 1 more); the rides of that path, or null when no line joins them.
     */
    private static List<Ride> ridesBetween(List<Line> lines, String from, String to) {
        Map<String, Integer> cost = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> (Integer) a[0] - (Integer) b[0]);
        for (int l = 0; l < lines.size(); l++) {
            int at = lines.get(l).stations.indexOf(from);
            if (at >= 0) {
                String state = l + ":" + at;
                cost.put(state, 0);
                queue.add(new Object[]{0, l, at});
            }
        }
        String end = null;
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            int c = (Integer) head[0];
            int l = (Integer) head[1];
            int at = (Integer) head[2];
            String state = l + ":" + at;
            if (c > cost.get(state)) {
                continue;
            }
            Line line = lines.get(l);
            if (line.stations.get(at).equals(to)) {
                end = state;
                break;
            }
            List<Object[]> next = new ArrayList<>();
            for (int step : new int[]{-1, 1}) {
                if (at + step >= 0 && at + step < line.stations.size()) {
                    next.add(new Object[]{c + 1, l, at + step});
                }
            }
            for (int other = 0; other < lines.size(); other++) {
                int there = lines.get(other).stations.indexOf(line.stations.get(at));
                if (other != l && there >= 0) {
                    next.add(new Object[]{c + 1, other, there});
                }
            }
            for (Object[] n : next) {
                String s = n[1] + ":" + n[2];
                if (!cost.containsKey(s) || (Integer) n[0] < cost.get(s)) {
                    cost.put(s, (Integer) n[0]);
                    previous.put(s, state);
                    queue.add(n);
                }
            }
        }
        if (end == null) {
            return null;
        }
        List<String> states = new ArrayList<>();
        for (String s = end; s != null; s = previous.get(s)) {
            states.add(0, s);
        }
        List<Ride> rides = new ArrayList<>();
        Ride ride = null;
        for (String s : states) {
            int l = Integer.parseInt(s.split(":")[0]);
            int at = Integer.parseInt(s.split(":")[1]);
            if (ride == null || ride.line != lines.get(l)) {
                if (ride != null && ride.from == ride.to) {
                    rides.remove(ride);
                }
                ride = new Ride();
                ride.line = lines.get(l);
                ride.from = at;
                rides.add(ride);
            }
            ride.to = at;
        }
        if (ride != null && ride.from == ride.to) {
            rides.remove(ride);
        }
        return rides.isEmpty() ? null : rides;
    }

    private static String key(List<Ride> rides) {
        StringBuilder key = new StringBuilder();
        for (Ride r : rides) {
            key.append(r.line.no).append(r.from).append('-').append(r.to).append('|');
        }
        return key.toString();
    }

    /** One path in the map SDK's shape: a step a ride (with the walk before it), then the last walk. */
    private static JsonObject path(Map<String, Station> stations, List<Ride> rides, double[] from, double[] to) {
        JsonArray steps = new JsonArray();
        double walked = 0;
        double ridden = 0;
        long seconds = 0;
        double[] here = from;
        for (Ride ride : rides) {
            Station board = stations.get(ride.line.stations.get(ride.from));
            double walk = metres(here[0], here[1], board.lon, board.lat);
            walked += walk;
            seconds += Math.round(walk / WALK_SPEED) + (steps.size() > 0 ? SECONDS_A_CHANGE : 0);
            int direction = ride.to > ride.from ? 1 : -1;
            JsonArray pass = new JsonArray();
            double distance = 0;
            for (int i = ride.from; i != ride.to; i += direction) {
                Station a = stations.get(ride.line.stations.get(i));
                Station b = stations.get(ride.line.stations.get(i + direction));
                distance += metres(a.lon, a.lat, b.lon, b.lat);
                if (i != ride.from) {
                    pass.add(stationItem(a));
                }
            }
            int stops = Math.abs(ride.to - ride.from);
            Station alight = stations.get(ride.line.stations.get(ride.to));
            String terminal = ride.line.stations.get(direction > 0 ? ride.line.stations.size() - 1 : 0);
            String origin = ride.line.stations.get(direction > 0 ? 0 : ride.line.stations.size() - 1);
            JsonObject line = new JsonObject();
            line.addProperty("busLineName", ride.line.name + "(" + origin + "--" + terminal + ")");
            // Every ridden line is typed as a metro line in this stub, while AMap's transit
            // results also carry bus lines with their own types.
            line.addProperty("busLineType", "地铁线路");
            line.addProperty("distance", Math.round(distance));
            line.addProperty("duration", stops * SECONDS_A_STOP);
            line.add("departureBusStation", stationItem(board));
            line.add("arrivalBusStation", stationItem(alight));
            line.add("passStations", pass);
            line.addProperty("passStationNum", pass.size());
            JsonArray busLines = new JsonArray();
            busLines.add(line);
            JsonObject step = walkStep(walk);
            step.add("busLines", busLines);
            steps.add(step);
            ridden += distance;
            seconds += stops * SECONDS_A_STOP;
            here = new double[]{alight.lon, alight.lat};
        }
        double walk = metres(here[0], here[1], to[0], to[1]);
        walked += walk;
        seconds += Math.round(walk / WALK_SPEED);
        JsonObject last = walkStep(walk);
        last.add("busLines", new JsonArray());
        steps.add(last);
        JsonObject path = new JsonObject();
        path.addProperty("distance", Math.round(walked + ridden));
        path.addProperty("duration", seconds);
        path.addProperty("walkDistance", Math.round(walked));
        path.addProperty("busDistance", Math.round(ridden));
        path.addProperty("cost", fare(ridden));
        // Always false in this stub; AMap sets nightBus for each path.
        path.addProperty("nightBus", false);
        path.add("steps", steps);
        return path;
    }

    /** 3 for the first 6 km ridden, 1 more for each 10 km begun after. */
    static int fare(double metres) {
        return metres <= 6000 ? 3 : 3 + (int) Math.ceil((metres - 6000) / 10000);
    }

    private static JsonObject walkStep(double metres) {
        JsonObject walk = new JsonObject();
        walk.addProperty("distance", Math.round(metres));
        walk.addProperty("duration", Math.round(metres / WALK_SPEED));
        JsonObject step = new JsonObject();
        step.add("walk", walk);
        return step;
    }

    private static JsonObject stationItem(Station s) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", s.lat);
        point.addProperty("longitude", s.lon);
        JsonObject item = new JsonObject();
        item.addProperty("busStationId", s.no);
        item.addProperty("busStationName", s.name);
        item.add("latLonPoint", point);
        return item;
    }

    /** Great-circle distance in metres. */
    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
