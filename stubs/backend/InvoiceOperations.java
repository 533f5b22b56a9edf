// Part of the backend stand-in (see MetroBackend): the invoice screens' operations: the trip and
// day-ticket orders a user may invoice (data/invoice-orders.json, less those invoiced already),
// electronic invoice applications and their invoices, sending an invoice by e-mail, the company
// titles (data/invoice-titles.json), the Alipay authorization of invoices, the day tickets on sale
// (data/invoice-daytickets.json), the user's day tickets (seeded from the same file: list,
// detail, activation, refund, clearing; buying keeps a trade whose payment, told at /alipay/notify
// (TicketOperations.paid), adds one ticket not yet activated; the activated
// ones still valid as the ride tab's pay entries and the ride code of the one active), and the paper
// invoices of day tickets (apply, confirm pickup). An issued invoice's preview picture is one of
// the backend's /img/ placeholders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

final class InvoiceOperations {

    static final String ORDER_LIST = "com.bangdao.metro.travel.invoice.queryOrderList";
    static final String DAY_ORDER_LIST = "com.bangdao.metro.travel.dayTicInvoice.queryOrderList";
    static final String APPLY = "com.bangdao.metro.travel.invoice.applyInvoice";
    static final String APPLY_DAY = "com.bangdao.metro.travel.dayTicInvoice.applyInvoice";
    static final String APPLY_LIST = "com.bangdao.metro.travel.invoice.queryInvoiceApplyList";
    static final String INVOICES = "com.bangdao.metro.travel.invoice.queryInvoiceByApplyId";
    static final String TRAVELS = "com.bangdao.metro.travel.invoice.queryTravelFlowListByInvoiceId";
    static final String DAY_TRAVELS = "com.bangdao.metro.travel.dayTicInvoice.queryTicListByInvoiceId";
    static final String SEND_EMAIL = "com.bangdao.metro.travel.invoice.invoiceSendEmail";
    static final String TITLE_LIST = "com.bangdao.metro.travel.invoice.queryInvoiceTitleList";
    static final String TITLE_DETAIL = "com.bangdao.metro.travel.invoice.queryInvoiceTitleDetail";
    static final String ALIPAY_AUTH = "com.bangdao.metro.travel.connect.invoice.alipayAuth";
    static final String CANCEL_AUTH = "com.bangdao.metro.travel.invoice.cancelAuthorize";
    static final String DAY_TICKET_LIST = "com.bangdao.metro.travel.dayTicket.getList";
    static final String DAY_TICKET_CONFIG = "com.bangdao.metro.travel.dayTicket.getConfigDetail";
    static final String ACTIVE_DAY_TICKETS = "com.bangdao.metro.travel.dayTicketInvoice.getActiveDayTicketList";
    static final String PAPER_INVOICES = "com.bangdao.metro.travel.dayTicketInvoice.getInvoiceList";
    static final String PAPER_APPLY = "com.bangdao.metro.travel.dayTicketInvoice.applyForInvoice";
    static final String PAPER_PICKUP = "com.bangdao.metro.travel.dayTicketInvoice.checkForInvoice";

    static final String DAY_TICKET_INFO = "com.bangdao.metro.travel.dayTicket.getTicketInfo";
    static final String DAY_TICKET_RECORDS = "com.bangdao.metro.travel.dayTicket.recordList";
    static final String DAY_TICKET_DETAIL = "com.bangdao.metro.travel.dayTicket.detail";
    static final String DAY_TICKET_ACTIVE = "com.bangdao.metro.travel.dayTicket.active";
    static final String DAY_TICKET_REFUND = "com.bangdao.metro.travel.dayTicket.refund";
    static final String DAY_TICKET_CLEAR = "com.bangdao.metro.travel.dayTicket.clear";
    static final String DAY_TICKET_BUY = "com.bangdao.metro.travel.dayTicket.buy";
    static final String DAY_TICKET_ACTIVATED = "com.bangdao.metro.travel.dayTicket.getActiveTicket";
    static final String DAY_TICKET_CODE = "com.bangdao.metro.travel.dayTicket.refreshQrCode";

    private static final int PAGE_SIZE = 20;

    private InvoiceOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(ORDER_LIST, call -> orders(call, "trips"));
        backend.register(DAY_ORDER_LIST, call -> orders(call, "dayTicketOrders"));
        backend.register(APPLY, call -> apply(call, "trips", "travel"));
        backend.register(APPLY_DAY, call -> apply(call, "dayTicketOrders", "dayTic"));
        backend.register(APPLY_LIST, call -> {
            JsonArray all = stored(call, "invoiceApplications/" + call.user());
            int pageNo = Math.max(1, call.request.has("pageNo") ? call.request.get("pageNo").getAsInt() : 1);
            int pageSize = call.request.has("pageSize") && call.request.get("pageSize").getAsInt() > 0
                    ? call.request.get("pageSize").getAsInt() : PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1 - (pageNo - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
                page.add(all.get(i));
            }
            return list(page);
        });
        backend.register(INVOICES, call -> {
            JsonObject application = application(call, call.required("applyId"));
            return list(application.getAsJsonArray("invoices"));
        });
        backend.register(TRAVELS, call -> list(invoice(call, call.required("applyId")).getAsJsonArray("orders")));
        backend.register(DAY_TRAVELS, call -> list(invoice(call, call.required("applyId")).getAsJsonArray("orders")));
        backend.register(SEND_EMAIL, call -> {
            String email = call.required("email");
            if (!email.contains("@") || !email.contains(".")) {
                throw new MetroBackend.Refusal("0002", "not an e-mail address");
            }
            application(call, call.required("applyId"));
            JsonArray sent = stored(call, "invoiceMails/" + call.user());
            JsonObject mail = new JsonObject();
            mail.addProperty("applyId", call.field("applyId"));
            mail.addProperty("email", email);
            sent.add(mail);
            call.backend.put("invoiceMails/" + call.user(), sent);
            return MetroBackend.success(null);
        });
        backend.register(TITLE_LIST, call -> {
            String name = call.required("name");
            JsonArray names = new JsonArray();
            for (JsonElement e : call.backend.data("invoice-titles").getAsJsonArray()) {
                String registerName = e.getAsJsonObject().get("registerName").getAsString();
                if (registerName.contains(name)) {
                    names.add(registerName);
                }
            }
            JsonObject res = new JsonObject();
            res.add("titleList", names);
            return MetroBackend.success(res);
        });
        backend.register(TITLE_DETAIL, call -> {
            JsonObject title = MetroBackend.find(call.backend.data("invoice-titles"), "registerName", call.required("name"));
            if (title == null) {
                throw new MetroBackend.Refusal("1101", "no such company");
            }
            return MetroBackend.success(title);
        });
        backend.register(ALIPAY_AUTH, call -> {
            String key = "invoiceAliUid/" + call.user();
            String code = call.field("authCode");
            if (!code.isEmpty()) {
                call.backend.put(key, new com.google.gson.JsonPrimitive("2088" + Math.abs(code.hashCode())));
            }
            JsonElement uid = call.backend.get(key);
            JsonObject res = new JsonObject();
            res.addProperty("aliUid", uid == null ? "" : uid.getAsString());
            return MetroBackend.success(res);
        });
        backend.register(CANCEL_AUTH, call -> {
            call.backend.put("invoiceAliUid/" + call.user(), new com.google.gson.JsonPrimitive(""));
            return MetroBackend.success(null);
        });
        backend.register(DAY_TICKET_LIST, call -> {
            JsonObject res = new JsonObject();
            res.add("list", call.backend.data("invoice-daytickets").getAsJsonObject().get("list"));
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_CONFIG, call -> {
            String code = call.required("code");
            JsonObject config = call.backend.data("invoice-daytickets").getAsJsonObject();
            JsonObject res = new JsonObject();
            res.add("detail", MetroBackend.find(config.get("list"), "code", ticketType(code)));
            if (res.get("detail") == null) {
                throw new MetroBackend.Refusal("1102", "no such day ticket");
            }
            for (String field : new String[]{"oneDayDesc", "threeDayDesc", "pics"}) {
                res.add(field, config.get(field));
            }
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_INFO, call -> {
            int one = 0;
            int three = 0;
            for (JsonElement e : dayTickets(call)) {
                String state = e.getAsJsonObject().get("ticketState").getAsString();
                if ("SUSPENDING".equals(state) || "ACTIVED".equals(state)) {
                    if ("01".equals(e.getAsJsonObject().get("cardType").getAsString())) {
                        one++;
                    } else {
                        three++;
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("daily_ticket", String.valueOf(one));
            res.addProperty("trible_daily_ticket", String.valueOf(three));
            res.addProperty("familyTicketCount", "0");
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_RECORDS, call -> {
            String type = ticketType(call.field("code"));
            JsonArray actived = new JsonArray();
            JsonArray suspending = new JsonArray();
            for (JsonElement e : dayTickets(call)) {
                JsonObject ticket = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(ticket.get("cardType").getAsString())) {
                    String state = ticket.get("ticketState").getAsString();
                    (("ACTIVED".equals(state)) ? actived : "SUSPENDING".equals(state) ? suspending : new JsonArray()).add(ticket);
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("status", true);
            res.add("acticed", actived);
            res.add("suspending", suspending);
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_DETAIL, call -> {
            JsonObject ticket = dayTicket(dayTickets(call), call.required("recordId"));
            JsonObject config = call.backend.data("invoice-daytickets").getAsJsonObject();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"accountToken", "createTime", "imgUrl", "ticketState", "validityTimeStart", "validityTimeEnd"}) {
                data.add(field, ticket.get(field));
            }
            data.addProperty("name", ticket.get("cardName").getAsString());
            data.addProperty("travelNum", String.valueOf(ticket.get("useSize").getAsInt()));
            data.add("decipt", MetroBackend.find(config.get("list"), "code", ticket.get("code").getAsString()).get("depict"));
            data.addProperty("totalAmount", "0");
            data.add("oneDayDesc", config.get("oneDayDesc"));
            data.add("threeDayDesc", config.get("threeDayDesc"));
            data.add("orderDetailModels", new JsonArray());
            JsonObject res = new JsonObject();
            res.add("data", data);
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_ACTIVE, call -> {
            JsonArray tickets = dayTickets(call);
            JsonObject ticket = dayTicket(tickets, call.required("recordId"));
            if (!"SUSPENDING".equals(ticket.get("ticketState").getAsString())) {
                throw new MetroBackend.Refusal("3516", "this day ticket can't be activated");
            }
            for (JsonElement e : tickets) {
                if ("ACTIVED".equals(e.getAsJsonObject().get("ticketState").getAsString())) {
                    throw new MetroBackend.Refusal("3515", "another day ticket is active");
                }
            }
            long now = System.currentTimeMillis();
            ticket.addProperty("ticketState", "ACTIVED");
            ticket.addProperty("accountToken", "DT" + ticket.get("recordId").getAsString());
            ticket.addProperty("validityTimeStart", now);
            ticket.addProperty("validityTimeEnd", now + ("01".equals(ticket.get("cardType").getAsString()) ? 1 : 3) * 86400000L);
            call.backend.put("dayTickets/" + call.user(), tickets);
            JsonObject res = new JsonObject();
            res.add("accountToken", ticket.get("accountToken"));
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_REFUND, call -> {
            JsonArray tickets = dayTickets(call);
            JsonObject ticket = dayTicket(tickets, call.required("recordId"));
            if (!"SUSPENDING".equals(ticket.get("ticketState").getAsString())) {
                throw new MetroBackend.Refusal("3517", "only a day ticket not yet activated can be refunded");
            }
            ticket.addProperty("ticketState", "REFUNDED");
            call.backend.put("dayTickets/" + call.user(), tickets);
            return MetroBackend.success(null);
        });
        backend.register(DAY_TICKET_CLEAR, call -> {
            JsonArray tickets = dayTickets(call);
            JsonObject ticket = dayTicket(tickets, call.required("recordId"));
            String state = ticket.get("ticketState").getAsString();
            boolean cleared = "EXPIRED".equals(state) || "REFUNDED".equals(state);
            if (cleared) {
                tickets.remove(ticket);
                call.backend.put("dayTickets/" + call.user(), tickets);
            }
            JsonObject res = new JsonObject();
            res.addProperty("data", cleared);
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_BUY, call -> {
            // A trade kept for the user and the ticket type, as TicketOperations keeps its own: paid (the pay
            // service tells notify_url; the buy screen uploads no result), it adds one ticket not yet activated.
            String type = ticketType(call.required("type"));
            JsonObject sale = MetroBackend.find(call.backend.data("invoice-daytickets").getAsJsonObject().get("list"), "code", type);
            if (sale == null) {
                throw new MetroBackend.Refusal("1102", "no such day ticket");
            }
            String tradeNo = "D" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String amount = new BigDecimal(sale.get("depict").getAsString()).movePointLeft(2).toPlainString();
            JsonObject trade = new JsonObject();
            trade.addProperty("user", call.user());
            trade.addProperty("tradeType", "dayTicket");
            trade.addProperty("type", type);
            trade.addProperty("amount", amount);
            trade.addProperty("status", "WAIT_PAY");
            call.backend.put("trade/" + tradeNo, trade);
            JsonObject res = new JsonObject();
            res.addProperty("orderStr", "app_id=metro&notify_url=" + TicketOperations.PAY_NOTIFY + "&biz_content={\"out_trade_no\":\""
                    + tradeNo + "\",\"total_amount\":\"" + amount + "\"}");
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_ACTIVATED, call -> {
            JsonArray config = call.backend.data("invoice-daytickets").getAsJsonObject().getAsJsonArray("list");
            JsonArray entries = new JsonArray();
            for (JsonObject ticket : activated(call)) {
                JsonObject sale = MetroBackend.find(config, "code", ticket.get("code").getAsString());
                JsonObject entry = new JsonObject();
                entry.add("name", ticket.get("cardName"));
                entry.add("entranceName", ticket.get("cardName"));
                entry.addProperty("entranceDesc", "Valid until " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                        .format(new Date(ticket.get("validityTimeEnd").getAsLong())));
                entry.add("entranceLogo", sale.get("logoUrl"));
                entry.add("entranceTipsLogo", sale.get("tipLogo"));
                entry.add("ticketType", ticket.get("cardType"));
                entries.add(entry);
            }
            JsonObject res = new JsonObject();
            res.add("list", entries);
            return MetroBackend.success(res);
        });
        backend.register(DAY_TICKET_CODE, InvoiceOperations::dayTicketCode);
        backend.register(ACTIVE_DAY_TICKETS, call -> {
            Set<String> applied = ids(stored(call, "paperInvoiced/" + call.user()));
            JsonArray tickets = new JsonArray();
            for (JsonElement e : call.backend.data("invoice-orders").getAsJsonObject().getAsJsonArray("activeDayTickets")) {
                if (!applied.contains(e.getAsJsonObject().get("activeDayTicketId").getAsString())) {
                    tickets.add(e);
                }
            }
            return list(tickets);
        });
        backend.register(PAPER_INVOICES, call -> list(stored(call, "paperInvoices/" + call.user())));
        backend.register(PAPER_APPLY, InvoiceOperations::paperApply);
        backend.register(PAPER_PICKUP, call -> {
            String id = call.required("recordId");
            JsonArray invoices = stored(call, "paperInvoices/" + call.user());
            JsonObject invoice = MetroBackend.find(invoices, "invoiceId", id);
            if (invoice == null) {
                throw new MetroBackend.Refusal("1103", "no such invoice application");
            }
            if ("1".equals(invoice.get("status").getAsString())) {
                throw new MetroBackend.Refusal("1104", "the invoice was picked up already");
            }
            invoice.addProperty("status", "1");
            invoice.addProperty("modifyTime", System.currentTimeMillis());
            call.backend.put("paperInvoices/" + call.user(), invoices);
            return MetroBackend.success(null);
        });
    }

    /** The pageSize orders after the one of flowId ("" from the first), less those invoiced already. */
    private static JsonElement orders(MetroBackend.Call call, String source) throws MetroBackend.Refusal {
        Set<String> invoiced = ids(stored(call, "invoiced/" + call.user()));
        String after = call.field("flowId");
        int pageSize = call.request.has("pageSize") ? call.request.get("pageSize").getAsInt() : PAGE_SIZE;
        boolean started = after.isEmpty();
        JsonArray page = new JsonArray();
        for (JsonElement e : call.backend.data("invoice-orders").getAsJsonObject().getAsJsonArray(source)) {
            String flowId = e.getAsJsonObject().get("flowId").getAsString();
            if (!started) {
                started = flowId.equals(after);
            } else if (!invoiced.contains(flowId) && page.size() < pageSize) {
                page.add(e);
            }
        }
        return list(page);
    }

    /** An electronic invoice of the chosen orders, issued at once; the orders can't be invoiced again. */
    private static JsonElement apply(MetroBackend.Call call, String source, String orderType) throws MetroBackend.Refusal {
        String mobile = call.user();
        call.required("mobile");
        call.required("payerRegisterName");
        call.required("totalAmount");
        if ("enterprise".equals(call.field("invoiceType"))) {
            call.required("payerRegisterNo");
        }
        String email = call.field("email");
        if (!email.isEmpty() && (!email.contains("@") || !email.contains("."))) {
            throw new MetroBackend.Refusal("0002", "not an e-mail address");
        }
        JsonElement chosen = call.request.get("invoiceOrderModelList");
        if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) {
            throw new MetroBackend.Refusal("0001", "invoiceOrderModelList must not be empty");
        }
        JsonArray invoiced = stored(call, "invoiced/" + mobile);
        Set<String> done = ids(invoiced);
        JsonArray all = call.backend.data("invoice-orders").getAsJsonObject().getAsJsonArray(source);
        JsonArray orders = new JsonArray();
        for (JsonElement e : chosen.getAsJsonArray()) {
            String flowId = e.getAsJsonObject().has("flowId") ? e.getAsJsonObject().get("flowId").getAsString() : "";
            JsonObject order = MetroBackend.find(all, "flowId", flowId);
            if (order == null || done.contains(flowId)) {
                throw new MetroBackend.Refusal("1105", "order " + flowId + " can't be invoiced");
            }
            orders.add(order);
            done.add(flowId);
            invoiced.add(flowId);
        }
        long now = System.currentTimeMillis();
        JsonObject invoice = new JsonObject();
        String id = "I" + System.nanoTime();
        invoice.addProperty("id", id);
        invoice.addProperty("applyStatus", "0");
        invoice.addProperty("orderType", orderType);
        invoice.addProperty("payeeRegisterName", "Metro Operation Co.");
        invoice.addProperty("previewImageUrl", call.backend.baseUrl() + "/img/invoice-" + id + ".png");
        invoice.addProperty("travelFlowNumber", String.valueOf(orders.size()));
        invoice.add("orders", orders);
        JsonObject application = new JsonObject();
        application.addProperty("applyId", "A" + System.nanoTime());
        application.addProperty("amount", call.field("totalAmount"));
        application.addProperty("createTime", now);
        application.addProperty("email", email);
        application.addProperty("invoiceContent", call.field("invoiceContent"));
        application.addProperty("invoiceStatusInfo", "0");
        application.addProperty("invoiceType", call.field("invoiceType"));
        application.addProperty("isAuthorize", call.field("isAuthorize"));
        application.addProperty("mobile", call.field("mobile"));
        application.addProperty("orderType", orderType);
        application.addProperty("payerregistername", call.field("payerRegisterName"));
        application.addProperty("payerregisterno", call.field("payerRegisterNo"));
        JsonArray invoices = new JsonArray();
        invoices.add(invoice);
        application.add("invoices", invoices);
        JsonArray applications = stored(call, "invoiceApplications/" + mobile);
        applications.add(application);
        call.backend.put("invoiceApplications/" + mobile, applications);
        call.backend.put("invoiced/" + mobile, invoiced);
        return MetroBackend.success(null);
    }

    /** A paper invoice application of activated day tickets (recordId: their ids, comma separated). */
    private static JsonElement paperApply(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonArray applied = stored(call, "paperInvoiced/" + mobile);
        Set<String> done = ids(applied);
        JsonArray all = call.backend.data("invoice-orders").getAsJsonObject().getAsJsonArray("activeDayTickets");
        JsonArray detail = new JsonArray();
        for (String id : call.required("recordId").split(",")) {
            JsonObject ticket = MetroBackend.find(all, "activeDayTicketId", id.trim());
            if (ticket == null || done.contains(id.trim())) {
                throw new MetroBackend.Refusal("1105", "day ticket " + id + " can't be invoiced");
            }
            ticket = ticket.deepCopy();
            ticket.addProperty("isSelected", true);
            detail.add(ticket);
            done.add(id.trim());
            applied.add(id.trim());
        }
        long now = System.currentTimeMillis();
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceId", "P" + System.nanoTime());
        invoice.addProperty("invoiceName", "Day ticket invoice (" + detail.size() + ")");
        invoice.addProperty("createTime", now);
        invoice.addProperty("modifyTime", now);
        invoice.addProperty("status", "0");
        invoice.addProperty("detail", detail.toString());
        JsonArray invoices = stored(call, "paperInvoices/" + mobile);
        invoices.add(invoice);
        call.backend.put("paperInvoices/" + mobile, invoices);
        call.backend.put("paperInvoiced/" + mobile, applied);
        return MetroBackend.success(null);
    }

    private static JsonObject application(MetroBackend.Call call, String applyId) throws MetroBackend.Refusal {
        JsonObject application = MetroBackend.find(stored(call, "invoiceApplications/" + call.user()), "applyId", applyId);
        if (application == null) {
            throw new MetroBackend.Refusal("1103", "no such invoice application");
        }
        return application;
    }

    private static JsonObject invoice(MetroBackend.Call call, String invoiceId) throws MetroBackend.Refusal {
        for (JsonElement a : stored(call, "invoiceApplications/" + call.user())) {
            JsonObject invoice = MetroBackend.find(a.getAsJsonObject().get("invoices"), "id", invoiceId);
            if (invoice != null) {
                return invoice;
            }
        }
        throw new MetroBackend.Refusal("1103", "no such invoice");
    }

    /** The ticket type ("01", "03") of a code, which may be written "SPE_TICKET_01". */
    private static String ticketType(String code) {
        return code.startsWith("SPE_TICKET_") ? code.substring("SPE_TICKET_".length()) : code;
    }

    /** The user's day tickets (a copy), those of the data file at first. */
    private static JsonArray dayTickets(MetroBackend.Call call) throws MetroBackend.Refusal {
        return dayTickets(call.backend, call.user());
    }

    private static JsonArray dayTickets(MetroBackend backend, String user) {
        JsonElement saved = backend.get("dayTickets/" + user);
        JsonElement tickets = saved != null ? saved
                : backend.data("invoice-daytickets").getAsJsonObject().get("records");
        return tickets.getAsJsonArray().deepCopy();
    }

    /** A paid day-ticket trade (TicketOperations.paid, once): one ticket of its type, not yet activated, first in the user's list. */
    static void dayTicketPaid(MetroBackend backend, String tradeNo, JsonObject trade) {
        String user = trade.get("user").getAsString();
        JsonObject sale = MetroBackend.find(backend.data("invoice-daytickets").getAsJsonObject().get("list"), "code", trade.get("type").getAsString());
        JsonObject ticket = new JsonObject();
        ticket.addProperty("recordId", tradeNo);
        ticket.add("code", sale.get("code"));
        ticket.add("cardType", sale.get("code"));
        ticket.add("cardName", sale.get("name"));
        ticket.addProperty("ticketState", "SUSPENDING");
        ticket.addProperty("accountToken", "");
        ticket.addProperty("createTime", System.currentTimeMillis());
        ticket.addProperty("validityTimeStart", 0);
        ticket.addProperty("validityTimeEnd", 0);
        ticket.addProperty("useSize", 0);
        ticket.add("imgUrl", sale.get("logoUrl"));
        JsonArray tickets = new JsonArray();
        tickets.add(ticket);
        tickets.addAll(dayTickets(backend, user));
        backend.put("dayTickets/" + user, tickets);
    }

    /** The user's activated day tickets whose validity has not ended. */
    private static List<JsonObject> activated(MetroBackend.Call call) throws MetroBackend.Refusal {
        List<JsonObject> valid = new ArrayList<>();
        for (JsonElement e : dayTickets(call)) {
            JsonObject ticket = e.getAsJsonObject();
            if ("ACTIVED".equals(ticket.get("ticketState").getAsString())
                    && ticket.get("validityTimeEnd").getAsLong() > System.currentTimeMillis()) {
                valid.add(ticket);
            }
        }
        return valid;
    }

    /**
     * The ride code of the day ticket active (its server half as the ride code's, RideCodeFamilyTicketOperations,
     * with the day ticket's fields of the 128-byte code: type, hex start time, all stations, hours);
     * 3524 when none is valid.
     */
    private static JsonElement dayTicketCode(MetroBackend.Call call) throws MetroBackend.Refusal {
        List<JsonObject> valid = activated(call);
        if (valid.isEmpty()) {
            throw new MetroBackend.Refusal("3524", "Your day ticket is no longer valid.");
        }
        JsonObject ticket = valid.get(0);
        String card = "day/" + ticket.get("recordId").getAsString();
        int hours = "01".equals(ticket.get("cardType").getAsString()) ? 24 : 72;
        long start = ticket.get("validityTimeEnd").getAsLong() - hours * 3600000L;
        JsonObject data = RideCodeFamilyTicketOperations.code(call.user(), card, RideCodeFamilyTicketOperations.REFRESH_INTERVAL, 0);
        data.add("cardChildType", ticket.get("cardType"));
        data.addProperty("activeTime", String.format("%08X", (int) ((start + 28800000L) / 1000L)));
        data.addProperty("stationCode1", "FFFFFFFF");
        data.addProperty("stationCode2", "FFFFFFFF");
        data.addProperty("rangeMark", "00");
        data.addProperty("vaildHours", String.format("%04X", hours));
        data.addProperty("extendMac", CoreOperations.md5("extend/" + card).substring(0, 8).toUpperCase());
        JsonObject res = new JsonObject();
        res.add("data", data);
        return MetroBackend.success(res);
    }

    private static JsonObject dayTicket(JsonArray tickets, String recordId) throws MetroBackend.Refusal {
        JsonObject ticket = MetroBackend.find(tickets, "recordId", recordId);
        if (ticket == null) {
            throw new MetroBackend.Refusal("1106", "no such day ticket");
        }
        return ticket;
    }

    /** A copy of what was kept under key, an empty array at first. */
    private static JsonArray stored(MetroBackend.Call call, String key) {
        JsonElement saved = call.backend.get(key);
        return saved == null ? new JsonArray() : saved.getAsJsonArray().deepCopy();
    }

    private static Set<String> ids(JsonArray array) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : array) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** A success bean carrying the list under "data". */
    private static JsonObject list(JsonArray items) {
        JsonObject res = new JsonObject();
        res.add("data", items);
        return MetroBackend.success(res);
    }
}
