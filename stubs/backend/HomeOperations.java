// Part of the backend stand-in (see MetroBackend): the operations of the start and the home tab:
// banners by position and show type (the ride code's with the rider's skin, TicketOperations),
// news pages by type, the next trains of stations (near ones by name,
// favourite ones by user) timed from the moment of the call, and the message centre (groups,
// pages, unread counts, marking read), the unread coupon count and the H5 page's UnionPay
// user check. Plain reads (shortcuts, weather, notices, news types, push
// settings...) answer from their data/<operation>.json files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class HomeOperations {

    static final String APP_BANNER = "com.bangdao.metro.travel.banner.appbanner.get";
    static final String APP_INFO = "com.bangdao.metro.travel.info.appInfo.get";
    static final String STATION_RUNTIME = "com.bangdao.metro.travel.runTime.stationRunTime.get";
    static final String STATION_RUNTIME_BY_UID = "com.bangdao.metro.travel.runTime.stationRunTimeByUid.get";
    static final String UNREAD_COUNT = "com.bangdao.metro.travel.message.getUnreadMessageCount.get";
    static final String MESSAGE_GROUP = "com.bangdao.metro.travel.message.getMessageGroup.get";
    static final String MESSAGES_BY_USER = "com.bangdao.metro.travel.message.getByUser.get";
    static final String SYNC_READ = "com.bangdao.metro.travel.message.syncReadBatchNO.get";
    static final String CHECK_UNION_USER = "com.bangdao.metro.travel.metropay.checkUnionUserMsg";
    static final String UNREAD_COUPONS = "com.bangdao.metro.travel.coupon.getUnReadCouponCount";

    private HomeOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(APP_BANNER, HomeOperations::banners);
        backend.register(APP_INFO, HomeOperations::infoPage);
        backend.register(STATION_RUNTIME, HomeOperations::nearRunTime);
        backend.register(STATION_RUNTIME_BY_UID, HomeOperations::favouriteRunTime);
        backend.register(UNREAD_COUNT, HomeOperations::unreadCount);
        backend.register(MESSAGE_GROUP, HomeOperations::messageGroups);
        backend.register(MESSAGES_BY_USER, HomeOperations::messagePage);
        backend.register(SYNC_READ, HomeOperations::markRead);
        backend.register(CHECK_UNION_USER, HomeOperations::checkUnionUser);
        backend.register(UNREAD_COUPONS, HomeOperations::unreadCoupons);
    }

    /** The banners of a position (home, startup...) from data/home_banners.json. */
    private static JsonElement banners(MetroBackend.Call call) throws MetroBackend.Refusal {
        String position = call.required("position");
        JsonElement list = call.backend.data("home_banners").getAsJsonObject().get(position);
        JsonObject res = new JsonObject();
        res.add("bannerList", ofTypes(call, position, list == null ? new JsonArray() : list.deepCopy().getAsJsonArray()));
        return MetroBackend.success(res);
    }

    /** The banners of the show types asked ("|"-separated bannerType, all when empty); the ride code's with the rider's skin. */
    private static JsonArray ofTypes(MetroBackend.Call call, String position, JsonArray banners) {
        JsonObject skin = "qrcode".equals(position) ? TicketOperations.skinInUse(call) : null;
        if (skin != null) {
            JsonObject banner = new JsonObject();
            banner.addProperty("showType", "wechatSkin");
            banner.add("title", skin.get("title"));
            banner.add("imageUrl", skin.get("imageUrl"));
            banners.add(banner);
        }
        Set<String> types = new HashSet<>(java.util.Arrays.asList(call.field("bannerType").split("\\|")));
        JsonArray asked = new JsonArray();
        for (JsonElement banner : banners) {
            JsonElement type = banner.getAsJsonObject().get("showType");
            if (call.field("bannerType").isEmpty() || type != null && types.contains(type.getAsString())) {
                asked.add(banner);
            }
        }
        return asked;
    }

    /** A page of the news of a type (all types when empty) from data/home_info.json. */
    private static JsonElement infoPage(MetroBackend.Call call) throws MetroBackend.Refusal {
        String type = call.field("infoType");
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 10);
        JsonArray matching = new JsonArray();
        for (JsonElement e : call.backend.data("home_info").getAsJsonArray()) {
            if (type.isEmpty() || type.equals(e.getAsJsonObject().get("infoType").getAsString())) {
                matching.add(e);
            }
        }
        JsonObject res = new JsonObject();
        res.add("infoList", page(matching, pageNo, pageSize));
        res.addProperty("totalPage", String.valueOf(totalPages(matching.size(), pageSize)));
        return MetroBackend.success(res);
    }

    /** The stations named (comma separated) with their next trains. */
    private static JsonElement nearRunTime(MetroBackend.Call call) {
        Set<String> names = new HashSet<>();
        for (String name : call.field("stationName").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        JsonObject res = new JsonObject();
        res.add("myStationRunTimeModelList", runTimes(call.backend, names));
        return MetroBackend.success(res);
    }

    /** The signed-in user's favourite stations with their next trains. */
    private static JsonElement favouriteRunTime(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonElement favourites = call.backend.data("home_runtime").getAsJsonObject()
                .getAsJsonObject("favourites").get(mobile);
        Set<String> names = new HashSet<>();
        if (favourites != null) {
            for (JsonElement name : favourites.getAsJsonArray()) {
                names.add(name.getAsString());
            }
        }
        JsonObject res = new JsonObject();
        res.add("myCollectionStatRunTime", runTimes(call.backend, names));
        return MetroBackend.success(res);
    }

    /**
     * The stations of data/home_runtime.json whose name is in names. Each direction's
     * "inMinutes" becomes an arrival time that many minutes after now, beside currentTime (now).
     */
    static JsonArray runTimes(MetroBackend backend, Set<String> names) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        String current = format.format(new Date(now));
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.data("home_runtime").getAsJsonObject().getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject().deepCopy();
            if (!names.contains(station.get("stationName").getAsString())) {
                continue;
            }
            station.addProperty("currentTime", current);
            for (JsonElement line : station.getAsJsonArray("stationRunTimes")) {
                JsonObject runTime = line.getAsJsonObject();
                runTime.addProperty("currentTime", current);
                for (String side : new String[]{"upStationDetail", "downStationDetail"}) {
                    JsonObject detail = runTime.getAsJsonObject(side);
                    if (detail == null) {
                        continue;
                    }
                    for (JsonElement d : detail.getAsJsonArray("detailModelList")) {
                        JsonObject model = d.getAsJsonObject();
                        int minutes = model.remove("inMinutes").getAsInt();
                        model.addProperty("arriveTime", format.format(new Date(now + minutes * 60_000L)));
                    }
                }
            }
            out.add(station);
        }
        return out;
    }

    /** The user's messages: data/home_messages.json, less those marked read (read/<mobile>/<batchNo>). */
    private static JsonArray messages(MetroBackend backend, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.data("home_messages").getAsJsonArray()) {
            JsonObject message = e.getAsJsonObject().deepCopy();
            if (!mobile.equals(message.remove("userMobile").getAsString())) {
                continue;
            }
            boolean read = message.has("read") && message.get("read").getAsBoolean()
                    || backend.get("read/" + mobile + "/" + message.get("batchNo").getAsString()) != null;
            message.addProperty("read", read);
            out.add(message);
        }
        return out;
    }

    private static JsonElement unreadCount(MetroBackend.Call call) throws MetroBackend.Refusal {
        String type = call.field("messageType");
        int unread = 0;
        for (JsonElement e : messages(call.backend, call.user())) {
            JsonObject message = e.getAsJsonObject();
            if (!message.get("read").getAsBoolean()
                    && (type.isEmpty() || type.equals(message.get("messageType").getAsString()))) {
                unread++;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("unreadCount", unread);
        return MetroBackend.success(res);
    }

    /** The groups of data/home_message_groups.json with the user's unread count and latest message. */
    private static JsonElement messageGroups(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonArray messages = messages(call.backend, call.user());
        JsonArray groups = new JsonArray();
        for (JsonElement g : call.backend.data("home_message_groups").getAsJsonArray()) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            String type = group.get("messageType").getAsString();
            int unread = 0;
            JsonObject latest = null;
            for (JsonElement e : messages) {
                JsonObject message = e.getAsJsonObject();
                if (!type.equals(message.get("messageType").getAsString())) {
                    continue;
                }
                if (!message.get("read").getAsBoolean()) {
                    unread++;
                }
                if (latest == null || message.get("createTime").getAsString().compareTo(latest.get("createTime").getAsString()) > 0) {
                    latest = message;
                }
            }
            group.addProperty("unreadCount", unread);
            if (latest != null) {
                group.addProperty("lastMessage", latest.get("title").getAsString());
                group.addProperty("lastTime", latest.get("createTime").getAsString());
            }
            groups.add(group);
        }
        JsonObject res = new JsonObject();
        res.add("messageGroupList", groups);
        return MetroBackend.success(res);
    }

    /** A page of the user's messages of a type, newest first. */
    private static JsonElement messagePage(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String type = call.required("messageType");
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 10);
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : messages(call.backend, mobile)) {
            if (type.equals(e.getAsJsonObject().get("messageType").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        JsonObject res = new JsonObject();
        res.add("messageList", page(sorted, pageNo, pageSize));
        res.addProperty("totalPage", totalPages(sorted.size(), pageSize));
        return MetroBackend.success(res);
    }

    /** Marks one of the user's messages read; an unknown batchNo is refused. */
    private static JsonElement markRead(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String batchNo = call.required("batchNo");
        if (MetroBackend.find(messages(call.backend, mobile), "batchNo", batchNo) == null) {
            throw new MetroBackend.Refusal("1101", "no such message");
        }
        call.backend.put("read/" + mobile + "/" + batchNo, new JsonObject());
        return MetroBackend.success(null);
    }

    /**
     * The H5 page's UnionPay check: the signed-in user's account must be real-name certified
     * (userCertStatus "1" in data/users.json), else it is refused as not matching.
     */
    private static JsonElement checkUnionUser(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject user = CoreOperations.user(call.backend, call.user());
        if (user == null || !user.has("userCertStatus") || !"1".equals(user.get("userCertStatus").getAsString())) {
            throw new MetroBackend.Refusal("2101", "real-name information does not match");
        }
        return MetroBackend.success(null);
    }

    /** The signed-in user's coupons not yet seen (data/home_coupons.json: mobile -> count). */
    private static JsonElement unreadCoupons(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement count = call.backend.data("home_coupons").getAsJsonObject().get(call.user());
        JsonObject res = new JsonObject();
        res.addProperty("unReadCount", count == null ? 0 : count.getAsInt());
        return MetroBackend.success(res);
    }

    private static int number(MetroBackend.Call call, String field, int otherwise) throws MetroBackend.Refusal {
        String value = call.field(field).trim();
        if (value.isEmpty()) {
            return otherwise;
        }
        try {
            int n = Integer.parseInt(value);
            if (n < 1) {
                throw new MetroBackend.Refusal("0002", field + " must be at least 1");
            }
            return n;
        } catch (NumberFormatException e) {
            throw new MetroBackend.Refusal("0002", field + " must be a number");
        }
    }

    private static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int totalPages(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }
}
