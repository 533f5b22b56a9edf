// Part of the backend stand-in (see MetroBackend): the wallet balance refund of ChargeBackAct:
// the whole balance goes back to its payment channel and the account keeps 0.00; an empty
// balance is refused. And the count of the user's usable day tickets of each kind (the card
// package's ticket rows), from the day tickets InvoiceOperations keeps.
package backend;

import com.google.gson.JsonObject;

final class RunwalletOperations {

    static final String REFUND_BALANCE = "com.bangdao.metro.travel.metropay.refundBalance.post";
    static final String TICKET_INFO = "com.bangdao.metro.travel.specialTicket.getTicketInfo";

    private RunwalletOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(REFUND_BALANCE, call -> {
            String user = call.user();
            JsonObject account = backend.operation(WalletOperations.ACCOUNT_INFO).answer(call)
                    .getAsJsonObject().getAsJsonObject("metroPayAccountInfo");
            if (Double.parseDouble(account.get("accountBalance").getAsString()) <= 0) {
                throw new MetroBackend.Refusal("3607", "no balance to refund");
            }
            account.addProperty("accountBalance", "0.00");
            account.addProperty("markertingAmount", "0");
            call.backend.put("account/" + user, account);
            return MetroBackend.success(null);
        });
        backend.register(TICKET_INFO, call -> {
            call.user();
            JsonObject res = new JsonObject();
            res.addProperty("daily_ticket", String.valueOf(usable(call, "01")));
            res.addProperty("trible_daily_ticket", String.valueOf(usable(call, "03")));
            res.addProperty("familyTicketCount", "0");
            return MetroBackend.success(res);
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
