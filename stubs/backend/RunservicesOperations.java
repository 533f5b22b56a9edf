// Part of the backend stand-in (see MetroBackend): the trip reminders of the signed-in user, that
// is the collected routes (collectLine) of the asked collectType that were saved with a reminder
// (isReminder "1"); the reply carries them as a JSON text in remindList.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RunservicesOperations {

    static final String REMIND_LIST = "com.bangdao.metro.travel.collection.getRemindList.get";

    private RunservicesOperations() {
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
    }

    private static String text(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
