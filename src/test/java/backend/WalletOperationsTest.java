/*
 * Runs wallet operations with empty bodies against a fresh backend per test. It reads state
 * through the operations and also writes backend keys directly, named after the signed-in phone
 * number.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The wallet's operations: a pledge is refunded once; Alipay's credit closes only when signed and no trip is open. */
public class WalletOperationsTest {
    private MetroBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        token = backend.login("13800138000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject call(String operation, String body) throws Exception {
        return BackendCalls.call(backend, token, operation, body);
    }

    /**
     * Sends the operation with an empty JSON body and returns only its errCode.
     */
    private String errCode(String operation) throws Exception {
        return call(operation, "{}").get("errCode").getAsString();
    }

    @Test
    public void pledgeIsRefundedOnce() throws Exception {
        // The first refund succeeds. The account then shows a pledge of 0.00 and the state FROZED,
        // and a second refund is refused with 3605.
        assertEquals("9999", errCode(WalletOperations.REFUND_DEPOSIT));
        JsonObject account = call(WalletOperations.ACCOUNT_INFO, "{}").getAsJsonObject("metroPayAccountInfo");
        assertEquals("0.00", account.get("pledgeAmount").getAsString());
        assertEquals("FROZED", account.get("accountState").getAsString());
        assertEquals("3605", errCode(WalletOperations.REFUND_DEPOSIT));
    }

    @Test
    public void creditClosesOnlyWhenSignedAndNoTripIsOpen() throws Exception {
        // Unsigning before any credit exists is refused with 3602; writing credit/13800138000 as
        // true then marks the first travel type NORMAL.
        assertEquals("3602", errCode(WalletOperations.CREDIT_UNSIGN));
        backend.put("credit/13800138000", new JsonPrimitive(true));
        assertEquals("NORMAL", call(WalletOperations.TRAVEL_TYPES, "{}").getAsJsonArray("travelTypeList")
                .get(0).getAsJsonObject().get("statusCode").getAsString());
        // With trip/13800138000 also set, CHECK_ARREARS answers 3604. Unsigning still succeeds
        // once and then returns 3602 again, so the signing is cleared.
        backend.put("trip/13800138000", new JsonPrimitive(true));
        assertEquals("3604", errCode(WalletOperations.CHECK_ARREARS));
        assertEquals("9999", errCode(WalletOperations.CREDIT_UNSIGN));
        assertEquals("3602", errCode(WalletOperations.CREDIT_UNSIGN));
    }
}
