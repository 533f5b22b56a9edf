/*
 * Starts a backend per test and sends two kinds of ride operations through BackendCalls: a record
 * upload followed by paged listing, and the collection of a route by its name.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Ride records page newest first after a record id; a route scheme needs a name to be collected. */
public class RideRecordOperationsTest {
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
    public void uploadedRidesArePagedNewestFirst() throws Exception {
        // Uploads three records, a, b and c, in that order; listing then returns the newest upload
        // first.
        call(RideRecordOperations.UPLOAD_RECORDS, "{\"travelRecordList\":[{\"recordId\":\"a\"},{\"recordId\":\"b\"},{\"recordId\":\"c\"}]}");
        // An empty recordId asks for the first page; with pageSize 2 it yields two records,
        // starting with c.
        JsonArray first = call(RideRecordOperations.RECORD_LIST, "{\"recordId\":\"\",\"pageSize\":2}").getAsJsonArray("travelRecordList");
        assertEquals(2, first.size());
        assertEquals("c", first.get(0).getAsJsonObject().get("recordId").getAsString());
        // Passing b as recordId continues after it and leaves only a: one record, though the page
        // could hold two.
        JsonArray next = call(RideRecordOperations.RECORD_LIST, "{\"recordId\":\"b\",\"pageSize\":2}").getAsJsonArray("travelRecordList");
        assertEquals(1, next.size());
        assertEquals("a", next.get(0).getAsJsonObject().get("recordId").getAsString());
    }

    @Test
    public void routeWithoutNameIsNotCollected() throws Exception {
        // An empty collectName is refused with 0001, while a name holding spaces and a comma is
        // accepted with 9999.
        assertEquals("0001", call(RideRecordOperations.COLLECT_LINE, "{\"collectName\":\"\"}").get("errCode").getAsString());
        assertEquals("9999", call(RideRecordOperations.COLLECT_LINE, "{\"collectName\":\"A , B\"}").get("errCode").getAsString());
    }
}
