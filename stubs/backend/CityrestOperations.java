// Part of the backend stand-in (see MetroBackend): opening Guangzhou.
// Guangzhou's pay type sync (interconnectGZ.syncUserPayment) keeps the pay type the rider signed
// ("gz.payment.<mobile>") once the city is opened; Guangzhou's SDK server (SdkOperations) lists the
// channels, signed when a test keeps "city.signed.<mobile>.440100.<channel>".
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CityrestOperations {

    static final String GZ_SYNC = "com.bangdao.metro.travel.interconnectGZ.syncUserPayment";
    static final String GUANGZHOU = "440100";

    private CityrestOperations() {
    }

    static void register(MetroBackend b) {
        b.register(GZ_SYNC, c -> {
            String user = c.user();
            if (!RuncitiesOperations.opened(b, user, GUANGZHOU)) {
                throw new MetroBackend.Refusal("5102", "Open the ride code of this city first");
            }
            b.put("gz.payment." + user, new JsonPrimitive(c.required("metroPayType")));
            return MetroBackend.success(new JsonObject());
        });
    }
}
