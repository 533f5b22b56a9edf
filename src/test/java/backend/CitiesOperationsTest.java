/*
 * Each test starts its own backend with a signed-in rider. It checks that an order set through
 * CQ_SET_ORDER is read back through CQ_PAY_CHANNELS, and that PAY_LIST answers by merchant id.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The cities' operations: Chongqing's charge-back order is kept per user; a city's pay list needs a known merchant. */
public class CitiesOperationsTest {
    private MetroBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        token = backend.login("13800000000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject call(String operation, String body) throws Exception {
        return BackendCalls.call(backend, token, operation, body);
    }

    @Test
    public void chargeBackOrderSetIsReadBack() throws Exception {
        // The order is a comma list with a trailing comma; it puts channel 01 first and 02 second,
        // while the returned list holds three channels in all.
        assertEquals("9999", call(CitiesOperations.CQ_SET_ORDER, "{\"contact\":\"01,02,\"}").get("errCode").getAsString());
        JsonObject list = call(CitiesOperations.CQ_PAY_CHANNELS, "{}");
        assertEquals("01", list.getAsJsonArray("payList").get(0).getAsJsonObject().get("payChannel").getAsString());
        assertEquals("02", list.getAsJsonArray("payList").get(1).getAsJsonObject().get("payChannel").getAsString());
        assertEquals(3, list.getAsJsonArray("payList").size());
    }

    @Test
    public void payListOfAnUnknownMerchantIsRefused() throws Exception {
        // Merchant 999999 is refused with 0004, while 330300 is answered with 9999.
        assertEquals("0004", call(CitiesOperations.PAY_LIST, "{\"merchantId\":\"999999\"}").get("errCode").getAsString());
        assertEquals("9999", call(CitiesOperations.PAY_LIST, "{\"merchantId\":\"330300\"}").get("errCode").getAsString());
    }
}
