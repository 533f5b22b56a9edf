// Part of the backend stand-in (see MetroBackend): the count of the user's usable day tickets of
// each kind (the card package's ticket rows), from the day tickets InvoiceOperations keeps. And Guangzhou's wallet
// bills (the Guangzhou SDK's trip list and its trips waiting for an exit record, under
// /runwallet/gz/, whose addresses SdkOperations' workspace hands the SDK) from
// data/guangzhou-bills.json, for the rider the SDK signed in (userid).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class TicketCountGuangzhouBillOperations {

    static final String TICKET_INFO = "com.bangdao.metro.travel.specialTicket.getTicketInfo";
    /** Where the Guangzhou SDK asks for its trip list ("trips") and its trips to complete ("sups"). */
    static final String GZ_PATH = "/runwallet/gz/";

    private TicketCountGuangzhouBillOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(TICKET_INFO, call -> {
            call.user();
            JsonObject res = new JsonObject();
            res.addProperty("daily_ticket", String.valueOf(usable(call, "01")));
            res.addProperty("trible_daily_ticket", String.valueOf(usable(call, "03")));
            res.addProperty("familyTicketCount", "0");
            return MetroBackend.success(res);
        });
        backend.route(GZ_PATH, exchange -> {
            String list = exchange.getRequestURI().getPath().substring(GZ_PATH.length());
            JsonObject params = JsonParser.parseString(JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString()).getAsJsonObject();
            JsonObject answer = new JsonObject();
            JsonElement user = params.get("userid");
            if (user == null || user.getAsString().isEmpty()) {
                answer.addProperty("code", "USER_TOKEN_INVALID");
                answer.addProperty("msg", "please sign in again");
            } else {
                boolean firstPage = !params.has("page") || params.get("page").getAsInt() <= 1;
                JsonElement rows = backend.data("guangzhou-bills").getAsJsonObject().get(list);
                answer.addProperty("code", "OK");
                answer.addProperty("msg", "");
                answer.addProperty("data", firstPage && rows != null ? rows.toString() : "[]");
            }
            SdkOperations.gzSign(answer);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** The user's day tickets of a kind that are active or waiting to be activated. */
    private static int usable(MetroBackend.Call call, String code) throws MetroBackend.Refusal {
        JsonObject request = new JsonObject();
        request.addProperty("code", code);
        JsonObject records = call.backend.operation(InvoiceOperations.DAY_TICKET_RECORDS)
                .answer(new MetroBackend.Call(call.operation, request, call.token, call.backend)).getAsJsonObject();
        return records.getAsJsonArray("acticed").size() + records.getAsJsonArray("suspending").size();
    }
}
