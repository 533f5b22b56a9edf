// Part of the backend stand-in (see MetroBackend): the trip reminders of the signed-in user, that
// is the collected routes (collectLine) of the asked collectType that were saved with a reminder
// (isReminder "1"); the reply carries them as a JSON text in remindList. The discounts
// (data/discounts.json): those of a category, or of every category when the category
// is empty or a station's name (station details, the shopping tab's station pick), within a
// distance of a place (kilometres under 10, as station details ask "3"; else metres), and taking
// one (once per user and item; by its item id, station details sending no shopId, and a shopId
// sent must be the item's).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ReminderDiscountOperations {

    static final String REMIND_LIST = "com.bangdao.metro.travel.collection.getRemindList.get";

    static final String DISCOUNTS = "com.bangdao.metro.travel.discount.get.discount";
    static final String DISCOUNT_TAKE = "com.bangdao.metro.travel.discount.apply.item.get";

    private ReminderDiscountOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(REMIND_LIST, call -> {
            String type = call.field("collectType");
            JsonArray out = new JsonArray();
            JsonElement saved = call.backend.get("collections/" + call.user());
            if (saved != null) {
                for (JsonElement e : saved.getAsJsonObject().getAsJsonArray("lineCollectList")) {
                    JsonObject line = e.getAsJsonObject();
                    if ("1".equals(text(line, "isReminder")) && (type.isEmpty() || type.equals(text(line, "collectType")))) {
                        out.add(line);
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("remindList", out.toString());
            return MetroBackend.success(res);
        });
        backend.register(DISCOUNTS, ReminderDiscountOperations::discounts);
        backend.register(DISCOUNT_TAKE, ReminderDiscountOperations::takeDiscount);
    }

    private static JsonElement discounts(MetroBackend.Call call) throws MetroBackend.Refusal {
        double lon;
        double lat;
        double within;
        try {
            lon = Double.parseDouble(call.required("longitude"));
            lat = Double.parseDouble(call.required("latitude"));
            within = call.field("distance").isEmpty() ? 1000 : Double.parseDouble(call.field("distance"));
            within = within < 10 ? within * 1000 : within;
        } catch (NumberFormatException e) {
            throw new MetroBackend.Refusal("0002", "longitude, latitude and distance must be numbers");
        }
        String category = call.field("shopCategory");
        if (MetroBackend.find(call.backend.data("travel_network").getAsJsonObject().get("stations"), "stName", category) != null) {
            category = "";
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : call.backend.data("discounts").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            double metres = metres(lat, lon, item.get("latitude").getAsDouble(), item.get("longitude").getAsDouble());
            if (metres <= within && (category.isEmpty() || category.equals(text(item, "shopCategory")))) {
                JsonObject discount = item.deepCopy();
                discount.remove("latitude");
                discount.remove("longitude");
                discount.remove("shopCategory");
                discount.addProperty("distance", Math.round(metres) + "m");
                out.add(discount);
            }
        }
        JsonObject res = new JsonObject();
        res.add("discountList", out);
        return MetroBackend.success(res);
    }

    /** Takes a discount for the signed-in user; each one once. An item id names one discount: a shopId, when sent, must match. */
    private static JsonElement takeDiscount(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String itemId = call.required("itemId");
        JsonObject item = MetroBackend.find(call.backend.data("discounts"), "itemId", itemId);
        String shopId = call.field("shopId");
        if (item == null || !shopId.isEmpty() && !text(item, "shopId").equals(shopId)) {
            throw new MetroBackend.Refusal("2101", "no such discount");
        }
        String key = "runservices/discounts/" + mobile + "/" + itemId;
        if (call.backend.get(key) != null) {
            throw new MetroBackend.Refusal("2102", "you already have this discount");
        }
        call.backend.put(key, item);
        return MetroBackend.success(null);
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String text(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
