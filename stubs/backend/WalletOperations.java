// Part of the backend stand-in (see MetroBackend): the operations of the wallet: the metro pay
// account (balance, gifts, state, pledge; from data/wallet-accounts.json by mobile, "default"
// for others, then as writes left it), the pledge refund, the recharge amounts and payment ways,
// UnionPay's page addresses (plain pages served here under /union/), and Alipay's credit: the channel list shows
// it signed when "credit/<mobile>" is true (see TicketOperations), closing it needs a signed
// credit, and the arrears check refuses a debt or an unfinished trip ("trip/<mobile>" true).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WalletOperations {

    static final String ACCOUNT_INFO = "com.bangdao.metro.travel.metropay.getAccountInfo.post";
    static final String REFUND_DEPOSIT = "com.bangdao.metro.travel.metropay.refundDeposit.post";
    static final String AMOUNTS = "com.bangdao.metro.travel.payConfig.amountsList.get";
    static final String PAYMENTS = "com.bangdao.metro.travel.payConfig.paymentList.get";
    static final String UNION_URL = "com.bangdao.metro.travel.metropay.getUnionMetropayAccessUrl.get";
    static final String UNION_URL_NEW = "com.bangdao.metro.travel.metropay.getUnionAccessUrl.get";
    static final String TRAVEL_TYPES = "com.bangdao.metro.travel.payconfig.getTravelTypeList.get";
    static final String CREDIT_UNSIGN = "com.bangdao.metro.travel.metropay.alipayCreditUnsign.post";
    static final String CHECK_ARREARS = "com.bangdao.metro.travel.payconfig.checkArrears.get";

    private WalletOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(ACCOUNT_INFO, call -> {
            JsonObject res = new JsonObject();
            res.add("metroPayAccountInfo", account(call));
            return MetroBackend.success(res);
        });
        backend.register(REFUND_DEPOSIT, WalletOperations::refundDeposit);
        backend.register(AMOUNTS, WalletOperations::amounts);
        backend.register(PAYMENTS, call -> {
            call.user();
            JsonObject res = new JsonObject();
            JsonElement all = call.backend.data("wallet-payments");
            res.add("paymentList", all == null ? new JsonArray() : all.getAsJsonObject().get("paymentList").deepCopy());
            return MetroBackend.success(res);
        });
        backend.register(UNION_URL, WalletOperations::unionUrl);
        backend.register(UNION_URL_NEW, WalletOperations::unionUrl);
        backend.register(TRAVEL_TYPES, WalletOperations::travelTypes);
        backend.register(CREDIT_UNSIGN, call -> {
            String user = call.user();
            if (!signed(call, user)) {
                throw new MetroBackend.Refusal("3602", "credit payment not signed");
            }
            call.backend.put("credit/" + user, new JsonPrimitive(false));
            return MetroBackend.success(null);
        });
        backend.route("/union/", exchange -> {
            String page = exchange.getRequestURI().getPath().substring("/union/".length());
            byte[] html = ("<html><body><h1>UnionPay " + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        backend.register(CHECK_ARREARS, call -> {
            String user = call.user();
            if (Double.parseDouble(account(call).get("accountBalance").getAsString()) < 0) {
                throw new MetroBackend.Refusal("3603", "ride fare unpaid");
            }
            JsonElement trip = call.backend.get("trip/" + user);
            if (trip != null && trip.getAsBoolean()) {
                throw new MetroBackend.Refusal("3604", "a trip is not finished");
            }
            return MetroBackend.success(null);
        });
    }

    /** The user's account: as writes left it, else from data/wallet-accounts.json. */
    static JsonObject account(MetroBackend.Call call) throws MetroBackend.Refusal {
        return account(call.backend, call.user());
    }

    static JsonObject account(MetroBackend backend, String user) {
        JsonElement kept = backend.get("account/" + user);
        if (kept != null) {
            return kept.getAsJsonObject().deepCopy();
        }
        JsonObject all = backend.data("wallet-accounts").getAsJsonObject();
        JsonElement own = all.get(user);
        return (own != null ? own : all.get("default")).getAsJsonObject().deepCopy();
    }

    /** Refunds a paid pledge (more than 0); the account is frozen while the refund runs. */
    private static JsonElement refundDeposit(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        JsonObject account = account(call);
        String pledge = account.get("pledgeAmount").getAsString();
        if (pledge.isEmpty() || Double.parseDouble(pledge) <= 0) {
            throw new MetroBackend.Refusal("3605", "no pledge to refund");
        }
        account.addProperty("pledgeAmount", "0.00");
        account.addProperty("accountState", "FROZED");
        call.backend.put("account/" + user, account);
        return MetroBackend.success(null);
    }

    /** Recharge amounts from data/wallet-amounts.json; other config types from the operation's file. */
    private static JsonElement amounts(MetroBackend.Call call) throws MetroBackend.Refusal {
        String type = call.required("configType");
        JsonElement file = "recharge".equals(type) ? call.backend.data("wallet-amounts") : call.backend.data(AMOUNTS);
        if (file == null) {
            throw new MetroBackend.Refusal("3606", "no amounts for " + type);
        }
        return MetroBackend.success(file.getAsJsonObject());
    }

    /** A UnionPay function's page, served under this backend's /union/ path. */
    private static JsonElement unionUrl(MetroBackend.Call call) throws MetroBackend.Refusal {
        call.user();
        String accessType = call.required("accessType");
        JsonObject res = new JsonObject();
        res.addProperty("unionPageUrl", call.backend.baseUrl() + "/union/" + accessType);
        return MetroBackend.success(res);
    }

    /** The channel list of the operation's file, the CREDIT row marked signed for a signed user. */
    private static JsonElement travelTypes(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject res = call.backend.data(TRAVEL_TYPES).getAsJsonObject().deepCopy();
        if (call.token != null && call.backend.sessions.containsKey(call.token) && signed(call, call.user())) {
            for (JsonElement e : res.getAsJsonArray("travelTypeList")) {
                JsonObject type = e.getAsJsonObject();
                if ("CREDIT".equals(type.get("code").getAsString())) {
                    type.addProperty("statusCode", "NORMAL");
                    type.addProperty("statusLabel", "Signed");
                }
            }
        }
        return res;
    }

    private static boolean signed(MetroBackend.Call call, String user) {
        JsonElement signed = call.backend.get("credit/" + user);
        return signed != null && signed.getAsBoolean();
    }
}
