// Part of the backend stand-in (see MetroBackend): the operations of the ticket tab: opening
// riding (pledge amounts, pay channels, the pledge and recharge trades and their result: a paid
// deposit is the pledge and the account's pledgeAmount, a paid recharge raises the balance; the pay
// service tells of a payment at the order's notify_url, the app's upload too; payment stays unpaid, so
// the credit sign is never found signed unless a test puts "credit/<mobile>"), the rider's metro
// pay types (the catalogue of the operation's file, open as the rider's accounts are; before riding
// is opened, the ways to open it) and binding one, family tickets (opening one), ride-code skins (list and the one the rider puts to use, until
// its invalidTime; the ride code's banners and the travel menu's skin switch follow it) and the
// in/out-station pages (station banners, market cards, score tags, trip evaluations). Plain reads
// answer from their data/<operation>.json files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class TicketOperations {

    static final String STATION_TINFO = "com.bangdao.metro.travel.station.getTInfo";
    static final String MARKET_LIST = "com.bangdao.metro.travel.operationBanner.getAppMarketList.get";
    static final String CREATE_SCORE = "com.bangdao.metro.travel.operationBanner.createTravelScore.post";
    static final String TRADE_CREATE = "com.bangdao.metro.travel.metropay.metroTradeCreate.post";
    static final String TRADE_RESULT = "com.bangdao.metro.travel.metropay.metroTradeResultUpload.post";
    static final String CREDIT_RESULT = "com.bangdao.metro.travel.metropay.queryAlipayCreditSignResult.get";
    static final String SKIN_LIST = "com.bangdao.metro.travel.advBanner.getWechatSkinList";
    static final String SKIN_DEFAULT = "com.bangdao.metro.travel.advBanner.changeWechatSkinDefault";
    static final String FAMILY_OPEN = "com.bangdao.metro.travel.familyTicket.open";
    static final String SET_UP_ACCOUNT = "com.bangdao.metro.travel.metropay.setUpAccount.post";
    static final String ACTIVE_ACCOUNT = "com.bangdao.metro.travel.metropay.activeAlipayMetropayAccount.post";
    static final String PAY_TYPES = "com.bangdao.metro.travel.metropay.getMetropayTypeListByUser.get";
    static final String BIND_PAY_TYPE = "com.bangdao.metro.travel.metropay.bindMetropayAccount.get";
    /** The ways riding can be opened with (its data file). */
    static final String OPEN_WAYS = "com.bangdao.metro.travel.payconfig.getMetropayTypeList.get";
    /** Where the pay service tells this server of a paid trade (an order's notify_url, on this server). */
    static final String PAY_NOTIFY = "/alipay/notify";

    private TicketOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(STATION_TINFO, TicketOperations::stationBanners);
        backend.register(MARKET_LIST, TicketOperations::marketList);
        backend.register(CREATE_SCORE, TicketOperations::createScore);
        backend.register(TRADE_CREATE, TicketOperations::tradeCreate);
        backend.register(TRADE_RESULT, TicketOperations::tradeResult);
        backend.register(CREDIT_RESULT, TicketOperations::creditResult);
        backend.register(SKIN_LIST, TicketOperations::skinList);
        backend.register(SKIN_DEFAULT, TicketOperations::skinDefault);
        backend.register(FAMILY_OPEN, TicketOperations::familyOpen);
        backend.register(SET_UP_ACCOUNT, TicketOperations::setUpAccount);
        backend.register(ACTIVE_ACCOUNT, TicketOperations::activeAccount);
        backend.register(PAY_TYPES, TicketOperations::payTypes);
        backend.register(BIND_PAY_TYPE, TicketOperations::bindPayType);
        backend.route(PAY_NOTIFY, exchange -> payNotify(backend, exchange));
    }

    private static JsonElement listOf(MetroBackend.Call call, String file, String key) {
        return listOf(call.backend, file, key);
    }

    private static JsonElement listOf(MetroBackend backend, String file, String key) {
        JsonElement all = backend.data(file);
        JsonElement list = all == null ? null : all.getAsJsonObject().get(key);
        return list == null ? new JsonArray() : list.deepCopy();
    }

    /** The banners of a page position (in_station, out_station) from data/ticket_station_banners.json. */
    private static JsonElement stationBanners(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject res = new JsonObject();
        res.add("bannerList", listOf(call, "ticket_station_banners", call.required("position")));
        return MetroBackend.success(res);
    }

    /** The market cards of a position from data/ticket_market.json. */
    private static JsonElement marketList(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject res = new JsonObject();
        res.add("data", listOf(call, "ticket_market", call.required("position")));
        return MetroBackend.success(res);
    }

    /** A trip evaluation: a score of 1 to 5 for a trip between two stations, kept per user. */
    private static JsonElement createScore(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        call.required("outStation");
        int score = call.request.has("score") ? call.request.get("score").getAsInt() : 0;
        if (score < 1 || score > 5) {
            throw new MetroBackend.Refusal("0002", "score must be 1 to 5");
        }
        JsonElement kept = call.backend.get("scores/" + user);
        JsonArray scores = kept == null ? new JsonArray() : kept.getAsJsonArray();
        scores.add(call.request.deepCopy());
        call.backend.put("scores/" + user, scores);
        return MetroBackend.success(null);
    }

    /** A pledge or recharge trade: an Alipay order string carrying its trade number and where the pay service tells of its payment. */
    private static JsonElement tradeCreate(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String amount = call.required("amount");
        String tradeNo = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JsonObject trade = call.request.deepCopy();
        trade.addProperty("user", user);
        trade.addProperty("status", "WAIT_PAY");
        call.backend.put("trade/" + tradeNo, trade);
        JsonObject res = new JsonObject();
        res.addProperty("orderStr", "app_id=metro&notify_url=" + PAY_NOTIFY + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\"}");
        return MetroBackend.success(res);
    }

    /** The payment app's answer for a trade, as the app uploads it; only 9000 marks it paid (see paid). */
    private static JsonElement tradeResult(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String tradeNo = call.required("tradeNo");
        JsonElement kept = call.backend.get("trade/" + tradeNo);
        if (kept == null || !user.equals(kept.getAsJsonObject().get("user").getAsString())) {
            throw new MetroBackend.Refusal("0003", "no such trade");
        }
        if ("9000".equals(call.field("resultStatus"))) {
            paid(call.backend, tradeNo);
        }
        return MetroBackend.success(null);
    }

    /** The pay service's notice (a form: out_trade_no, trade_status): TRADE_SUCCESS marks the trade paid; answers "success". */
    private static void payNotify(MetroBackend backend, com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        String tradeNo = "";
        boolean success = false;
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            tradeNo = "out_trade_no".equals(kv[0]) ? value : tradeNo;
            success |= "trade_status".equals(kv[0]) && "TRADE_SUCCESS".equals(value);
        }
        byte[] answer = (success && paid(backend, tradeNo) ? "success" : "fail").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * Marks a trade paid, once, whoever tells first (the pay service or the app): a paid deposit is the
     * rider's pledge and the account's pledgeAmount, a paid recharge adds its amount to the balance
     * (WalletOperations' account), each also the rider's bill (BillsOperations); a paid day ticket is
     * one more of the rider's tickets (InvoiceOperations). False for no such trade.
     */
    private static synchronized boolean paid(MetroBackend backend, String tradeNo) {
        JsonElement kept = backend.get("trade/" + tradeNo);
        if (kept == null) {
            return false;
        }
        JsonObject trade = kept.getAsJsonObject();
        if ("PAID".equals(trade.get("status").getAsString())) {
            return true;
        }
        trade.addProperty("status", "PAID");
        backend.put("trade/" + tradeNo, trade);
        BillsOperations.paid(backend, tradeNo, trade);
        String user = trade.get("user").getAsString();
        String type = trade.has("tradeType") ? trade.get("tradeType").getAsString() : "";
        JsonObject account = WalletOperations.account(backend, user);
        if ("deposit".equals(type)) {
            backend.put("pledge/" + user, new JsonPrimitive(tradeNo));
            account.addProperty("pledgeAmount", trade.get("amount").getAsString());
        } else if ("recharge".equals(type)) {
            // The amount recharged is the offer's (data/wallet-amounts.json) that costs what was paid.
            String payable = trade.get("amount").getAsString();
            JsonObject offer = MetroBackend.find(listOf(backend, "wallet-amounts", "amountsList"), "amountPayable", payable);
            account.addProperty("accountBalance", new BigDecimal(account.get("accountBalance").getAsString())
                    .add(new BigDecimal(offer != null ? offer.get("amount").getAsString() : payable)).toPlainString());
        } else if ("dayTicket".equals(type)) {
            InvoiceOperations.dayTicketPaid(backend, tradeNo, trade);
        }
        backend.put("account/" + user, account);
        return true;
    }

    private static JsonElement creditResult(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        JsonElement signed = call.backend.get("credit/" + user);
        if (signed == null || !signed.getAsBoolean()) {
            throw new MetroBackend.Refusal("0004", "credit payment not signed");
        }
        return MetroBackend.success(null);
    }

    /** The skins of data/ticket_skins.json, the user's chosen one marked as default (none: the official skin). */
    private static JsonElement skinList(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        JsonArray skins = listOf(call, "ticket_skins", "skins").getAsJsonArray();
        JsonElement chosen = call.backend.get("skin/" + user);
        for (JsonElement e : skins) {
            JsonObject skin = e.getAsJsonObject();
            skin.addProperty("isDefault", chosen != null && chosen.getAsString().equals(skin.get("imgId").getAsString()) ? "1" : "0");
        }
        JsonObject res = new JsonObject();
        res.add("data", skins);
        return MetroBackend.success(res);
    }

    /** Puts a skin to use; an empty skinId goes back to the official skin. */
    private static JsonElement skinDefault(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String skinId = call.field("skinId");
        if (!skinId.isEmpty() && MetroBackend.find(listOf(call, "ticket_skins", "skins"), "imgId", skinId) == null) {
            throw new MetroBackend.Refusal("0005", "no such skin");
        }
        call.backend.put("skin/" + user, new JsonPrimitive(skinId));
        return MetroBackend.success(null);
    }

    /** The skin the signed-in rider put to use, while it is valid (invalidTime); else null. */
    static JsonObject skinInUse(MetroBackend.Call call) {
        String user = call.signedIn();
        JsonElement chosen = user == null ? null : call.backend.get("skin/" + user);
        JsonObject skin = chosen == null ? null : MetroBackend.find(listOf(call, "ticket_skins", "skins"), "imgId", chosen.getAsString());
        return skin != null && skin.get("invalidTime").getAsLong() > System.currentTimeMillis() ? skin : null;
    }

    /**
     * The metro pay types of the operation's file: open when the rider has its account, the rider's
     * own (metropayType) the default. A rider who hasn't opened riding is offered the ways to open it.
     */
    private static JsonElement payTypes(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        if (!"1".equals(CoreOperations.user(call.backend, user).get("isOpenMetropay").getAsString())) {
            return call.backend.data(OPEN_WAYS);
        }
        JsonElement current = CoreOperations.user(call.backend, user).get("metropayType");
        JsonArray opened = openPayTypes(call, user);
        JsonArray types = listOf(call, PAY_TYPES, "metropayTypeList").getAsJsonArray();
        for (JsonElement e : types) {
            JsonObject type = e.getAsJsonObject();
            type.addProperty("isDefault", current != null && current.equals(type.get("code")));
            type.addProperty("isOpen", opened.contains(type.get("code")));
        }
        JsonObject res = new JsonObject();
        res.add("metropayTypeList", types);
        res.add("metropayList", types.deepCopy());
        return MetroBackend.success(res);
    }

    /**
     * The pay types the rider can ride with: the one riding was opened with (isOpenMetropay), an
     * active metro pay account (metropay), the accounts UnionPay and WeChat keep ("union.account.<mobile>",
     * "wechat.account.<mobile>": their pages never report back here) and those bound before.
     */
    private static JsonArray openPayTypes(MetroBackend.Call call, String user) {
        JsonObject record = CoreOperations.user(call.backend, user);
        JsonElement kept = call.backend.get("paytypes/" + user);
        JsonElement account = call.backend.get("metropay/" + user);
        JsonArray opened = new JsonArray();
        for (JsonElement type : kept == null ? new JsonArray() : kept.getAsJsonArray()) {
            opened.add(type);
        }
        String[] has = {
                "1".equals(record.get("isOpenMetropay").getAsString()) ? record.get("metropayType").getAsString() : "",
                account != null && "ACTIVE".equals(account.getAsString()) ? "metropay" : "",
                call.backend.get("union.account." + user) != null ? "unionmetropay" : "",
                call.backend.get("wechat.account." + user) != null ? "wechatmetropay" : ""};
        for (String type : has) {
            if (!type.isEmpty() && !opened.contains(new JsonPrimitive(type))) {
                opened.add(type);
            }
        }
        return opened;
    }

    /** Rides of the rider are charged to another opened pay type from now on; the others stay open. */
    private static JsonElement bindPayType(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String type = call.required("metroPayType");
        JsonArray opened = openPayTypes(call, user);
        if (!opened.contains(new JsonPrimitive(type))) {
            throw new MetroBackend.Refusal("3507", "This pay type is not opened.");
        }
        call.backend.put("paytypes/" + user, opened);
        JsonObject record = CoreOperations.user(call.backend, user).deepCopy();
        record.addProperty("metropayType", type);
        call.backend.put("user/" + user, record);
        return MetroBackend.success(null);
    }

    /** Opens family ticket 1 to 3 of the user. */
    private static JsonElement familyOpen(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        int index = call.request.has("index") ? call.request.get("index").getAsInt() : 0;
        if (index < 1 || index > 3) {
            throw new MetroBackend.Refusal("0006", "no such family ticket");
        }
        call.backend.put("family/" + user + "/" + index, new JsonPrimitive("OPEN"));
        return MetroBackend.success(null);
    }

    /** Opens the user's metro pay account; 3501 when it is open already. */
    private static JsonElement setUpAccount(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        if (call.backend.get("metropay/" + user) != null) {
            throw new MetroBackend.Refusal("3501", "account already open");
        }
        call.backend.put("metropay/" + user, new JsonPrimitive("OPEN"));
        return MetroBackend.success(null);
    }

    /** Activates riding (the rider opened, riding charged to the metro pay account): needs the open account and a paid pledge trade or a signed credit. */
    private static JsonElement activeAccount(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        if (call.backend.get("metropay/" + user) == null) {
            throw new MetroBackend.Refusal("0007", "metro pay account not open");
        }
        JsonElement credit = call.backend.get("credit/" + user);
        JsonElement paid = call.backend.get("pledge/" + user);
        if ((credit == null || !credit.getAsBoolean()) && paid == null) {
            throw new MetroBackend.Refusal("0008", "pledge not paid");
        }
        call.backend.put("metropay/" + user, new JsonPrimitive("ACTIVE"));
        JsonObject record = CoreOperations.user(call.backend, user).deepCopy();
        record.addProperty("isOpenMetropay", "1");
        record.addProperty("metropayType", "metropay");
        call.backend.put("user/" + user, record);
        return MetroBackend.success(null);
    }
}
