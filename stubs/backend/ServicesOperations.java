// Part of the backend stand-in (see MetroBackend): the service screens' operations. Apology
// letters and the email subscription to them, lost and found (kinds, found things, the signed-in
// user's identity, loss reports kept and queried by name and phone), suggestions (kinds, writing
// one, the user's list and one with its replies), balance refunds and their progress, and the
// user's coupons by state. Fixed data comes from data/services_*.json; what the app sends is kept
// (put/get) so that a later read shows it. A suggestion's pictures (sent as Base64) are kept and
// served at /suggestion/image/<id>; those of the seeded suggestions are plain placeholders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

final class ServicesOperations {

    static final String APOLOGY_LETTERS = "com.bangdao.metro.travel.metroApology.getApologyLetter.get";
    static final String EMAIL_SUB_QUERY = "com.bangdao.metro.travel.metroApology.queryEmailSubscription";
    static final String EMAIL_SUB = "com.bangdao.metro.travel.metroApology.emailSubscription";
    static final String FOUND_THINGS = "com.bangdao.metro.travel.receivethings.getAllApply";
    static final String CATEGORIES = "com.bangdao.metro.travel.receivethings.getAllCategory";
    static final String SUB_CATEGORIES = "com.bangdao.metro.travel.receivethings.getSubCategory";
    static final String IDENTITY = "com.bangdao.metro.travel.receivethings.getIdentityByMoblie";
    static final String APPLY_CREATE = "com.bangdao.metro.travel.receivethings.applyCreate";
    static final String APPLY_QUERY = "com.bangdao.metro.travel.receivethings.applyProcessInfo";
    static final String SUGGESTION_KINDS = "com.bangdao.metro.travel.suggestion.getKindList.get";
    static final String SUGGESTION_ADD = "com.bangdao.metro.travel.suggestion.addSuggestion.post";
    static final String SUGGESTION_LIST = "com.bangdao.metro.travel.suggestion.getMySuggestionList.get";
    static final String SUGGESTION_DETAIL = "com.bangdao.metro.travel.suggestion.getSuggestionDetail.get";
    static final String REFUND_QUERY = "com.bangdao.metro.travel.metropay.refundQuery.post";
    static final String REFUND_BALANCE = "com.bangdao.metro.travel.metropay.refundBalance.post";
    static final String COUPONS = "com.bangdao.metro.travel.coupon.getCounponList";
    /** Where a suggestion's pictures are served (the app's AppConfig.SUGGEST_IMAGE_URL). */
    static final String SUGGESTION_IMAGES = "/suggestion/image/";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private ServicesOperations() {
    }

    static void register(MetroBackend backend) throws IOException {
        backend.register(APOLOGY_LETTERS, call -> {
            JsonObject res = new JsonObject();
            res.add("apologyLetterList", call.backend.data("services_apology").deepCopy());
            return MetroBackend.success(res);
        });
        backend.register(EMAIL_SUB_QUERY, ServicesOperations::emailSubscriptionInfo);
        backend.register(EMAIL_SUB, ServicesOperations::emailSubscribe);
        backend.register(FOUND_THINGS, ServicesOperations::foundThings);
        backend.register(CATEGORIES, call -> {
            JsonObject res = new JsonObject();
            res.add("recevingCategories", lost(call).getAsJsonArray("categories").deepCopy());
            return MetroBackend.success(res);
        });
        backend.register(SUB_CATEGORIES, ServicesOperations::subCategories);
        backend.register(IDENTITY, ServicesOperations::identity);
        backend.register(APPLY_CREATE, ServicesOperations::applyCreate);
        backend.register(APPLY_QUERY, ServicesOperations::applyQuery);
        backend.register(SUGGESTION_KINDS, ServicesOperations::suggestionKinds);
        backend.register(SUGGESTION_ADD, ServicesOperations::suggestionAdd);
        backend.register(SUGGESTION_LIST, ServicesOperations::suggestionList);
        backend.register(SUGGESTION_DETAIL, ServicesOperations::suggestionDetail);
        backend.register(REFUND_QUERY, ServicesOperations::refundQuery);
        backend.register(REFUND_BALANCE, ServicesOperations::refundBalance);
        backend.register(COUPONS, ServicesOperations::coupons);
        servePictures(backend, SUGGESTION_IMAGES);
        // the pictures that the seeded suggestions name: a plain placeholder each
        for (JsonElement suggestion : backend.data("services_suggestions").getAsJsonArray()) {
            for (JsonElement name : suggestion.getAsJsonObject().getAsJsonArray("imgIdList")) {
                backend.put(SUGGESTION_IMAGES + name.getAsString(), new JsonPrimitive(
                        Base64.getEncoder().encodeToString(MetroBackend.placeholder(name.getAsString()))));
            }
        }
    }

    /** Keeps a picture sent as Base64 to be served at path; a picture that isn't Base64 is refused. */
    static void keepPicture(MetroBackend backend, String path, String base64) throws MetroBackend.Refusal {
        try {
            Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new MetroBackend.Refusal("1302", "picture not readable");
        }
        backend.put(path, new JsonPrimitive(base64));
    }

    /** Serves the pictures kept under path, by their path. */
    static void servePictures(MetroBackend backend, String path) {
        backend.route(path, exchange -> {
            JsonElement kept = backend.get(exchange.getRequestURI().getPath());
            byte[] picture = kept == null ? new byte[0] : Base64.getDecoder().decode(kept.getAsString());
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(kept == null ? 404 : 200, kept == null ? -1 : picture.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(picture);
            }
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** What writes kept under key (a list), empty when none. */
    private static JsonArray kept(MetroBackend backend, String key) {
        JsonElement e = backend.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonObject lost(MetroBackend.Call call) {
        return call.backend.data("services_lostfound").getAsJsonObject();
    }

    private static int number(MetroBackend.Call call, String field, int otherwise) throws MetroBackend.Refusal {
        String value = call.field(field);
        if (value.isEmpty()) {
            return otherwise;
        }
        try {
            int n = Integer.parseInt(value);
            if (n < 1) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new MetroBackend.Refusal("0002", field + " must be a positive number");
        }
    }

    /** Page pageNo (from 1) of pageSize items. */
    static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- apology letters ----

    private static JsonElement emailSubscriptionInfo(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonArray lines = call.backend.data("services_apology_lines").getAsJsonArray();
        JsonObject info = new JsonObject();
        info.addProperty("lineList", lines.toString());
        info.addProperty("lineAllInfo", lines.toString());
        JsonElement sub = call.backend.get("services/emailsub/" + mobile);
        boolean all = true;
        if (sub != null) {
            info.add("subInfo", sub.deepCopy());
            String chosen = sub.getAsJsonObject().get("lineList").getAsString();
            all = chosen.isEmpty() || chosen.equals("[]") || chosen.equals(lines.toString());
        }
        info.addProperty("all", all);
        JsonObject res = new JsonObject();
        res.add("metroLetterBindInfo", info);
        return MetroBackend.success(res);
    }

    /** Subscribing needs an email address; unsubscribing keeps the address and lines. */
    private static JsonElement emailSubscribe(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String state = call.required("isSubscription");
        if (!state.equals("on") && !state.equals("off")) {
            throw new MetroBackend.Refusal("0002", "isSubscription must be on or off");
        }
        String email = call.field("email").trim();
        if (state.equals("on") && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new MetroBackend.Refusal("0003", "a valid email address is needed");
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("email", email);
        sub.addProperty("isSubscription", state);
        sub.addProperty("lineList", call.field("lineList"));
        call.backend.put("services/emailsub/" + mobile, sub);
        return MetroBackend.success(null);
    }

    // ---- lost and found ----

    private static JsonElement foundThings(MetroBackend.Call call) throws MetroBackend.Refusal {
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 10);
        JsonObject res = new JsonObject();
        res.add("applyList", page(lost(call).getAsJsonArray("found"), pageNo, pageSize).deepCopy());
        return MetroBackend.success(res);
    }

    private static JsonElement subCategories(MetroBackend.Call call) throws MetroBackend.Refusal {
        String categoryId = call.required("categoryId");
        JsonArray out = new JsonArray();
        for (JsonElement e : lost(call).getAsJsonArray("subCategories")) {
            if (categoryId.equals(e.getAsJsonObject().get("categoryId").getAsString())) {
                out.add(e.deepCopy());
            }
        }
        if (MetroBackend.find(lost(call).get("categories"), "categoryId", categoryId) == null) {
            throw new MetroBackend.Refusal("1201", "no such category");
        }
        JsonObject res = new JsonObject();
        res.add("recevingCategoryList", out);
        return MetroBackend.success(res);
    }

    /** The signed-in user's real name (data/services_lostfound.json names) and mobile. */
    private static JsonElement identity(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonElement name = lost(call).getAsJsonObject("names").get(mobile);
        JsonObject res = new JsonObject();
        res.addProperty("mobile", mobile);
        res.addProperty("name", name == null ? "" : name.getAsString());
        return MetroBackend.success(res);
    }

    /** A loss report: name, mobile, kind, date and a line or station are needed. */
    private static JsonElement applyCreate(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String name = call.required("userName");
        call.required("mobile");
        call.required("categoryId");
        call.required("lostDate");
        if (call.field("lineNo").isEmpty() && call.field("stationName").isEmpty()) {
            throw new MetroBackend.Refusal("0001", "a line or a station must be given");
        }
        String id = "LF" + System.currentTimeMillis() % 100000000L + NEXT_ID.getAndIncrement();
        JsonObject report = call.request.deepCopy();
        report.addProperty("applyId", id);
        report.addProperty("userName", name);
        report.addProperty("createTime", now());
        report.addProperty("status", "submitted");
        JsonArray reports = kept(call.backend, "services/apply");
        reports.add(report);
        call.backend.put("services/apply", reports);
        JsonObject res = new JsonObject();
        res.addProperty("applyId", id);
        return MetroBackend.success(res);
    }

    /** The reports of a name (queryKey) and mobile (queryValue), as a JSON text list. */
    private static JsonElement applyQuery(MetroBackend.Call call) throws MetroBackend.Refusal {
        call.user();
        String name = call.required("queryKey");
        String mobile = call.required("queryValue");
        JsonArray out = new JsonArray();
        JsonArray reports = kept(call.backend, "services/apply");
        for (int i = 0; i < reports.size(); i++) {
            JsonObject report = reports.get(i).getAsJsonObject();
            if (name.equals(report.get("userName").getAsString()) && mobile.equals(report.get("mobile").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(i + 1));
                item.addProperty("orderNo", report.get("applyId").getAsString());
                item.addProperty("status", report.get("status").getAsString());
                item.addProperty("time", report.get("createTime").getAsString());
                out.add(item);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("applyList", out.toString());
        return MetroBackend.success(res);
    }

    // ---- suggestions ----

    private static JsonElement suggestionKinds(MetroBackend.Call call) {
        String parent = call.field("parentKindId");
        JsonArray out = new JsonArray();
        for (JsonElement e : call.backend.data("services_suggestion_kinds").getAsJsonArray()) {
            JsonObject kind = e.getAsJsonObject();
            String kindParent = kind.has("parentKindId") ? kind.get("parentKindId").getAsString() : "";
            if (parent.equals(kindParent)) {
                JsonObject model = new JsonObject();
                model.addProperty("kindId", kind.get("kindId").getAsString());
                model.addProperty("kindName", kind.get("kindName").getAsString());
                out.add(model);
            }
        }
        JsonObject res = new JsonObject();
        res.add("suggestionKindList", out);
        return MetroBackend.success(res);
    }

    private static JsonElement suggestionAdd(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String content = call.required("content");
        String kindId = call.required("kindId");
        JsonObject kind = MetroBackend.find(call.backend.data("services_suggestion_kinds"), "kindId", kindId);
        if (kind == null) {
            throw new MetroBackend.Refusal("1301", "no such suggestion kind");
        }
        String id = "S" + NEXT_ID.getAndIncrement();
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("suggestionId", id);
        suggestion.addProperty("userMobile", mobile);
        suggestion.addProperty("kindId", kindId);
        suggestion.addProperty("navTitle", kind.get("kindName").getAsString());
        suggestion.addProperty("suggestionContent", content);
        suggestion.addProperty("contact", call.field("contact"));
        suggestion.addProperty("suggestionDate", now());
        JsonArray images = new JsonArray();
        for (String image : call.field("imageUrls").split(",")) {
            if (!image.isEmpty()) {
                String name = "img" + NEXT_ID.getAndIncrement() + ".jpg";
                keepPicture(call.backend, SUGGESTION_IMAGES + name, image);
                images.add(name);
            }
        }
        suggestion.add("imgIdList", images);
        suggestion.add("replyList", new JsonArray());
        JsonArray kept = kept(call.backend, "services/suggestions");
        kept.add(suggestion);
        call.backend.put("services/suggestions", kept);
        JsonObject res = new JsonObject();
        res.addProperty("suggestionId", id);
        return MetroBackend.success(res);
    }

    /** The user's suggestions, newest first: those of the data file, then those written. */
    private static JsonArray suggestions(MetroBackend.Call call, String mobile) {
        JsonArray out = new JsonArray();
        JsonArray all = call.backend.data("services_suggestions").getAsJsonArray().deepCopy();
        all.addAll(kept(call.backend, "services/suggestions"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i).getAsJsonObject();
            if (mobile.equals(s.get("userMobile").getAsString())) {
                out.add(s);
            }
        }
        return out;
    }

    private static JsonElement suggestionList(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 10);
        JsonArray all = suggestions(call, mobile);
        JsonArray list = new JsonArray();
        for (JsonElement e : page(all, pageNo, pageSize)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("suggestionId", s.get("suggestionId").getAsString());
            String content = s.get("suggestionContent").getAsString();
            model.addProperty("suggestionSummary", content.length() > 30 ? content.substring(0, 30) + "…" : content);
            int unseen = 0;
            if (call.backend.get("services/seen/" + s.get("suggestionId").getAsString()) == null) {
                unseen = s.getAsJsonArray("replyList").size();
            }
            model.addProperty("noViewNum", unseen);
            list.add(model);
        }
        JsonObject res = new JsonObject();
        res.add("suggestionList", list);
        res.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return MetroBackend.success(res);
    }

    /** One of the user's suggestions; reading it marks its replies seen. */
    private static JsonElement suggestionDetail(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonObject s = MetroBackend.find(suggestions(call, mobile), "suggestionId", call.required("suggestionId"));
        if (s == null) {
            throw new MetroBackend.Refusal("1302", "no such suggestion");
        }
        call.backend.put("services/seen/" + s.get("suggestionId").getAsString(), new JsonObject());
        JsonObject res = s.deepCopy();
        res.remove("userMobile");
        return MetroBackend.success(res);
    }

    // ---- refunds and coupons ----

    private static JsonArray refunds(MetroBackend.Call call, String mobile) {
        JsonArray all = new JsonArray();
        JsonElement fixed = call.backend.data("services_refunds").getAsJsonObject().get(mobile);
        if (fixed != null) {
            all.addAll(fixed.getAsJsonArray().deepCopy());
        }
        all.addAll(kept(call.backend, "services/refunds/" + mobile));
        return all;
    }

    private static JsonElement refundQuery(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String type = call.field("refundType");
        JsonArray out = new JsonArray();
        for (JsonElement e : refunds(call, mobile)) {
            if (type.isEmpty() || type.equals(e.getAsJsonObject().get("refundType").getAsString())) {
                out.add(e);
            }
        }
        JsonObject res = new JsonObject();
        res.add("refundApplyList", out);
        return MetroBackend.success(res);
    }

    /** Applies to refund the balance; refused while a balance refund is still in progress. */
    private static JsonElement refundBalance(MetroBackend.Call call) throws MetroBackend.Refusal {
        noBalanceRefundInProgress(call);
        JsonObject account = call.backend.operation(WalletOperations.ACCOUNT_INFO).answer(call)
                .getAsJsonObject().getAsJsonObject("metroPayAccountInfo");
        recordBalanceRefund(call, String.valueOf(Math.round(Double.parseDouble(account.get("accountBalance").getAsString()) * 100)));
        return MetroBackend.success(null);
    }

    /** A balance refund is refused while another is still in progress. */
    private static void noBalanceRefundInProgress(MetroBackend.Call call) throws MetroBackend.Refusal {
        for (JsonElement e : refunds(call, call.user())) {
            JsonObject r = e.getAsJsonObject();
            if ("balance".equals(r.get("refundType").getAsString()) && "processing".equals(r.get("refundStatus").getAsString())) {
                throw new MetroBackend.Refusal("1401", "a balance refund is already in progress");
            }
        }
    }

    /** Keeps a balance refund of amount (fen), in progress, so that the refund query shows it. */
    private static void recordBalanceRefund(MetroBackend.Call call, String amount) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", "R" + NEXT_ID.getAndIncrement());
        apply.addProperty("refundType", "balance");
        apply.addProperty("refundAmount", amount);
        apply.addProperty("refundStatus", "processing");
        apply.addProperty("applyTime", now());
        JsonArray kept = kept(call.backend, "services/refunds/" + mobile);
        kept.add(apply);
        call.backend.put("services/refunds/" + mobile, kept);
    }

    private static JsonElement coupons(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String state = call.field("couponStatus");
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 10);
        JsonArray mine = new JsonArray();
        JsonElement all = call.backend.data("services_coupons").getAsJsonObject().get(mobile);
        if (all != null) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (state.isEmpty() || state.equals(e.getAsJsonObject().get("couponStatus").getAsString())) {
                    mine.add(e);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("couponList", page(mine, pageNo, pageSize).deepCopy());
        res.addProperty("totalPage", (mine.size() + pageSize - 1) / pageSize);
        return MetroBackend.success(res);
    }
}
