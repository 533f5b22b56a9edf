// Part of the backend stand-in (see MetroBackend): opening riding in another city and the codes of
// the interconnect cities. interconnect.openCard.post registers the rider with a city (kept as
// "city.registered.<mobile>.<merchantId>"); the city is opened once a pay channel is signed too: a
// channel of its pay list (CityPayChannelOperations.signed) or, for Wuxi, Changzhou, Suzhou and Dalian,
// the rider's UnionPay metro account ("union.account.<mobile>"). Cities whose pay type sync opens
// them (Tianjin, Beijing, Chongqing) keep "city.opened.<mobile>.<merchantId>". The code consult
// (interConnectSZ.qrCodeConsult, Wuxi, Changzhou, Suzhou, Dalian) then names the rider's id at the
// city's code server, and a rider who hasn't opened it is sent to open it (5102). Chongqing's code
// server knows the rider by the id of interconnect.getThirdUserId; the code SDKs' auth requests are
// signed by interconnectSZ.getAuthSign; getMerchantStateById tells whether the rider has opened a
// city (the city the rider stands in). intercon.getOpenList lists the interconnected cities
// (InterconOperations; Hangzhou and Ningbo among them) and every other city with its state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Set;

final class CityRegistrationOperations {

    static final String OPEN_CARD = "com.bangdao.metro.travel.interconnect.openCard.post";
    static final String CONSULT = "com.bangdao.metro.travel.interConnectSZ.qrCodeConsult";
    static final String THIRD_USER = "com.bangdao.metro.travel.interconnect.getThirdUserId";
    static final String AUTH_SIGN = "com.bangdao.metro.travel.interconnectSZ.getAuthSign";
    static final String MERCHANT_STATE = "com.bangdao.metro.interconnect.getMerchantStateById";
    /** The merchant codes that name a city by its metro rather than its merchant number. */
    static final String CHONGQING_METRO = "CQMETRO";
    /** Wuxi, Changzhou, Suzhou and Dalian: riding on the rider's UnionPay metro account. */
    static final Set<String> UNION_CITIES = Set.of("320200", "320400", "320500", "210200");

    private CityRegistrationOperations() {
    }

    static void register(MetroBackend b) {
        // The other cities: the interconnected ones (InterconOperations, status 1 once registered)
        // and every other connect-city merchant with whether the rider opened it (state).
        MetroBackend.Operation interconOpen = b.operation("intercon.getOpenList");
        b.register("intercon.getOpenList", c -> {
            JsonArray open = interconOpen == null ? new JsonArray() : interconOpen.answer(c).getAsJsonArray();
            JsonElement merchants = b.data("cities_merchants") == null ? null : b.data("cities_merchants").getAsJsonObject().get("merchants");
            if (merchants != null) {
                for (JsonElement city : merchants.getAsJsonArray()) {
                    JsonObject merchant = city.getAsJsonObject().deepCopy();
                    if (!merchant.has("orgID")) {
                        merchant.addProperty("state", opened(b, c.user(), merchant.get("merchantId").getAsString()));
                        open.add(merchant);
                    }
                }
            }
            return open;
        });
        b.register(OPEN_CARD, c -> {
            b.put(registeredKey(c.user(), c.required("merchantId")), new JsonPrimitive(c.field("extInfo")));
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
        b.register(MERCHANT_STATE, c -> {
            String merchantId = c.required("merchantId");
            JsonObject merchant = MetroBackend.find(b.data("cities_merchants").getAsJsonObject().get("merchants"), "merchantId", merchantId);
            if (merchant == null) {
                throw new MetroBackend.Refusal("0004", "unknown merchant " + merchantId);
            }
            JsonObject data = merchant.deepCopy();
            data.addProperty("state", opened(b, c.user(), merchantId));
            JsonObject res = new JsonObject();
            res.add("data", data);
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

    static String registeredKey(String mobile, String merchantId) {
        return "city.registered." + mobile + "." + merchantId;
    }

    static boolean registered(MetroBackend b, String mobile, String merchantId) {
        return b.get(registeredKey(mobile, merchantId)) != null;
    }

    static boolean opened(MetroBackend b, String mobile, String merchantId) {
        // An interconnected city (its org named in the merchant list) opens with the org's binding too.
        JsonObject merchant = MetroBackend.find(b.data("cities_merchants").getAsJsonObject().get("merchants"), "merchantId", merchantId);
        return b.get(openedKey(mobile, merchantId)) != null || registered(b, mobile, merchantId) && channelSigned(b, mobile, merchantId)
                || merchant != null && merchant.has("orgID") && InterconOperations.bound(b, mobile, merchant.get("orgID").getAsString());
    }

    /** Whether the rider signed one of the city's pay channels (or, riding on UnionPay, has the account). */
    private static boolean channelSigned(MetroBackend b, String mobile, String merchantId) {
        if (UNION_CITIES.contains(merchantId)) {
            return b.get("union.account." + mobile) != null;
        }
        JsonElement channels = b.data("cities_paylists").getAsJsonObject().get(merchantId);
        for (JsonElement channel : channels == null ? new JsonArray() : channels.getAsJsonArray()) {
            if (CityPayChannelOperations.signed(b, mobile, merchantId, channel.getAsJsonObject().get("ChannelPay").getAsString())) {
                return true;
            }
        }
        return false;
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
