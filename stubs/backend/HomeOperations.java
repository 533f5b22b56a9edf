// Part of the backend stand-in (see MetroBackend): the operations of the start and the home tab:
// banners by position and show type (the ride code's with the rider's skin, TicketOperations),
// news pages by type (one of the news at random, as the station screens recommend it, and a
// piece's detail by its infoId), the next trains of stations (near ones by name, the
// map's title or number, favourite ones from the stations the rider collected) timed from the
// moment of the call, a station's crowding, the weather of a city, the shortcuts of a position,
// and the message centre (groups, pages, unread counts, marking read), the unread coupon count and
// the H5 page's UnionPay user check. Other plain reads (news types, push settings...) answer from
// their data/<operation>.json files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

final class HomeOperations {

    static final String APP_BANNER = "com.bangdao.metro.travel.banner.appbanner.get";
    static final String APP_INFO = "com.bangdao.metro.travel.info.appInfo.get";
    static final String RANDOM_INFO = "com.bangdao.metro.travel.station.getRandomInforMation.get";
    static final String INFO_DETAIL = "com.bangdao.metro.travel.station.getInforMationDetail.get";
    static final String STATION_RUNTIME = "com.bangdao.metro.travel.runTime.stationRunTime.get";
    static final String STATION_RUNTIME_BY_UID = "com.bangdao.metro.travel.runTime.stationRunTimeByUid.get";
    static final String UNREAD_COUNT = "com.bangdao.metro.travel.message.getUnreadMessageCount.get";
    static final String MESSAGE_GROUP = "com.bangdao.metro.travel.message.getMessageGroup.get";
    static final String MESSAGES_BY_USER = "com.bangdao.metro.travel.message.getByUser.get";
    static final String SYNC_READ = "com.bangdao.metro.travel.message.syncReadBatchNO.get";
    static final String CHECK_UNION_USER = "com.bangdao.metro.travel.metropay.checkUnionUserMsg";
    static final String UNREAD_COUPONS = "com.bangdao.metro.travel.coupon.getUnReadCouponCount";
    static final String CONGESTION = "com.bangdao.metro.travel.station.getStaionCongestion.get";
    static final String WEATHER = "com.bangdao.metro.travel.weather.currentWeather.get";
    static final String ICONS = "com.bangdao.metro.travel.icon.appIcon.get";

    private static final Random RANDOM = new Random();

    private HomeOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(APP_BANNER, HomeOperations::banners);
        backend.register(APP_INFO, HomeOperations::infoPage);
        backend.register(RANDOM_INFO, HomeOperations::randomInfo);
        backend.register(INFO_DETAIL, HomeOperations::infoDetail);
        backend.register(STATION_RUNTIME, HomeOperations::nearRunTime);
        backend.register(STATION_RUNTIME_BY_UID, HomeOperations::favouriteRunTime);
        backend.register(UNREAD_COUNT, HomeOperations::unreadCount);
        backend.register(MESSAGE_GROUP, HomeOperations::messageGroups);
        backend.register(MESSAGES_BY_USER, HomeOperations::messagePage);
        backend.register(SYNC_READ, HomeOperations::markRead);
        backend.register(CHECK_UNION_USER, HomeOperations::checkUnionUser);
        backend.register(UNREAD_COUPONS, HomeOperations::unreadCoupons);
        backend.register(CONGESTION, HomeOperations::congestion);
        backend.register(WEATHER, call -> {
            String city = call.required("cityCode");
            JsonElement weather = call.backend.data(WEATHER).getAsJsonObject().get(city);
            if (weather == null) {
                throw new MetroBackend.Refusal("0002", "no weather for city " + city);
            }
            JsonObject res = new JsonObject();
            res.add("weatherInfo", weather.deepCopy());
            return MetroBackend.success(res);
        });
        backend.register(ICONS, call -> {
            JsonElement icons = call.backend.data(ICONS).getAsJsonObject().get(call.required("position"));
            JsonObject res = new JsonObject();
            res.add("iconList", icons == null ? new JsonArray() : icons.deepCopy());
            return MetroBackend.success(res);
        });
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
        Set<String> types = new HashSet<>(Arrays.asList(call.field("bannerType").split("\\|")));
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

    /** One piece of data/home_info.json, at random, as tInfoModel (recommended under its infoId). */
    private static JsonElement randomInfo(MetroBackend.Call call) {
        JsonArray all = call.backend.data("home_info").getAsJsonArray();
        JsonObject piece = all.get(RANDOM.nextInt(all.size())).getAsJsonObject();
        JsonObject info = new JsonObject();
        for (String field : new String[]{"imageUrl", "infoId", "infoTitle", "tinyTitle", "titleContent"}) {
            info.add(field, piece.get(field));
        }
        info.add("recommendId", piece.get("infoId"));
        JsonObject res = new JsonObject();
        res.add("tInfoModel", info);
        return MetroBackend.success(res);
    }

    /** A piece's title with its page address or its text, by infoTitleId (an infoId). */
    private static JsonElement infoDetail(MetroBackend.Call call) throws MetroBackend.Refusal {
        String id = call.required("infoTitleId");
        JsonObject piece = MetroBackend.find(call.backend.data("home_info"), "infoId", id);
        if (piece == null) {
            throw new MetroBackend.Refusal("1102", "no such information " + id);
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"infoTitle", "infoUrl", "tinyContent"}) {
            detail.add(field, piece.get(field));
        }
        JsonObject res = new JsonObject();
        res.add("informationDetail", detail);
        return MetroBackend.success(res);
    }

    /** The stations named (comma separated, in that order) with their next trains; unknown names are left out. */
    private static JsonElement nearRunTime(MetroBackend.Call call) {
        List<JsonObject> stations = new ArrayList<>();
        for (String name : call.field("stationName").split(",")) {
            JsonObject station = station(call.backend, name.trim());
            if (station != null && !stations.contains(station)) {
                stations.add(station);
            }
        }
        JsonObject res = new JsonObject();
        res.add("myStationRunTimeModelList", runTimes(call.backend, stations));
        return MetroBackend.success(res);
    }

    /** The stations that the signed-in user collected (MineOperations' collections/<mobile>) with their next trains; none for a caller with no rider. */
    private static JsonElement favouriteRunTime(MetroBackend.Call call) {
        String user = call.signedIn();
        JsonElement saved = user == null ? null : call.backend.get("collections/" + user);
        List<JsonObject> stations = new ArrayList<>();
        if (saved != null) {
            for (JsonElement e : saved.getAsJsonObject().getAsJsonArray("stationCollectList")) {
                JsonObject item = e.getAsJsonObject();
                String flag = item.has("collectFlag") ? item.get("collectFlag").getAsString() : "";
                // "01" and "02" are the rider's home and company addresses, not stations
                JsonObject station = "01".equals(flag) || "02".equals(flag) ? null
                        : MetroBackend.find(network(call.backend), "stName", item.get("collectName").getAsString());
                if (station != null && !stations.contains(station)) {
                    stations.add(station);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("myCollectionStatRunTime", runTimes(call.backend, stations));
        return MetroBackend.success(res);
    }

    private static JsonArray network(MetroBackend backend) {
        return backend.data("travel_network").getAsJsonObject().getAsJsonArray("stations");
    }

    /** A station of the network by its name, the map's title of it or its number; null when none. */
    private static JsonObject station(MetroBackend backend, String key) {
        String name = MapSearchOperations.stationName(key);
        if (name.isEmpty()) {
            return null;
        }
        JsonObject station = MetroBackend.find(network(backend), "stName", name);
        return station != null ? station : MetroBackend.find(network(backend), "stNo", name);
    }

    /**
     * The stations with the next train of each of their lines' directions, timed from the moment of
     * the call (currentTime). Up runs towards the line's first station, down towards its last; a
     * terminal has no train towards itself (an empty list). A station's limited and stationOpen come
     * from data/home_runtime.json's stationStates (none: "" and "1").
     */
    static JsonArray runTimes(MetroBackend backend, List<JsonObject> stations) {
        JsonObject timetable = backend.data("home_runtime").getAsJsonObject();
        JsonArray lines = backend.data("travel_network").getAsJsonObject().getAsJsonArray("lines");
        JsonArray tracked = backend.data("trains").getAsJsonObject().getAsJsonArray("trains");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        String current = format.format(new Date(now));
        JsonArray out = new JsonArray();
        for (JsonObject station : stations) {
            String name = station.get("stName").getAsString();
            String[] lineNos = station.get("lines").getAsString().split(",");
            JsonObject state = timetable.getAsJsonObject("stationStates").getAsJsonObject(name);
            JsonObject model = new JsonObject();
            model.addProperty("stationName", name);
            model.addProperty("stationId", station.get("stNo").getAsString());
            model.addProperty("lineNo", lineNos[0]);
            model.addProperty("limited", state != null && state.has("limited") ? state.get("limited").getAsString() : "");
            model.addProperty("stationOpen", state != null && state.has("stationOpen") ? state.get("stationOpen").getAsString() : "1");
            model.addProperty("currentTime", current);
            JsonArray runTimes = new JsonArray();
            for (String lineNo : lineNos) {
                List<String> names = new ArrayList<>();
                MetroBackend.find(lines, "lineNo", lineNo).getAsJsonArray("stations").forEach(n -> names.add(n.getAsString()));
                JsonObject runTime = new JsonObject();
                runTime.addProperty("lineNo", lineNo);
                runTime.addProperty("stationId", station.get("stNo").getAsString());
                runTime.addProperty("currentTime", current);
                for (boolean up : new boolean[]{true, false}) {
                    JsonArray trains = new JsonArray();
                    JsonObject train = nextTrain(backend, timetable, tracked, lineNo, up, names, names.indexOf(name), now);
                    if (train != null) {
                        train.addProperty("arriveTime", format.format(new Date(now + train.remove("inSeconds").getAsLong() * 1000)));
                        trains.add(train);
                    }
                    JsonObject detail = new JsonObject();
                    detail.add("detailModelList", trains);
                    runTime.add(up ? "upStationDetail" : "downStationDetail", detail);
                }
                runTimes.add(runTime);
            }
            model.add("stationRunTimes", runTimes);
            out.add(model);
        }
        return out;
    }

    /**
     * The next train one way at the station at index at of a line (its stations names), due in
     * inSeconds, or null at the terminal it runs to. A train that the backend follows on the line
     * (data/trains.json, where TrainOperations.place has it at the clock's now) and that
     * stands at the station or has not reached it comes first, the nearest one; else the timetable's
     * (data/home_runtime.json): one leaves the terminal every headwayMinutes of the clock (now), from
     * midnight UTC. A train takes minutesBetweenStations from one station to the next.
     */
    private static JsonObject nextTrain(MetroBackend backend, JsonObject timetable, JsonArray tracked, String lineNo, boolean up, List<String> names, int at, long now) {
        int last = names.size() - 1;
        if (at == (up ? 0 : last)) {
            return null;
        }
        long between = timetable.get("minutesBetweenStations").getAsInt() * 60L;
        JsonObject train = new JsonObject();
        train.addProperty("endStation", names.get(up ? 0 : last));
        long seconds = -1;
        for (JsonElement e : tracked) {
            JsonObject t = e.getAsJsonObject();
            if (lineNo.equals(t.get("lineNo").getAsString()) && (up ? "up" : "down").equals(t.get("direction").getAsString())) {
                long[] place = TrainOperations.place(backend, t, names, now);
                long ahead = up ? place[0] - at : at - place[0];
                long left = ahead == 0 && place[0] == place[1] ? 0 : ahead * between - place[2];
                if (left >= 0 && (seconds < 0 || left < seconds)) {
                    seconds = left;
                    train.addProperty("trainGroupId", t.get("trainGroupId").getAsString());
                }
            }
        }
        if (seconds < 0) {
            long headway = timetable.get("headwayMinutes").getAsInt() * 60L;
            seconds = Math.floorMod((up ? last - at : at) * between - now / 1000, headway);
        }
        train.addProperty("inSeconds", seconds);
        return train;
    }

    /** The crowding of the asked station's trains by direction (its data file, by station number); the app asks by name. */
    private static JsonElement congestion(MetroBackend.Call call) throws MetroBackend.Refusal {
        String key = call.required("stationId");
        JsonObject station = station(call.backend, key);
        if (station == null) {
            throw new MetroBackend.Refusal("0003", "unknown station " + key);
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : call.backend.data(CONGESTION).getAsJsonObject().getAsJsonArray("data")) {
            if (station.get("stNo").getAsString().equals(e.getAsJsonObject().get("stationId").getAsString())) {
                data.add(e.deepCopy());
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return MetroBackend.success(res);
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
        List<JsonObject> list = new ArrayList<>();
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
