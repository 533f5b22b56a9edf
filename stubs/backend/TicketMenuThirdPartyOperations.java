// Part of the backend stand-in (see MetroBackend): the switches of the ticket tab and opening
// riding with a third party. The travel config menu tells whether the user's family tickets are
// active (one of family/<mobile>/<index> is OPEN) and whether the rider rides with a skin; a
// family ticket's code (familyTicket.qrCode) is issued only for an opened ticket, counted under
// familycode/<mobile>/<index>; the credit status of
// the interconnect cities is the Alipay credit sign, which stays unsigned unless a test puts
// "credit/<mobile>" (payment and signing answer unpaid/refused). Hangzhou's and Nanjing's cards
// are authorised in Alipay: authParam.get gives the data Alipay signs in with; basicParam.post
// trades Alipay's auth code for the city's token (kept as "cityauth/<mobile>/<city>") and, without
// a code, answers the kept one or refuses.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class TicketMenuThirdPartyOperations {

    static final String CONFIG_MENU = "com.bangdao.metro.travel.system.getTravelConfigMenu";
    static final String FAMILY_CODE = "com.bangdao.metro.travel.familyTicket.qrCode";
    static final String CREDIT_STATUS = "com.bangdao.metro.travel.interconnect.creditStatus";

    static final String[] AUTH_CITIES = {"interconnectHz", "interconnectNJ"};

    private TicketMenuThirdPartyOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(CONFIG_MENU, TicketMenuThirdPartyOperations::configMenu);
        backend.register(FAMILY_CODE, TicketMenuThirdPartyOperations::familyCode);
        backend.register(CREDIT_STATUS, call -> {
            JsonElement signed = call.backend.get("credit/" + call.user());
            JsonObject res = new JsonObject();
            res.addProperty("isOpen", signed != null && signed.getAsBoolean());
            return MetroBackend.success(res);
        });
        for (String city : AUTH_CITIES) {
            backend.register("com.bangdao.metro.travel." + city + ".authParam.get", call -> {
                JsonObject res = new JsonObject();
                res.addProperty("authParam", "app_id=metro&scope=" + city + "&user=" + call.user());
                return MetroBackend.success(res);
            });
            backend.register("com.bangdao.metro.travel." + city + ".basicParam.post", call -> basicParam(call, city));
        }
    }

    private static JsonElement basicParam(MetroBackend.Call call, String city) throws MetroBackend.Refusal {
        String key = "cityauth/" + call.user() + "/" + city;
        String code = call.field("authCode");
        if (!code.isEmpty()) {
            JsonObject auth = new JsonObject();
            auth.addProperty("access_token", CoreOperations.md5(key + "/" + code));
            auth.addProperty("alipayUserId", CoreOperations.md5(key).substring(0, 16));
            call.backend.put(key, auth);
        }
        JsonElement kept = call.backend.get(key);
        if (kept == null) {
            throw new MetroBackend.Refusal("3710", "Not authorised in Alipay yet.");
        }
        return MetroBackend.success(kept.getAsJsonObject());
    }

    private static JsonElement configMenu(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        boolean active = false;
        for (int index = 1; index <= RideCodeFamilyTicketOperations.FAMILY_LIMIT; index++) {
            JsonElement state = call.backend.get("family/" + mobile + "/" + index);
            active |= state != null && "OPEN".equals(state.getAsString());
        }
        JsonObject res = new JsonObject();
        res.addProperty("state", active);
        res.addProperty("familyTicketStatus", active ? "OPEN" : "INACTIVE");
        res.addProperty("isHide", false);
        res.addProperty("lvBoState", false);
        res.addProperty("WechatSkinUserSwitch", TicketOperations.skinInUse(call) != null);
        return MetroBackend.success(res);
    }

    /** The server half of a family ticket's 128-byte code, as the ride code's (RideCodeFamilyTicketOperations). */
    private static JsonElement familyCode(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        int index = call.request.has("index") ? call.request.get("index").getAsInt() : 0;
        JsonElement state = call.backend.get("family/" + mobile + "/" + index);
        if (state == null || !"OPEN".equals(state.getAsString())) {
            throw new MetroBackend.Refusal("3531", "This companion ticket is not opened.");
        }
        String card = mobile + index;
        JsonObject data = RideCodeFamilyTicketOperations.code(mobile, card, RideCodeFamilyTicketOperations.REFRESH_INTERVAL, 0);
        String key = "familycode/" + mobile + "/" + index;
        JsonElement issued = call.backend.get(key);
        call.backend.put(key, new JsonPrimitive(issued == null ? 1 : issued.getAsInt() + 1));
        JsonObject res = new JsonObject();
        res.add("data", data);
        return MetroBackend.success(res);
    }
}
