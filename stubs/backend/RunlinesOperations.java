// Part of the backend stand-in (see MetroBackend): the trains running on the lines of
// data/travel_network.json (data/runlines-trains.json): the trains of a line by direction (up runs towards the line's first station), each
// between the station it left and the one it runs to (the same station while it stands there), and
// a train's carriages. Unknown lines and trains are refused.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RunlinesOperations {

    static final String TRAINS_BY_LINE = "com.bangdao.metro.travel.runTime.getTrainByLine.get";
    static final String TRAIN_DETAIL = "com.bangdao.metro.travel.runTime.getTrainDetail.get";

    private RunlinesOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(TRAINS_BY_LINE, RunlinesOperations::trainsByLine);
        backend.register(TRAIN_DETAIL, RunlinesOperations::trainDetail);
    }

    private static JsonArray trains(MetroBackend.Call call) {
        return call.backend.data("runlines-trains").getAsJsonObject().getAsJsonArray("trains");
    }

    /** ids: a line number, or the station numbers of a line (comma separated; the first two digits are the line). */
    private static JsonElement trainsByLine(MetroBackend.Call call) throws MetroBackend.Refusal {
        String ids = call.required("ids");
        String lineNo = ids.contains(",") || ids.length() > 2 ? ids.substring(0, 2) : ids;
        JsonObject network = call.backend.data("travel_network").getAsJsonObject();
        if (MetroBackend.find(network.get("lines"), "lineNo", lineNo) == null) {
            throw new MetroBackend.Refusal("0002", "no line " + lineNo);
        }
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        for (JsonElement e : trains(call)) {
            JsonObject train = e.getAsJsonObject();
            if (!lineNo.equals(train.get("lineNo").getAsString())) {
                continue;
            }
            JsonObject from = MetroBackend.find(network.get("stations"), "stName", train.get("from").getAsString());
            JsonObject to = MetroBackend.find(network.get("stations"), "stName", train.get("to").getAsString());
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
}
