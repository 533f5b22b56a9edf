// Part of the backend stand-in (see MetroBackend): the ride codes of Hefei, Xiamen and Tianjin and
// Beijing's pay channel. Hefei issues a fresh code per call; Xiamen keeps one app token per rider;
// both refuse a rider who hasn't opened the city (CityRegistrationOperations). Tianjin's code server
// (torderix.tj.qrCode) refuses a rider who hasn't opened the ride code; Beijing keeps the channel a
// rider's fares are charged to, which opens Beijing for the rider.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

final class BeijingHefeiXiamenTianjinOperations {
    static final String BJ_SYNC = "com.bangdao.metro.travel.interconnectBJ.syncUserPayment";
    static final String HF_QRCODE = "com.bangdao.metro.travel.interConnectHF.qrCode";
    static final String XM_TOKEN = "com.bangdao.metro.travel.interConnectXm.getAppToken";
    static final String TJ_QRCODE = "torderix.tj.qrCode";
    private static final SecureRandom RANDOM = new SecureRandom();

    private BeijingHefeiXiamenTianjinOperations() {
    }

    static void register(MetroBackend b) {
        b.register(BJ_SYNC, c -> {
            b.put("bj.payment." + c.user(), new JsonPrimitive(c.required("metroPayType")));
            b.put(CityRegistrationOperations.openedKey(c.user(), "110000"), new JsonPrimitive(c.field("metroPayType")));
            return MetroBackend.success(new JsonObject());
        });
        b.register(HF_QRCODE, c -> {
            notOpenedRefused(b, c.user(), "340100");
            JsonObject res = new JsonObject();
            res.addProperty("qrInfo", "HF" + Integer.toHexString(c.user().hashCode()) + System.currentTimeMillis() + RANDOM.nextInt(1000));
            return MetroBackend.success(res);
        });
        b.register(XM_TOKEN, c -> {
            notOpenedRefused(b, c.user(), GuangzhouXiamenOperations.XIAMEN);
            String key = "xm.token." + c.user();
            if (b.get(key) == null) {
                b.put(key, new JsonPrimitive(UUID.randomUUID().toString()));
            }
            JsonObject res = new JsonObject();
            res.add("data", b.get(key));
            return MetroBackend.success(res);
        });
        b.register(TJ_QRCODE, c -> {
            String user = c.required("userId");
            if (b.get("tj.opened." + user) == null) {
                throw new MetroBackend.Refusal("0401", "Tianjin ride code not opened");
            }
            JsonObject data = new JsonObject();
            data.addProperty("qrCode", "TJ" + Integer.toHexString(user.hashCode()) + System.currentTimeMillis());
            data.addProperty("expiresIn", 60);
            JsonObject r = new JsonObject();
            r.addProperty("code", "0000");
            r.addProperty("message", "success");
            r.add("data", data);
            return r;
        });
    }

    /** A rider who hasn't opened the city is sent to open it (5102), as the other cities' code servers do. */
    static void notOpenedRefused(MetroBackend b, String user, String merchantId) throws MetroBackend.Refusal {
        if (!CityRegistrationOperations.opened(b, user, merchantId)) {
            throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
        }
    }
}
