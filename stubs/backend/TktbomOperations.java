// Part of the backend stand-in (see MetroBackend): what the map search stand-in (AMap's PoiSearch in
// stubs/com/amap) asks for: the places of data/tktbom-places.json (station entrances and the places
// around them) that match a keyword, a category (AMap type code) and a circle, nearest first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class TktbomOperations {

    static final String POI_SEARCH = "amap.poi.search";
    private static final double EARTH_METERS = 6371000;

    private TktbomOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(POI_SEARCH, TktbomOperations::poiSearch);
    }

    private static String plain(String text) {
        return text.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /** Metres between two points (haversine). */
    static int meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * EARTH_METERS * Math.asin(Math.sqrt(a)));
    }

    private static JsonObject poiSearch(MetroBackend.Call call) {
        String keyword = plain(call.field("keyword"));
        String category = call.field("category");
        boolean bounded = call.request.has("radius");
        double lat = bounded ? call.request.get("latitude").getAsDouble() : 0;
        double lon = bounded ? call.request.get("longitude").getAsDouble() : 0;
        int radius = bounded ? call.request.get("radius").getAsInt() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.backend.data("tktbom-places").getAsJsonObject().getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            int distance = bounded ? meters(lat, lon, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()) : 0;
            if (plain(place.get("title").getAsString()).contains(keyword)
                    && (category.isEmpty() || category.equals(place.get("typeCode").getAsString()))
                    && distance <= radius) {
                place.addProperty("distance", distance);
                found.add(place);
            }
        }
        found.sort(Comparator.comparingInt(p -> p.get("distance").getAsInt()));
        int size = Math.max(1, call.request.has("pageSize") ? call.request.get("pageSize").getAsInt() : 20);
        // AMap counts pages from 1; page 0 is the first page too
        int page = Math.max(1, call.request.has("pageNum") ? call.request.get("pageNum").getAsInt() : 1);
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            pois.add(found.get(i));
        }
        JsonObject res = new JsonObject();
        res.add("pois", pois);
        res.addProperty("pageCount", (found.size() + size - 1) / size);
        return MetroBackend.success(res);
    }
}
