// Part of the backend stand-in (see MetroBackend): what the station details screen asks besides
// the station itself: the planned next trains of each of a station's lines and directions (with the
// station itself for the ride tab's nearest station, named by its map place's title), the
// crowding of its trains (from data/station-details.json, by station number), and whether the
// signed-in user keeps the station among the collections (MineOperations' collections/<mobile>).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StationDetailOperations {

    static final String PLAN_TIME = "com.bangdao.metro.travel.station.getStationPlanTime";
    static final String PLAN_INFO = "com.bangdao.metro.travel.station.getStationPlanInfo";
    static final String CONGESTION = "com.bangdao.metro.travel.station.getStaionCongestionNew.get";
    static final String COLLECTION_ID = "com.bangdao.metro.travel.collection.getCollectionIdByStName";

    private StationDetailOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(PLAN_TIME, call -> {
            JsonObject res = new JsonObject();
            res.add("planTime", byStation(call, "planTime"));
            return MetroBackend.success(res);
        });
        backend.register(PLAN_INFO, call -> {
            // The map titles a station's place "<name>(地铁站)" or by its bare name.
            JsonObject asked = new JsonObject();
            asked.addProperty("stationName", MapSearchOperations.stationName(call.required("stationCode")));
            MetroBackend.Call byName = new MetroBackend.Call(call.operation, asked, call.token, call.backend);
            JsonObject res = new JsonObject();
            res.add("planInfo", call.backend.operation(TravelOperations.STATION_SIMPLE).answer(byName).getAsJsonObject().get("result"));
            res.add("planTime", call.backend.operation(PLAN_TIME).answer(byName).getAsJsonObject().get("planTime"));
            return MetroBackend.success(res);
        });
        backend.register(CONGESTION, call -> {
            JsonObject res = new JsonObject();
            res.add("data", byStation(call, "congestion"));
            return MetroBackend.success(res);
        });
        backend.register(COLLECTION_ID, StationDetailOperations::collectionId);
    }

    /** The entries of the data file's list whose stationNo is the asked station's; refused for an unknown station. */
    private static JsonArray byStation(MetroBackend.Call call, String list) throws MetroBackend.Refusal {
        // The crowding request names its station in stationId (its value is the station name too).
        String name = call.field("stationName").isEmpty() ? call.required("stationId") : call.required("stationName");
        JsonObject station = MetroBackend.find(call.backend.data("travel_network").getAsJsonObject().get("stations"), "stName", name);
        if (station == null) {
            throw new MetroBackend.Refusal("0003", "unknown station " + name);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : call.backend.data("station-details").getAsJsonObject().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("stationNo").getAsString().equals(station.get("stNo").getAsString())) {
                found.add(e.deepCopy());
            }
        }
        return found;
    }

    /** isCollected "1" with its id when the user's collections hold the station by name, else "0". */
    private static JsonElement collectionId(MetroBackend.Call call) throws MetroBackend.Refusal {
        // Asked for signed-out riders too, so no sign-in is required.
        String name = call.required("stationName");
        JsonObject res = new JsonObject();
        res.addProperty("isCollected", "0");
        String mobile = call.signedIn();
        JsonElement saved = mobile == null ? null : call.backend.get("collections/" + mobile);
        JsonObject item = saved == null ? null
                : MetroBackend.find(saved.getAsJsonObject().get("stationCollectList"), "collectName", name);
        if (item != null) {
            res.addProperty("isCollected", "1");
            res.addProperty("stationCollectId", item.get("stationCollectId").getAsString());
        }
        return MetroBackend.success(res);
    }
}
