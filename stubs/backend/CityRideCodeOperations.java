// Part of the backend stand-in (see MetroBackend): the operations the cities' ride codes still
// lacked. Chongqing's code SDK has its auth request signed by interconnectCQ.getAuthSign, which
// signs as the other cities' SDK signing (interconnectSZ.getAuthSign) does. The interconnected
// cities' code servers (the interconnection SDK's intercon.getQrCode) issue a code to a rider who
// registered with the city and signed a pay channel (intercon.isBind), else refuse.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class CityRideCodeOperations {

    static final String CQ_AUTH_SIGN = "com.bangdao.metro.travel.interconnectCQ.getAuthSign";
    static final String INTERCON_QRCODE = "intercon.getQrCode";
    private static final SecureRandom RANDOM = new SecureRandom();

    private CityRideCodeOperations() {
    }

    static void register(MetroBackend b) {
        MetroBackend.Operation sign = b.operation(CityRegistrationOperations.AUTH_SIGN);
        b.register(CQ_AUTH_SIGN, c -> {
            c.required("authRequest");
            return sign.answer(c);
        });
        MetroBackend.Operation bound = b.operation("intercon.isBind");
        b.register(INTERCON_QRCODE, c -> {
            if (!bound.answer(c).getAsBoolean()) {
                throw new MetroBackend.Refusal("0006", "Open the ride code of this city first");
            }
            JsonObject config = new JsonObject();
            config.addProperty("QR_AR_SEC", 30);
            config.addProperty("QR_MR_SEC", 5);
            JsonObject res = new JsonObject();
            res.addProperty("qrCode", c.required("orgId") + Integer.toHexString(c.user().hashCode())
                    + System.currentTimeMillis() + RANDOM.nextInt(1000));
            res.add("cardConfig", config);
            return MetroBackend.success(res);
        });
    }
}
