// Part of the backend stand-in (see MetroBackend): the bills of the wallet and of the cities.
// The Shanghai wallet bills (the asking rider's own: the seeded rider's seeded rows, and a row for each
// deposit or recharge the rider paid) and the family card bills and their details, the interconnected cities'
// ride bills (Suzhou/Wuxi/Changzhou/Dalian by merchant, Hefei, Nanjing, Qingdao, Wenzhou,
// Hangzhou, the entry/exit lists), the Tianjin trips (torderix.tj.*; paying a trip is refused:
// nothing is paid here), the Beijing and Tianjin riders' authorisation (unless another class here serves
// it) and the Xiamen BRT order pages (/xmbrt/order/page). Lists come from data/bills-data.json;
// every bill list needs a signed-in user. Pages follow the id of the last row shown, or a number.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class BillsOperations {

    static final String FLOWS = "com.bangdao.metro.travel.metropay.getUserAssetsFlow.post";
    static final String FLOW_DETAIL = "com.bangdao.metro.travel.metropay.getUserAssetsFlowDetail.post";
    static final String FAMILY = "com.bangdao.metro.travel.familyTicket.orderList";
    static final String SZ = "com.bangdao.metro.travel.interConnectSZ.billInquire";
    static final String HF = "com.bangdao.metro.travel.interConnectHF.queryOrderDetail";
    static final String NJ = "com.bangdao.metro.travel.connect.nj.queryBillInquire";
    static final String QD = "com.bangdao.metro.travel.interconnectQD.queryOrderList";
    static final String WZ = "com.bangdao.metro.travel.interConnectWZ.billInquire";
    static final String HZ = "com.bangdao.metro.travel.interconnectHz.billInquire.post";
    static final String ACROSS = "com.bangdao.metro.travel.interconnect.queryAcrossList";
    static final String TJ_OPEN = "com.bangdao.metro.travel.interconnectTJ.openTJ";
    static final String TJ_AUTH = "com.bangdao.metro.travel.interconnectTJ.getAuthorizeInfo";
    static final String BJ_AUTH = "com.bangdao.metro.travel.interconnectBJ.getAuthorizeInfo";

    private BillsOperations() {
    }

    static void register(MetroBackend b) {
        b.register(FLOWS, c -> {
            String user = c.user();
            JsonObject res = new JsonObject();
            res.add("userAssetsList", after(flows(c.backend, user), "assetsFlowId", c.field("flowId"), size(c)));
            return MetroBackend.success(res);
        });
        b.register(FLOW_DETAIL, c -> {
            String user = c.user();
            JsonObject flow = MetroBackend.find(flows(c.backend, user), "assetsFlowId", c.required("flowId"));
            if (flow == null) {
                flow = MetroBackend.find(section(c.backend, "family"), "assetsFlowId", c.required("flowId"));
            }
            if (flow == null) {
                throw new MetroBackend.Refusal("0004", "no such bill");
            }
            JsonObject res = new JsonObject();
            res.add("orderDetail", flow.get("orderDetail"));
            return MetroBackend.success(res);
        });
        b.register(FAMILY, c -> {
            c.user();
            return data(after(section(c.backend, "family"), "assetsFlowId", c.field("flowId"), size(c)));
        });
        b.register(SZ, c -> {
            c.user();
            JsonElement bills = section(c.backend, "suzhou").getAsJsonObject().get(c.required("merchantId"));
            return data(after(bills == null ? new JsonArray() : bills, "assetsFlowId", c.field("flowId"), 20));
        });
        b.register(HF, c -> {
            c.user();
            return data(after(section(c.backend, "hefei"), "id", c.field("orderNo"), 20));
        });
        b.register(NJ, c -> {
            c.user();
            JsonObject res = new JsonObject();
            res.add("orderList", page(section(c.backend, "nanjing"), c));
            return MetroBackend.success(res);
        });
        b.register(QD, c -> {
            c.user();
            return data(page(section(c.backend, "qingdao"), c));
        });
        b.register(WZ, c -> {
            c.user();
            c.required("merchantId");
            return data(page(section(c.backend, "wenzhou"), c));
        });
        b.register(HZ, c -> {
            c.user();
            JsonObject inner = new JsonObject();
            inner.add("data", page(section(c.backend, "hangzhou"), c));
            JsonObject res = new JsonObject();
            res.add("data", inner);
            return MetroBackend.success(res);
        });
        b.register(ACROSS, c -> {
            c.user();
            JsonElement trips = section(c.backend, "across").getAsJsonObject().get(c.field("cityCode"));
            return data(page(trips == null ? new JsonArray() : trips, c));
        });
        if (b.operation(TJ_OPEN) == null) {
            b.register(TJ_OPEN, c -> {
                JsonObject res = new JsonObject();
                res.addProperty("data", "tj-" + c.user());
                return MetroBackend.success(res);
            });
        }
        if (b.operation(TJ_AUTH) == null) {
            b.register(TJ_AUTH, c -> {
                String user = c.user();
                if (!("tj-" + user).equals(c.required("authCode"))) {
                    throw new MetroBackend.Refusal("0003", "invalid authorisation code");
                }
                JsonObject res = new JsonObject();
                res.addProperty("openId", "tj-" + user);
                res.addProperty("token", Integer.toHexString(user.hashCode()));
                return MetroBackend.success(res);
            });
        }
        if (b.operation(BJ_AUTH) == null) {
            b.register(BJ_AUTH, c -> {
                String openId = "bj-" + c.user();
                JsonObject trips = section(c.backend, "beijing").getAsJsonObject();
                for (String kind : new String[]{"matched", "matching", "abnormal"}) {
                    String key = "subwaycode/trip/" + kind + "/" + openId;
                    if (c.backend.get(key) == null) {
                        c.backend.put(key, trips.get(kind).deepCopy());
                    }
                }
                JsonObject res = new JsonObject();
                res.addProperty("appId", "bjmetro");
                res.addProperty("appSecret", "bjsecret");
                res.addProperty("cityCode", "1100");
                res.addProperty("industryCode", "01");
                res.addProperty("openId", openId);
                res.addProperty("token", Integer.toHexString(openId.hashCode()));
                return MetroBackend.success(res);
            });
        }
        b.register("torderix.tj.tripList", c -> {
            c.required("userId");
            int pageNo = Math.max(1, Integer.parseInt(c.field("page").isEmpty() ? "1" : c.field("page")));
            JsonArray trips = new JsonArray();
            JsonArray all = section(c.backend, "tianjin").getAsJsonArray();
            for (int i = (pageNo - 1) * 10; i < all.size() && i < pageNo * 10; i++) {
                JsonObject trip = all.get(i).getAsJsonObject().deepCopy();
                trip.remove("detail");
                trips.add(trip);
            }
            JsonObject list = new JsonObject();
            list.add("list", trips);
            return torderix(list);
        });
        b.register("torderix.tj.tripDetail", c -> {
            c.required("userId");
            JsonObject trip = MetroBackend.find(section(c.backend, "tianjin"), "travelId", c.required("travelId"));
            if (trip == null) {
                throw new MetroBackend.Refusal("0004", "no such trip");
            }
            return torderix(trip.getAsJsonObject("detail"));
        });
        b.register("torderix.tj.tripPay", c -> {
            c.required("userId");
            c.required("travelId");
            throw new MetroBackend.Refusal("0005", "payment not completed");
        });
        b.register("torderix.tj.invoiceUrl", c -> {
            c.required("userId");
            JsonObject res = new JsonObject();
            res.addProperty("url", c.backend.baseUrl() + "/tj/invoice");
            return torderix(res);
        });
        b.route("/xmbrt/order/", ex -> xiamenOrders(b, ex));
    }

    /** The Xiamen BRT orders of userId, page (from 1) of 10: {"code", "msg", "data"}, 0 on success. */
    private static void xiamenOrders(MetroBackend b, HttpExchange ex) throws IOException {
        String userId = "";
        int pageNo = 1;
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("userId")) {
                userId = value;
            } else if (kv[0].equals("page") && !value.isEmpty()) {
                pageNo = Integer.parseInt(value);
            }
        }
        JsonObject answer = new JsonObject();
        if (userId.isEmpty() || userId.equals("null")) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "userId is required");
            answer.add("data", new JsonArray());
        } else {
            JsonArray orders = new JsonArray();
            JsonArray all = section(b, "xiamen").getAsJsonArray();
            for (int i = (pageNo - 1) * 10; i < all.size() && i < pageNo * 10; i++) {
                JsonObject order = all.get(i).getAsJsonObject().deepCopy();
                order.addProperty("userId", userId);
                orders.add(order);
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.add("data", orders);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The rider's wallet bills, newest first: those paid here (bills/<mobile>), then the rider's seeded ones. */
    private static JsonArray flows(MetroBackend b, String user) {
        JsonArray rows = new JsonArray();
        JsonElement kept = b.get("bills/" + user);
        if (kept != null) {
            rows.addAll(kept.getAsJsonArray());
        }
        JsonElement seeded = section(b, "flows").getAsJsonObject().get(user);
        if (seeded != null) {
            rows.addAll(seeded.getAsJsonArray());
        }
        return rows;
    }

    /**
     * A deposit or recharge trade just marked paid (TicketOperations.paid, once a trade) as the paying
     * rider's newest bill, shaped as the seeded ones: paid now, the amount paid, and for a recharge the
     * amount of its offer (data/wallet-amounts.json) as the order's amount.
     */
    static void paid(MetroBackend b, String tradeNo, JsonObject trade) {
        String type = trade.has("tradeType") ? trade.get("tradeType").getAsString() : "";
        if (!"deposit".equals(type) && !"recharge".equals(type)) {
            return;
        }
        boolean deposit = "deposit".equals(type);
        String user = trade.get("user").getAsString();
        String paid = trade.get("amount").getAsString();
        JsonObject offer = deposit ? null : MetroBackend.find(b.data("wallet-amounts").getAsJsonObject().get("amountsList"), "amountPayable", paid);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        JsonObject detail = new JsonObject();
        detail.addProperty("actPayAmount", twoPlaces(paid));
        detail.addProperty("orderAmount", twoPlaces(offer != null ? offer.get("amount").getAsString() : paid));
        detail.addProperty("channelCode", "Alipay");
        detail.addProperty("createTime", now);
        detail.addProperty("tradeTime", now);
        detail.addProperty("orderTradeNo", tradeNo);
        detail.addProperty("orderDesc", deposit ? "Deposit" : "Top-up");
        detail.addProperty("tradeType", deposit ? "Deposit" : "Top-up");
        detail.addProperty("marketTemplate", "");
        JsonObject row = new JsonObject();
        row.addProperty("assetsFlowId", "F" + tradeNo);
        row.addProperty("orderType", deposit ? "PLED_RECHAR" : "BALA_RECHAR");
        row.addProperty("orderTitle", deposit ? "Deposit" : "Balance top-up");
        row.addProperty("orderStatus", "Done");
        row.addProperty("payAmount", twoPlaces(paid));
        row.addProperty("payDate", now);
        row.addProperty("month", Integer.parseInt(now.substring(5, 7)));
        row.addProperty("isFamilyTicket", 0);
        row.addProperty("index", 0);
        row.add("orderDetail", detail);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonElement kept = b.get("bills/" + user);
        if (kept != null) {
            rows.addAll(kept.getAsJsonArray());
        }
        b.put("bills/" + user, rows);
    }

    private static String twoPlaces(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonElement section(MetroBackend b, String name) {
        return b.data("bills-data").getAsJsonObject().get(name);
    }

    private static int size(MetroBackend.Call c) {
        String size = c.field("pageSize");
        return size.isEmpty() || size.equals("0") ? 20 : Integer.parseInt(size);
    }

    /** Up to size rows after the row whose idField is afterId (from the first when empty). */
    private static JsonArray after(JsonElement rows, String idField, String afterId, int size) {
        JsonArray all = rows.getAsJsonArray();
        int start = 0;
        if (!afterId.isEmpty()) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (afterId.equals(all.get(i).getAsJsonObject().get(idField).getAsString())) {
                    start = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && page.size() < size; i++) {
            page.add(all.get(i).deepCopy());
        }
        return page;
    }

    /** Page pageNo (from 1) of pageSize rows. */
    private static JsonArray page(JsonElement rows, MetroBackend.Call c) {
        int pageNo = Math.max(1, Integer.parseInt(c.field("pageNo").isEmpty() ? "1" : c.field("pageNo")));
        JsonArray all = rows.getAsJsonArray();
        JsonArray page = new JsonArray();
        int size = size(c);
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
            page.add(all.get(i).deepCopy());
        }
        return page;
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject res = new JsonObject();
        res.add("data", rows);
        return MetroBackend.success(res);
    }

    private static JsonObject torderix(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.addProperty("message", "success");
        r.add("data", data.has("list") ? data.get("list") : data);
        return r;
    }
}
