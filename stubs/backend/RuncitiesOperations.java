// Part of the backend stand-in (see MetroBackend): opening riding in another city and the codes of
// the interconnect cities. A city is opened for a rider by interconnect.openCard.post (kept as
// "city.opened.<mobile>.<merchantId>"); the code consult (interConnectSZ.qrCodeConsult, Wuxi,
// Changzhou, Suzhou, Dalian) then names the rider's id at the city's code server, and a rider who
// hasn't opened it is sent to open it (5102). Chongqing's code server knows the rider by the id of
// interconnect.getThirdUserId; the code SDKs' auth requests are signed by interconnectSZ.getAuthSign.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class RuncitiesOperations {

    static final String OPEN_CARD = "com.bangdao.metro.travel.interconnect.openCard.post";
    static final String CONSULT = "com.bangdao.metro.travel.interConnectSZ.qrCodeConsult";
    static final String THIRD_USER = "com.bangdao.metro.travel.interconnect.getThirdUserId";
    static final String AUTH_SIGN = "com.bangdao.metro.travel.interconnectSZ.getAuthSign";
    /** The merchant codes that name a city by its metro rather than its merchant number. */
    static final String CHONGQING_METRO = "CQMETRO";

    private RuncitiesOperations() {
    }

    static void register(MetroBackend b) {
        // The other cities the rider opened: the Alipay-connected ones (InterconOperations) and
        // the cities opened here, as their connect-city merchants.
        MetroBackend.Operation interconOpen = b.operation("intercon.getOpenList");
        b.register("intercon.getOpenList", c -> {
            JsonArray open = interconOpen == null ? new JsonArray() : interconOpen.answer(c).getAsJsonArray();
            JsonElement merchants = b.data("cities_merchants") == null ? null : b.data("cities_merchants").getAsJsonObject().get("merchants");
            if (merchants != null) {
                for (JsonElement city : merchants.getAsJsonArray()) {
                    JsonObject merchant = city.getAsJsonObject().deepCopy();
                    if (opened(b, c.user(), merchant.get("merchantId").getAsString())) {
                        merchant.addProperty("state", true);
                        open.add(merchant);
                    }
                }
            }
            return open;
        });
        b.register(OPEN_CARD, c -> {
            b.put(openedKey(c.user(), c.required("merchantId")), new JsonPrimitive(c.field("extInfo") == null ? "" : c.field("extInfo")));
            return MetroBackend.success(null);
        });
        b.register(CONSULT, c -> {
            String merchantId = c.required("accountCode");
            JsonObject res = new JsonObject();
            if (!opened(b, c.user(), merchantId)) {
                res.addProperty("errCode", "5102");
                res.addProperty("errMsg", "Open the ride code of this city first");
                return res;
            }
            res.addProperty("enable", true);
            res.addProperty("thirdId", thirdId(c.user(), merchantId));
            return MetroBackend.success(res);
        });
        b.register(THIRD_USER, c -> {
            String code = c.required("merchantCode");
            String merchantId = CHONGQING_METRO.equals(code) ? "500000" : code;
            if (!opened(b, c.user(), merchantId)) {
                throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
            }
            JsonObject res = new JsonObject();
            res.addProperty("data", thirdId(c.user(), merchantId));
            return MetroBackend.success(res);
        });
        b.register(AUTH_SIGN, c -> {
            JsonObject res = new JsonObject();
            String authStr = c.request.toString();
            res.addProperty("authStr", authStr);
            res.addProperty("signature", digest(c.user() + authStr));
            res.addProperty("signType", "SHA256");
            return MetroBackend.success(res);
        });
    }

    static String openedKey(String mobile, String merchantId) {
        return "city.opened." + mobile + "." + merchantId;
    }

    static boolean opened(MetroBackend b, String mobile, String merchantId) {
        return b.get(openedKey(mobile, merchantId)) != null;
    }

    private static String thirdId(String mobile, String merchantId) {
        return digest(mobile + "/" + merchantId).substring(0, 16);
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
