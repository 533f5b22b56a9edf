// Part of the backend stand-in (see MetroBackend): opening Guangzhou and Xiamen's JD channel.
// Guangzhou's pay type sync (interconnectGZ.syncUserPayment) keeps the pay type the rider signed
// ("gz.payment.<mobile>") once the city is opened; Guangzhou's SDK server (SdkOperations) lists the
// channels, signed when a test keeps "city.signed.<mobile>.440100.<channel>". Xiamen's JD signing
// (interConnectXm.getJdSignApply) hands the app the parameters of JD's account-opening page for a
// rider registered with Xiamen; JD never reports back here, so the channel stays unsigned.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class GuangzhouXiamenOperations {

    static final String GZ_SYNC = "com.bangdao.metro.travel.interconnectGZ.syncUserPayment";
    static final String GUANGZHOU = "440100";
    static final String XM_JD_SIGN = "com.bangdao.metro.travel.interConnectXm.getJdSignApply";
    static final String XIAMEN = "350200";

    private GuangzhouXiamenOperations() {
    }

    static void register(MetroBackend b) {
        b.register(GZ_SYNC, c -> {
            String user = c.user();
            if (!CityRegistrationOperations.opened(b, user, GUANGZHOU)) {
                throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
            }
            b.put("gz.payment." + user, new JsonPrimitive(c.required("metroPayType")));
            return MetroBackend.success(new JsonObject());
        });
        b.register(XM_JD_SIGN, c -> {
            String user = c.user();
            if (!CityRegistrationOperations.registered(b, user, XIAMEN)) {
                throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
            }
            JsonObject res = new JsonObject();
            res.addProperty("merchant", "xm-metro");
            res.addProperty("appId", "jdpay-xm-metro");
            res.addProperty("bizType", "OPEN_ACCOUNT");
            res.addProperty("data", "merchantId=" + XIAMEN + "&user=" + Integer.toHexString(user.hashCode()));
            return MetroBackend.success(res);
        });
    }
}
