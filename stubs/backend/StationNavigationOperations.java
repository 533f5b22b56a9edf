// Part of the backend stand-in (see MetroBackend): the way through a station for in-station
// navigation (data/station-navigation.json, by station number): for each direction, where the
// hall lies, the exits, transfers and toilets at the left, middle and right of the platform, and the
// escalators and stairs along it. A station without navigation has an empty list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StationNavigationOperations {

    static final String STATION_ELEMENTS = "com.bangdao.metro.travel.blueTooth.getStationElementByStationId";

    private StationNavigationOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(STATION_ELEMENTS, call -> {
            JsonElement found = call.backend.data("station-navigation").getAsJsonObject().get(call.required("stationId"));
            JsonObject res = new JsonObject();
            res.add("data", found == null ? new JsonArray() : found.deepCopy());
            return MetroBackend.success(res);
        });
    }
}
