// Part of the backend stand-in (see MetroBackend): the map's place search and its walk and ride
// routes, which the AMap PoiSearch and RouteSearch stand-ins ask. Places are the stations of
// data/travel_network.json (type 150500, titled as the map titles them, "<name>(地铁站)") and the exits and places
// around them of data/map-places.json. A search keeps the places of the asked types ("|"
// between types; none: every type) whose title holds the keyword, or whose station's name the
// keyword holds; around a centre, those within the radius, nearest first. Walk and ride routes
// are the straight line between the two points, at walking and cycling speed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class MapSearchOperations {

    static final String PLACES = "amap.place.search";
    static final String WALK = "amap.route.walk";
    static final String RIDE = "amap.route.ride";
    static final double RIDE_SPEED = 4.0;
    /** What the map's title of a station adds to the station's name. */
    static final String STATION_TITLE = "(地铁站)";

    private MapSearchOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(PLACES, MapSearchOperations::places);
        backend.register(WALK, call -> straight(call, TransitRouteOperations.WALK_SPEED));
        backend.register(RIDE, call -> straight(call, RIDE_SPEED));
    }

    private static JsonElement places(MetroBackend.Call call) throws MetroBackend.Refusal {
        String keyword = plain(call.field("keywords"));
        List<String> types = call.field("types").isEmpty() ? null : Arrays.asList(call.field("types").split("\\|"));
        double[] centre = call.field("center").isEmpty() ? null : TransitRouteOperations.point(call.field("center"));
        if (keyword.isEmpty() && types == null && centre == null) {
            throw new MetroBackend.Refusal("0001", "keywords or types must not be empty");
        }
        double radius = call.field("radius").isEmpty() ? 3000 : Double.parseDouble(call.field("radius"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : all(call.backend)) {
            String station = poi.has("station") ? poi.get("station").getAsString() : poi.get("title").getAsString();
            boolean named = keyword.isEmpty() || plain(poi.get("title").getAsString()).contains(keyword)
                    || keyword.contains(plain(station));
            if (!named || types != null && !types.contains(poi.get("typeCode").getAsString())) {
                continue;
            }
            if (centre != null) {
                double[] at = point(poi.getAsJsonObject("latLonPoint"));
                long metres = Math.round(TransitRouteOperations.metres(centre[0], centre[1], at[0], at[1]));
                if (metres > radius) {
                    continue;
                }
                poi.addProperty("distance", metres);
            }
            found.add(poi);
        }
        if (centre != null) {
            found.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        }
        int size = call.field("pageSize").isEmpty() ? 20 : Math.max(1, Integer.parseInt(call.field("pageSize")));
        int page = call.field("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.field("page")));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            pois.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageCount", (found.size() + size - 1) / size);
        result.add("pois", pois);
        return result;
    }

    /** Every place in the map SDK's PoiItem shape: the stations, then the data file's places. */
    private static List<JsonObject> all(MetroBackend backend) {
        List<JsonObject> all = new ArrayList<>();
        JsonObject network = backend.data("travel_network").getAsJsonObject();
        for (JsonElement e : network.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject poi = new JsonObject();
            poi.addProperty("poiId", s.get("stNo").getAsString());
            poi.addProperty("title", s.get("stName").getAsString() + STATION_TITLE);
            poi.addProperty("station", s.get("stName").getAsString());
            poi.addProperty("typeCode", "150500");
            poi.addProperty("typeDes", "Subway station");
            poi.addProperty("snippet", "Lines " + s.get("lines").getAsString());
            poi.add("latLonPoint", latLon(s.get("location").getAsString()));
            all.add(poi);
        }
        for (JsonElement e : backend.data("map-places").getAsJsonObject().getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject poi = new JsonObject();
            poi.addProperty("poiId", p.get("id").getAsString());
            poi.addProperty("title", p.get("title").getAsString());
            poi.addProperty("typeCode", p.get("typeCode").getAsString());
            poi.addProperty("typeDes", p.has("typeDes") ? p.get("typeDes").getAsString() : "Subway exit");
            poi.addProperty("snippet", p.has("snippet") ? p.get("snippet").getAsString() : p.get("station").getAsString());
            if (p.has("station")) {
                poi.addProperty("station", p.get("station").getAsString());
            }
            poi.add("latLonPoint", latLon(p.get("location").getAsString()));
            all.add(poi);
        }
        return all;
    }

    /** The straight line between from and to ("longitude,latitude"), at speed metres a second. */
    private static JsonElement straight(MetroBackend.Call call, double speed) throws MetroBackend.Refusal {
        double[] from = TransitRouteOperations.point(call.required("from"));
        double[] to = TransitRouteOperations.point(call.required("to"));
        double metres = TransitRouteOperations.metres(from[0], from[1], to[0], to[1]);
        JsonObject path = new JsonObject();
        path.addProperty("distance", Math.round(metres));
        path.addProperty("duration", Math.round(metres / speed));
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject result = new JsonObject();
        result.add("paths", paths);
        return result;
    }

    /** The station's name of a name, of the map's title of a station, or of that title stripped of 地铁 and 站 ("<name>()", as the home tab sends it). */
    static String stationName(String nameOrTitle) {
        for (String suffix : new String[]{STATION_TITLE, "()"}) {
            if (nameOrTitle.endsWith(suffix)) {
                return nameOrTitle.substring(0, nameOrTitle.length() - suffix.length());
            }
        }
        return nameOrTitle;
    }

    /** Lower case, letters and digits only. */
    private static String plain(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    private static JsonObject latLon(String location) {
        String[] parts = location.split(",");
        JsonObject point = new JsonObject();
        point.addProperty("longitude", Double.parseDouble(parts[0]));
        point.addProperty("latitude", Double.parseDouble(parts[1]));
        return point;
    }

    private static double[] point(JsonObject latLon) {
        return new double[]{latLon.get("longitude").getAsDouble(), latLon.get("latitude").getAsDouble()};
    }
}
