// Part of the backend stand-in (see MetroBackend): the trains running on the lines of
// data/travel_network.json (data/trains.json): the trains of a line by direction (up runs towards the line's first station), each
// between the station it left and the one it runs to (the same station while it stands there) as the clock has run them on (place,
// which the home tab's next trains share; the data starts a line's trains a station and a half apart, so that no two run between
// the same stations at once), a train's carriages, and the train and carriage of the beacons a phone hears (each
// carriage's beacon). Unknown lines, trains and beacons are refused.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TrainOperations {

    static final String TRAINS_BY_LINE = "com.bangdao.metro.travel.runTime.getTrainByLine.get";
    static final String TRAIN_DETAIL = "com.bangdao.metro.travel.runTime.getTrainDetail.get";
    static final String POSITION = "com.bangdao.metro.travel.safeMetro.getPosition";

    private TrainOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(TRAINS_BY_LINE, TrainOperations::trainsByLine);
        backend.register(TRAIN_DETAIL, TrainOperations::trainDetail);
        backend.register(POSITION, TrainOperations::position);
    }

    private static JsonArray trains(MetroBackend.Call call) {
        return call.backend.data("trains").getAsJsonObject().getAsJsonArray("trains");
    }

    /** ids: a line number, or the station numbers of a line (comma separated; the first two digits are the line). */
    private static JsonElement trainsByLine(MetroBackend.Call call) throws MetroBackend.Refusal {
        String ids = call.required("ids");
        String lineNo = ids.contains(",") || ids.length() > 2 ? ids.substring(0, 2) : ids;
        JsonObject network = call.backend.data("travel_network").getAsJsonObject();
        JsonObject line = MetroBackend.find(network.get("lines"), "lineNo", lineNo);
        if (line == null) {
            throw new MetroBackend.Refusal("0002", "no line " + lineNo);
        }
        List<String> names = new ArrayList<>();
        line.getAsJsonArray("stations").forEach(n -> names.add(n.getAsString()));
        long now = System.currentTimeMillis();
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        for (JsonElement e : trains(call)) {
            JsonObject train = e.getAsJsonObject();
            if (!lineNo.equals(train.get("lineNo").getAsString())) {
                continue;
            }
            long[] place = place(call.backend, train, names, now);
            JsonObject from = MetroBackend.find(network.get("stations"), "stName", names.get((int) place[0]));
            JsonObject to = MetroBackend.find(network.get("stations"), "stName", names.get((int) place[1]));
            JsonObject detail = new JsonObject();
            detail.addProperty("trainGroupId", train.get("trainGroupId").getAsString());
            detail.addProperty("beginStationId", from.get("stNo").getAsString());
            detail.addProperty("beginStationName", from.get("stName").getAsString());
            detail.addProperty("endStationId", to.get("stNo").getAsString());
            detail.addProperty("endStationName", to.get("stName").getAsString());
            ("up".equals(train.get("direction").getAsString()) ? up : down).add(detail);
        }
        JsonObject model = new JsonObject();
        model.add("upTrainData", up);
        model.add("downTrainData", down);
        JsonObject res = new JsonObject();
        res.add("trainRunTimeModel", model);
        return MetroBackend.success(res);
    }

    private static JsonElement trainDetail(MetroBackend.Call call) throws MetroBackend.Refusal {
        String id = call.required("trainGroupId");
        JsonObject train = MetroBackend.find(trains(call), "trainGroupId", id);
        if (train == null) {
            throw new MetroBackend.Refusal("0002", "no train " + id);
        }
        JsonObject res = new JsonObject();
        res.add("trainModelList", train.getAsJsonArray("carriages").deepCopy());
        return MetroBackend.success(res);
    }

    /**
     * Where a followed train is at the moment now on its line's stations (names): {the station it last reached, the one it
     * runs to (the same while it stands there), the seconds since it reached it}. When the backend started it had just
     * reached its from station (from = to) or was half-way from it to its to station; it runs on a station every
     * minutesBetweenStations (data/home_runtime.json), standing the first secondsAtStation of them at the station, and
     * stands at the last station it runs to (up: the line's first) once there.
     */
    static long[] place(MetroBackend backend, JsonObject train, List<String> names, long now) {
        long between = backend.data("home_runtime").getAsJsonObject().get("minutesBetweenStations").getAsInt() * 60L;
        long standing = backend.data("trains").getAsJsonObject().get("secondsAtStation").getAsLong();
        int from = names.indexOf(train.get("from").getAsString());
        int step = "up".equals(train.get("direction").getAsString()) ? -1 : 1;
        long run = (now - backend.started) / 1000 + (from == names.indexOf(train.get("to").getAsString()) ? 0 : between / 2);
        long reached = from + step * (run / between);
        long end = step < 0 ? 0 : names.size() - 1;
        if (step * (reached - end) >= 0) {
            return new long[]{end, end, 0};
        }
        long since = run % between;
        return new long[]{reached, since < standing ? reached : reached + step, since};
    }

    /**
     * The train and carriage of the beacons a phone hears (location: "code,signal" pairs, ";" between them): the carriage
     * whose beacon is the strongest one known. Beacons that no carriage has are refused.
     */
    private static JsonElement position(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject found = null;
        String carriage = null;
        int strongest = Integer.MIN_VALUE;
        for (String heard : call.required("location").split(";")) {
            String[] codeAndSignal = heard.split(",");
            int signal;
            try {
                signal = Integer.parseInt(codeAndSignal[1].trim());
            } catch (RuntimeException e) {
                throw new MetroBackend.Refusal("0001", "a beacon needs its code and signal: " + heard);
            }
            for (JsonElement e : trains(call)) {
                JsonObject car = MetroBackend.find(e.getAsJsonObject().get("carriages"), "beacon", codeAndSignal[0].trim());
                if (car != null && signal > strongest) {
                    found = e.getAsJsonObject();
                    carriage = car.get("carNo").getAsString();
                    strongest = signal;
                }
            }
        }
        if (found == null) {
            throw new MetroBackend.Refusal("0002", "no train has the beacons " + call.field("location"));
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("trainGroupId", found.get("trainGroupId").getAsString());
        rsp.addProperty("trainCarriageId", carriage);
        JsonObject res = new JsonObject();
        res.add("safeMetroRsp", rsp);
        return MetroBackend.success(res);
    }
}
