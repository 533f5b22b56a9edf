// Part of the backend stand-in (see MetroBackend): opening riding in other cities. Tianjin's pay
// channel sync (interconnectTJ.syncUserPayment): the rider's Tianjin open id (from
// interconnectTJ.getAuthorizeInfo) names a channel signed at the Tianjin platform
// (TorderixOperations), which is kept and opens the city for the rider; an empty channel only
// checks the rider. The pay channel signing of the other cities (interconnect.signPayChannel) hands
// the app the parameters for the pay app's signing page (as signInfo the whole signing link for a
// merchant whose screens open it as it is: signInfoIsLink in data/cities_merchants.json, Qingdao's);
// the pay app never reports back here, so a
// channel stays unsigned (getPaySignState: state false) unless a test keeps it signed
// ("city.signed.<mobile>.<merchantId>.<payChannel>"). Chongqing's sync keeps the rider's pay type
// signed after the rider registered, which opens Chongqing.
// Wuxi, Changzhou, Suzhou and Dalian ride on the rider's UnionPay metro account (made on UnionPay's
// pages, which never report back here: none unless a test keeps "union.account.<mobile>"; the
// address of that page, interconnect.getUnionMetropayAccessUrl, is one of this backend's /union/);
// interconnectSZ.getBindStatus answers -1 without one, -2 before the city is opened, -3 opened but
// the city not yet informed (interConnectSZ.inform), -4 done. The merchant list of the pay
// settings (interconnect.getMerchantList.get) is the connected cities' list (CitiesOperations).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CityPayChannelOperations {

    static final String TJ_SYNC = "com.bangdao.metro.travel.interconnectTJ.syncUserPayment";
    static final String TIANJIN = "120000";
    static final String SIGN = "com.bangdao.metro.travel.interconnect.signPayChannel";
    static final String SIGN_STATE = "com.bangdao.metro.travel.interConnect.getPaySignState";
    static final String CQ_SYNC = "com.bangdao.metro.travel.interconnectCQ.syncUserPayment";
    static final String BIND_STATUS = "com.bangdao.metro.travel.interconnectSZ.getBindStatus";
    static final String INFORM = "com.bangdao.metro.travel.interConnectSZ.inform";
    static final String MERCHANT_LIST = "com.bangdao.metro.travel.interconnect.getMerchantList.get";
    static final String UNION_ACCOUNT_URL = "com.bangdao.metro.travel.interconnect.getUnionMetropayAccessUrl";

    private CityPayChannelOperations() {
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
                b.put(CityRegistrationOperations.openedKey(user, TIANJIN), new JsonPrimitive(channel));
            }
            return MetroBackend.success(new JsonObject());
        });
        b.register(SIGN, c -> {
            String user = c.user();
            String merchantId = c.required("merchantId");
            String params = "merchantId=" + merchantId + "&payChannel=" + c.required("payChannel")
                    + "&user=" + Integer.toHexString(user.hashCode()) + "&returnUrl=" + c.field("returnUrl");
            String link = "alipays://platformapi/startapp?appId=60000157&sign_params="
                    + java.net.URLEncoder.encode(params, java.nio.charset.StandardCharsets.UTF_8);
            JsonObject merchant = MetroBackend.find(b.data("cities_merchants").getAsJsonObject().get("merchants"), "merchantId", merchantId);
            JsonObject res = new JsonObject();
            res.addProperty("signInfo", merchant != null && merchant.has("signInfoIsLink") && merchant.get("signInfoIsLink").getAsBoolean() ? link : params);
            res.addProperty("signParams", link);
            return MetroBackend.success(res);
        });
        b.register(SIGN_STATE, c -> {
            JsonObject res = new JsonObject();
            res.addProperty("state", signed(b, c.user(), c.required("merchantId"), c.required("payChannel")));
            return MetroBackend.success(res);
        });
        b.register(CQ_SYNC, c -> {
            b.put("cq.payment." + c.user(), new JsonPrimitive(c.required("metroPayType")));
            if (CityRegistrationOperations.registered(b, c.user(), "500000")) {
                b.put(CityRegistrationOperations.openedKey(c.user(), "500000"), new JsonPrimitive(c.field("metroPayType")));
            }
            return MetroBackend.success(new JsonObject());
        });
        MetroBackend.Operation connectCities = b.operation(CitiesOperations.CONNECT_CITY);
        b.register(MERCHANT_LIST, connectCities);
        b.register(BIND_STATUS, c -> {
            JsonObject res = new JsonObject();
            res.addProperty("status", bindStatus(b, c.user(), c.required("accountCode")));
            return MetroBackend.success(res);
        });
        b.register(UNION_ACCOUNT_URL, c -> {
            c.user();
            JsonObject res = new JsonObject();
            res.addProperty("url", b.baseUrl() + "/union/metroAccount");
            return MetroBackend.success(res);
        });
        b.register(INFORM, c -> {
            String user = c.user();
            String merchantId = c.required("accountCode");
            if (!CityRegistrationOperations.opened(b, user, merchantId)) {
                throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
            }
            b.put("city.informed." + user + "." + merchantId, new JsonPrimitive(true));
            return MetroBackend.success(new JsonObject());
        });
    }

    private static String bindStatus(MetroBackend b, String user, String merchantId) {
        if (b.get("union.account." + user) == null) {
            return "-1";
        }
        if (!CityRegistrationOperations.opened(b, user, merchantId)) {
            return "-2";
        }
        return b.get("city.informed." + user + "." + merchantId) == null ? "-3" : "-4";
    }

    static boolean signed(MetroBackend b, String mobile, String merchantId, String payChannel) {
        return b.get("city.signed." + mobile + "." + merchantId + "." + payChannel) != null;
    }
}
