/*
 * Starts a fresh backend for each test and signs in a rider. It then posts CLOUD_BOM_UPDATE
 * requests whose ride codes differ in one byte, and checks the result code, the returned area and
 * the stored record.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The cloud BOM fix: an entry fix writes the station into the application area; a code already inside is refused. */
public class BluetoothOperationsTest {
    private MetroBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, stopped in tearDown, so no stored state carries over
        // between tests.
        backend = MetroBackend.start(0);
        token = backend.login("13800000000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject fix(String code, String type) throws Exception {
        String body = "{\"stationCode\":\"0123\",\"qrcodeStr\":\"" + code + "\",\"updateTime\":\"20261216120000\",\"updateType\":\"" + type + "\"}";
        return BackendCalls.call(backend, token, BluetoothOperations.CLOUD_BOM_UPDATE, body);
    }

    /**
     * Builds a 256-character hex code of 128 pairs, all "00" except the given pair at index 28, so
     * two codes differ only there.
     */
    private static String code(String flag) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 128; i++) {
            sb.append(i == 28 ? flag : "00");
        }
        return sb.toString();
    }

    @Test
    public void entryFixRecordsTheStationAsEntered() throws Exception {
        JsonObject res = fix(code("80"), "1");
        assertEquals("9999", res.get("errCode").getAsString());
        String area = res.get("qrcodeData").getAsString();
        // The returned area is 80 characters and begins with 40 followed by the request's station
        // code 0123.
        assertEquals(80, area.length());
        assertEquals("400123", area.substring(0, 6));
        assertEquals("1", backend.get("cloudbom/13800000000").getAsJsonObject().get("updateType").getAsString());
    }

    @Test
    public void entryFixOfACodeInsideIsRefused() throws Exception {
        assertEquals("0099", fix(code("40"), "1").get("errCode").getAsString());
        assertEquals("9999", fix(code("40"), "2").get("errCode").getAsString());
    }
}
