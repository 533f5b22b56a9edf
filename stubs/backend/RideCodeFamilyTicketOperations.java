// Part of the backend stand-in (see MetroBackend): the Shanghai ride code of the ticket tab. A
// signed-in user whose pay channel is opened (isOpenMetropay "1") gets the server half of the
// 128-byte code: the account's token, certificate code and MACs, the process key, the refresh
// interval and the factor (server time in the code's UTC+8 seconds, then 0000 and the validity in
// minutes); a user who has not opened riding is refused. The codes issued to a user are counted
// (qrcode/<mobile>); a test may set the interval (qrcode.interval) and
// date the codes back (qrcode.issuedAgo, seconds). Family tickets: the user's tickets 1 to 3 (TicketOperations keeps the opened
// ones under family/<mobile>/<index>) and the deduction notice signed before one is opened; an
// opened one's nickname (familyNick/<mobile>/<index>) and its closing (state CLOSED).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class RideCodeFamilyTicketOperations {

    static final String QR_CODE = "com.bangdao.metro.travel.user.getQrCodeOrRefresh.get";
    static final String FAMILY_INFO = "com.bangdao.metro.travel.familyTicket.getTicketInfo";
    static final String FAMILY_SIGN = "com.bangdao.metro.travel.familyTicket.sign";
    static final String FAMILY_NICKNAME = "com.bangdao.metro.travel.familyTicket.changeNickname";
    static final String FAMILY_CLOSE = "com.bangdao.metro.travel.familyTicket.close";
    static final int FAMILY_LIMIT = 3;
    /** Seconds between two refreshes of the code on the phone. */
    static final String REFRESH_INTERVAL = "20";
    /** Minutes a code stays valid (a day: the app warns when less than an hour is left). */
    static final String VALID_MINUTES = "05A0";

    private RideCodeFamilyTicketOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(QR_CODE, RideCodeFamilyTicketOperations::qrCode);
        backend.register(FAMILY_INFO, RideCodeFamilyTicketOperations::familyInfo);
        backend.register(FAMILY_SIGN, RideCodeFamilyTicketOperations::familySign);
        backend.register(FAMILY_NICKNAME, call -> {
            String nickname = call.required("nickname");
            call.backend.put("familyNick/" + call.user() + "/" + openFamily(call), new JsonPrimitive(nickname));
            return MetroBackend.success(null);
        });
        backend.register(FAMILY_CLOSE, call -> {
            int index = openFamily(call);
            call.backend.put("family/" + call.user() + "/" + index, new JsonPrimitive("CLOSED"));
            JsonObject data = new JsonObject();
            data.addProperty("qrCodeIndex", index);
            data.addProperty("qrCodeState", "CLOSED");
            JsonObject res = new JsonObject();
            res.add("data", data);
            return MetroBackend.success(res);
        });
    }

    /** The user's opened family tickets, at most FAMILY_LIMIT. */
    private static JsonObject familyInfo(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonArray tickets = new JsonArray();
        for (int index = 1; index <= FAMILY_LIMIT; index++) {
            JsonElement state = call.backend.get("family/" + mobile + "/" + index);
            if (state != null) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("qrCodeIndex", index);
                ticket.addProperty("qrCodeState", state.getAsString());
                JsonElement nickname = call.backend.get("familyNick/" + mobile + "/" + index);
                ticket.addProperty("nickname", nickname == null ? "" : nickname.getAsString());
                ticket.addProperty("activeTime", System.currentTimeMillis());
                tickets.add(ticket);
            }
        }
        JsonObject res = new JsonObject();
        res.add("familyTicketList", tickets);
        res.addProperty("familyTicketCount", String.valueOf(tickets.size()));
        res.addProperty("limit", String.valueOf(FAMILY_LIMIT));
        return MetroBackend.success(res);
    }

    /** The request's family ticket (index), which must be opened. */
    private static int openFamily(MetroBackend.Call call) throws MetroBackend.Refusal {
        int index = call.request.has("index") ? call.request.get("index").getAsInt() : 0;
        JsonElement state = call.backend.get("family/" + call.user() + "/" + index);
        if (state == null || !"OPEN".equals(state.getAsString())) {
            throw new MetroBackend.Refusal("3531", "This companion ticket is not opened.");
        }
        return index;
    }

    /** The deduction notice of family ticket signType (1 to FAMILY_LIMIT), to be agreed before it opens. */
    private static JsonObject familySign(MetroBackend.Call call) throws MetroBackend.Refusal {
        call.user();
        int index = call.request.has("signType") ? call.request.get("signType").getAsInt() : 0;
        if (index < 1 || index > FAMILY_LIMIT) {
            throw new MetroBackend.Refusal("3530", "At most " + FAMILY_LIMIT + " companion tickets can be opened.");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Companion ticket " + index);
        notice.addProperty("desc", "Rides on this ticket are paid from your metro pay account.");
        notice.addProperty("notify", "Each ride is deducted after the exit.");
        notice.addProperty("merchant", "Metro");
        notice.addProperty("qrCodeState", "INACTIVE");
        notice.addProperty("isLastHome", index == FAMILY_LIMIT);
        JsonObject res = new JsonObject();
        res.add("data", notice);
        return MetroBackend.success(res);
    }

    private static JsonObject qrCode(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonObject user = CoreOperations.user(call.backend, mobile);
        if (user == null || !"1".equals(user.get("isOpenMetropay").getAsString())) {
            throw new MetroBackend.Refusal("3504", "Riding is not opened for this account.");
        }
        JsonObject res = code(mobile, mobile, setting(call, "qrcode.interval", REFRESH_INTERVAL),
                Integer.parseInt(setting(call, "qrcode.issuedAgo", "0")));
        JsonElement issued = call.backend.get("qrcode/" + mobile);
        call.backend.put("qrcode/" + mobile, new JsonPrimitive(issued == null ? 1 : issued.getAsInt() + 1));
        return MetroBackend.success(res);
    }

    /** The ride code's data for a card of the rider's (the rider's own, or a family ticket), dated issuedAgo seconds back. */
    static JsonObject code(String mobile, String card, String interval, int issuedAgo) {
        String account = CoreOperations.md5("account/" + card).toUpperCase();
        JsonObject res = new JsonObject();
        res.addProperty("mobile", mobile);
        res.addProperty("accountToken", account.substring(0, 20));
        res.addProperty("accountCertCode", account.substring(20, 28));
        res.addProperty("channelMac", account.substring(24, 32));
        res.addProperty("dataMac", CoreOperations.md5("data/" + card).substring(0, 8).toUpperCase());
        res.addProperty("processKey", CoreOperations.md5("key/" + card).toUpperCase());
        res.addProperty("cardType", "01");
        res.addProperty("refreshInterval", interval);
        int serverTime = (int) ((System.currentTimeMillis() + 28800000L) / 1000L) - issuedAgo;
        res.addProperty("factor", String.format("%08X", serverTime) + "0000" + VALID_MINUTES);
        return res;
    }

    /** A setting a test put (the server's interval or how long ago a code is dated), else the default. */
    private static String setting(MetroBackend.Call call, String key, String otherwise) {
        JsonElement set = call.backend.get(key);
        return set == null ? otherwise : set.getAsString();
    }
}
