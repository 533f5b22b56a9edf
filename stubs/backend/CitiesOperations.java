// Part of the backend stand-in (see MetroBackend): the operations of the other cities' ticket
// screens and pay settings: the cities connected (data/cities_merchants.json), the new-city popup,
// a city's pay channels (data/cities_paylists.json, by merchant number) and Chongqing's
// charge-back order, which a user sets and later reads back.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CitiesOperations {

    static final String CONNECT_CITY = "com.bangdao.metro.travel.connect.getConnectCity";
    static final String POPUP_TEMPLATE = "com.bangdao.metro.travel.interconnect.getConnectPopupTemplate";
    static final String PAY_LIST = "com.bangdao.metro.travel.interConnect.getPayList";
    static final String CQ_PAY_CHANNELS = "com.bangdao.metro.travel.interconnectCQ.getPayChannelList";
    static final String CQ_SET_ORDER = "com.bangdao.metro.travel.interconnectCQ.setPayOrder";

    private CitiesOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(CONNECT_CITY, CitiesOperations::connectCities);
        backend.register(POPUP_TEMPLATE, CitiesOperations::popup);
        backend.register(PAY_LIST, CitiesOperations::payList);
        backend.register(CQ_PAY_CHANNELS, CitiesOperations::chongqingChannels);
        backend.register(CQ_SET_ORDER, CitiesOperations::chongqingSetOrder);
    }

    private static JsonObject data(MetroBackend.Call call, String name) {
        JsonElement data = call.backend.data(name);
        return data == null ? new JsonObject() : data.getAsJsonObject();
    }

    /** The cities connected to the app, each a merchant with its map area. */
    private static JsonElement connectCities(MetroBackend.Call call) {
        JsonObject res = new JsonObject();
        JsonElement list = data(call, "cities_merchants").get("merchants");
        JsonArray cities = list == null ? new JsonArray() : list.deepCopy().getAsJsonArray();
        // A city the signed-in rider has opened (CityRegistrationOperations) is marked so.
        String user = call.signedIn();
        for (JsonElement city : cities) {
            JsonObject merchant = city.getAsJsonObject();
            if (user != null && merchant.has("merchantId")
                    && CityRegistrationOperations.opened(call.backend, user, merchant.get("merchantId").getAsString())) {
                merchant.addProperty("state", true);
            }
        }
        res.add("data", cities);
        return MetroBackend.success(res);
    }

    /** The tip shown when a new city is connected (empty when there is none). */
    private static JsonElement popup(MetroBackend.Call call) {
        JsonObject res = new JsonObject();
        JsonElement tip = data(call, "cities_merchants").get("popupTemplate");
        res.addProperty("popupTemplate", tip == null ? "" : tip.getAsString());
        return MetroBackend.success(res);
    }

    /** The pay channels of a city; a merchant number the backend doesn't know is refused. */
    private static JsonElement payList(MetroBackend.Call call) throws MetroBackend.Refusal {
        String merchantId = call.required("merchantId");
        JsonElement list = data(call, "cities_paylists").get(merchantId);
        if (list == null) {
            throw new MetroBackend.Refusal("0004", "unknown merchant " + merchantId);
        }
        JsonArray channels = list.deepCopy().getAsJsonArray();
        // A channel is opened (Status) for the signed-in rider who signed it (CityPayChannelOperations).
        String user = call.signedIn();
        for (JsonElement channel : channels) {
            JsonObject detail = channel.getAsJsonObject();
            detail.addProperty("Status", user != null && CityPayChannelOperations.signed(call.backend, user, merchantId, detail.get("ChannelPay").getAsString()));
        }
        JsonObject res = new JsonObject();
        res.add("list", channels);
        return MetroBackend.success(res);
    }

    /** Chongqing's pay channels of the user, in the charge-back order the user last set. */
    private static JsonElement chongqingChannels(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        JsonArray channels = data(call, "cities_paylists").getAsJsonArray("500000");
        JsonArray ordered = new JsonArray();
        JsonElement order = call.backend.get("cq.payOrder." + user);
        if (channels != null && order != null) {
            for (String channel : order.getAsString().split(",")) {
                JsonObject detail = MetroBackend.find(channels, "payChannel", channel);
                if (detail != null) {
                    ordered.add(detail.deepCopy());
                }
            }
        }
        if (channels != null) {
            for (JsonElement detail : channels) {
                if (!ordered.contains(detail)) {
                    ordered.add(detail.deepCopy());
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("payList", ordered);
        return MetroBackend.success(res);
    }

    /** Keeps the user's charge-back order (pay channels joined by commas). */
    private static JsonElement chongqingSetOrder(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String contact = call.required("contact");
        call.backend.put("cq.payOrder." + user, new com.google.gson.JsonPrimitive(contact));
        return MetroBackend.success(null);
    }
}
