// Part of the backend stand-in (see MetroBackend): the ride records of the signed-in user (the
// phone uploads them, each kept with inOrOut from its mark: 1 an entry, 0 an exit; the ride record
// list pages through them, newest first, after a record id) and collecting a route scheme (kept
// with the user's collections, beside MineOperations'; its departure time to the second).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RideRecordOperations {

    static final String UPLOAD_RECORDS = "com.bangdao.metro.travel.metropay.travelRecordBatchUpload.post";
    static final String RECORD_LIST = "com.bangdao.metro.travel.metropay.getTravelRecordList.post";
    static final String COLLECT_LINE = "com.bangdao.metro.travel.collection.collectLine.post";
    /** The mark of an entry (RidingRecordDao.MARK_IN); any other is an exit. */
    static final String MARK_IN = "01000000";

    private RideRecordOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(UPLOAD_RECORDS, call -> {
            JsonArray rides = rides(call);
            JsonElement sent = call.request.get("travelRecordList");
            if (sent == null || !sent.isJsonArray()) {
                throw new MetroBackend.Refusal("0001", "travelRecordList must not be empty");
            }
            for (JsonElement record : sent.getAsJsonArray()) {
                JsonObject ride = record.getAsJsonObject().deepCopy();
                if (!ride.has("recordId")) {
                    ride.addProperty("recordId", "R" + System.nanoTime());
                }
                JsonElement mark = ride.get("mark");
                ride.addProperty("inOrOut", mark != null && mark.isJsonPrimitive() && MARK_IN.equals(mark.getAsString()) ? 1 : 0);
                rides.add(ride);
            }
            call.backend.put("rides/" + call.user(), rides);
            return MetroBackend.success(null);
        });
        backend.register(RECORD_LIST, call -> {
            JsonArray rides = rides(call);
            String after = call.field("recordId");
            int pageSize = call.field("pageSize").isEmpty() ? 20 : Integer.parseInt(call.field("pageSize"));
            JsonArray page = new JsonArray();
            boolean started = after.isEmpty();
            for (int i = rides.size() - 1; i >= 0 && page.size() < pageSize; i--) {
                JsonObject ride = rides.get(i).getAsJsonObject();
                if (started) {
                    page.add(ride);
                } else if (after.equals(ride.has("recordId") ? ride.get("recordId").getAsString() : "")) {
                    started = true;
                }
            }
            JsonObject res = new JsonObject();
            res.add("travelRecordList", page);
            return MetroBackend.success(res);
        });
        backend.register(COLLECT_LINE, call -> {
            String name = call.required("collectName");
            JsonElement saved = call.backend.get("collections/" + call.user());
            JsonObject all;
            if (saved != null) {
                all = saved.getAsJsonObject().deepCopy();
            } else {
                all = new JsonObject();
                all.add("stationCollectList", new JsonArray());
                all.add("lineCollectList", new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("lineCollectId", "L" + System.nanoTime());
            item.addProperty("collectName", name);
            for (String field : new String[]{"collectDesc", "isReminder", "reminderTime", "departureTime", "collectType"}) {
                item.addProperty(field, call.field(field));
            }
            // The route screen sends the departure to the minute; it is kept, and answered, to the second.
            if (item.get("departureTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                item.addProperty("departureTime", item.get("departureTime").getAsString() + ":00");
            }
            if (call.request.has("transitMap")) {
                item.add("transitMap", call.request.get("transitMap"));
            }
            all.getAsJsonArray("lineCollectList").add(item);
            call.backend.put("collections/" + call.user(), all);
            return MetroBackend.success(null);
        });
    }

    /** The user's rides, oldest first. */
    private static JsonArray rides(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement saved = call.backend.get("rides/" + call.user());
        return saved != null ? saved.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
