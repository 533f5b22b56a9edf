// Part of the backend stand-in (see MetroBackend): opening riding in other cities. Tianjin's pay
// channel sync (interconnectTJ.syncUserPayment): the rider's Tianjin open id (from
// interconnectTJ.getAuthorizeInfo) names a channel signed at the Tianjin platform
// (TorderixOperations), which is kept and opens the city for the rider; an empty channel only
// checks the rider.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CityopenOperations {

    static final String TJ_SYNC = "com.bangdao.metro.travel.interconnectTJ.syncUserPayment";
    static final String TIANJIN = "120000";

    private CityopenOperations() {
    }

    static void register(MetroBackend b) {
        b.register(TJ_SYNC, c -> {
            String user = c.user();
            String openId = c.required("openId");
            if (!openId.equals("tj-" + user)) {
                throw new MetroBackend.Refusal("0003", "unknown Tianjin user " + openId);
            }
            String channel = c.field("payChannel");
            if (!channel.isEmpty()) {
                JsonElement signed = b.get("tj.signed." + openId + "." + channel);
                if (signed == null || !signed.getAsBoolean()) {
                    throw new MetroBackend.Refusal("0004", "channel not signed");
                }
                b.put("tj.payment." + user, new JsonPrimitive(channel));
                b.put(RuncitiesOperations.openedKey(user, TIANJIN), new JsonPrimitive(channel));
            }
            return MetroBackend.success(new JsonObject());
        });
    }
}
