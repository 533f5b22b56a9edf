// Part of the backend stand-in (see MetroBackend): the city interconnection service that
// DataService's interconnection* calls reach as operations "intercon.<name>". The cities come
// from data/intercon_orgs.json; a user's registrations and signed pay channels are kept (writes).
// The open list names every city, status 1 once the user registered with it. A city whose merchant
// names the org (data/cities_merchants.json: Hangzhou, Ningbo, Wenzhou, Qingdao) is listed and
// asked for by its merchant number too; one whose own opening registers with the city
// (CityRegistrationOperations) is registered and bound as that opening left it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class InterconOperations {

    /** The answer of a pay-channel signing that is under way (the app then polls for it). */
    static final String SIGNING = "706";
    /** The result code of a completed signing. */
    static final int SIGNED = 1000;

    private InterconOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register("intercon.getAnnouncement", call -> org(call).get("announcement"));
        backend.register("intercon.startUserReg", InterconOperations::startUserReg);
        backend.register("intercon.getRegInfo", call -> registration(call, call.user(), orgId(call)));
        backend.register("intercon.queryRegInfo", call -> {
            JsonObject reg = registration(call, call.user(), orgId(call));
            if (!call.required("txHash").equals(reg.get("targetTxHash").getAsString())) {
                throw new MetroBackend.Refusal("0004", "no registration with this hash");
            }
            return reg;
        });
        backend.register("intercon.isBind", call -> new JsonPrimitive(merchantId(call.backend, org(call)) != null
                ? CityRegistrationOperations.opened(call.backend, call.user(), merchantId(call.backend, org(call)))
                : bound(call.backend, call.user(), orgId(call))));
        backend.register("intercon.getPayList", InterconOperations::payList);
        backend.register("intercon.payContact", InterconOperations::payContact);
        backend.register("intercon.queryPayContact", call -> {
            JsonObject res = new JsonObject();
            boolean signed = call.required("payChannel").equals(signedChannel(call, call.user(), orgId(call)));
            res.addProperty("code", signed ? SIGNED : 0);
            res.addProperty("message", signed ? "signed" : "not signed");
            return res;
        });
        backend.register("intercon.getOpenList", call -> {
            String user = call.user();
            JsonArray open = new JsonArray();
            for (JsonElement e : call.backend.data("intercon_orgs").getAsJsonArray()) {
                JsonObject org = e.getAsJsonObject();
                JsonObject merchant = new JsonObject();
                String merchantId = merchantId(call.backend, org);
                merchant.addProperty("merchantId", merchantId != null ? merchantId : org.get("orgID").getAsString());
                merchant.add("orgID", org.get("orgID"));
                merchant.add("orgName", org.get("orgName"));
                merchant.add("merchantName", org.get("orgName"));
                merchant.addProperty("isInterconnection", true);
                merchant.addProperty("status", registered(call.backend, user, org) ? 1 : 0);
                open.add(merchant);
            }
            return open;
        });
    }

    private static String regKey(String user, String orgId) {
        return "intercon/" + user + "/" + orgId;
    }

    /** Whether the user registered with the org (or, for a city with a merchant number, with the city). */
    private static boolean registered(MetroBackend b, String user, JsonObject org) {
        return b.get(regKey(user, org.get("orgID").getAsString())) != null || merchantId(b, org) != null
                && CityRegistrationOperations.registered(b, user, merchantId(b, org));
    }

    /** The cities' merchants (data/cities_merchants.json), where an interconnected city names its org. */
    private static JsonElement merchants(MetroBackend b) {
        return b.data("cities_merchants").getAsJsonObject().get("merchants");
    }

    /** The merchant number of the org's city, or null. */
    private static String merchantId(MetroBackend b, JsonObject org) {
        JsonObject city = MetroBackend.find(merchants(b), "orgID", org.get("orgID").getAsString());
        return city == null ? null : city.get("merchantId").getAsString();
    }

    /** Whether the user registered with the org and signed one of its pay channels. */
    static boolean bound(MetroBackend b, String user, String orgId) {
        return b.get(regKey(user, orgId)) != null && b.get(regKey(user, orgId) + "/channel") != null;
    }

    /** The org asked for, by its id or its city's merchant number. */
    private static JsonObject org(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement orgs = call.backend.data("intercon_orgs");
        JsonObject city = MetroBackend.find(merchants(call.backend), "merchantId", call.required("orgId"));
        JsonObject org = MetroBackend.find(orgs, "orgID", city != null && city.has("orgID") ? city.get("orgID").getAsString() : call.required("orgId"));
        if (org == null) {
            throw new MetroBackend.Refusal("0003", "unknown city " + call.field("orgId"));
        }
        return org;
    }

    private static String orgId(MetroBackend.Call call) throws MetroBackend.Refusal {
        return org(call).get("orgID").getAsString();
    }

    private static JsonObject registration(MetroBackend.Call call, String user, String orgId) throws MetroBackend.Refusal {
        JsonElement reg = call.backend.get(regKey(user, orgId));
        if (reg == null && registered(call.backend, user, org(call))) {
            // Registered through the city's own opening.
            JsonObject city = new JsonObject();
            city.addProperty("orgID", orgId);
            city.add("orgName", org(call).get("orgName"));
            city.addProperty("status", 1);
            reg = city;
        }
        if (reg == null) {
            throw new MetroBackend.Refusal("0005", "not registered with " + orgId);
        }
        return reg.getAsJsonObject();
    }

    private static String signedChannel(MetroBackend.Call call, String user, String orgId) {
        JsonElement signed = call.backend.get(regKey(user, orgId) + "/channel");
        return signed == null ? null : signed.getAsString();
    }

    private static JsonElement startUserReg(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        JsonObject org = org(call);
        String txHash = UUID.randomUUID().toString().replace("-", "");
        JsonObject reg = new JsonObject();
        reg.addProperty("originOrgID", "metro");
        reg.addProperty("originUserID", user);
        reg.add("targetOrgID", org.get("orgID"));
        reg.addProperty("targetUserID", org.get("orgID").getAsString() + "-" + user);
        reg.addProperty("targetTxHash", txHash);
        reg.add("orgID", org.get("orgID"));
        reg.add("orgName", org.get("orgName"));
        reg.addProperty("status", 1);
        call.backend.put(regKey(user, org.get("orgID").getAsString()), reg);
        JsonObject res = new JsonObject();
        res.addProperty("txHash", txHash);
        return res;
    }

    private static JsonElement payList(MetroBackend.Call call) throws MetroBackend.Refusal {
        String signed = signedChannel(call, call.user(), orgId(call));
        JsonArray list = org(call).getAsJsonArray("payList").deepCopy();
        for (JsonElement e : list) {
            JsonObject pay = e.getAsJsonObject();
            pay.addProperty("isBind", pay.get("payChannel").getAsString().equals(signed) ? 1 : 0);
        }
        return list;
    }

    private static JsonElement payContact(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String orgId = orgId(call);
        registration(call, user, orgId);
        call.backend.put(regKey(user, orgId) + "/channel", new JsonPrimitive(call.required("payChannel")));
        JsonObject res = new JsonObject();
        res.addProperty("code", SIGNING);
        res.addProperty("message", "signing");
        res.addProperty("txHash", UUID.randomUUID().toString().replace("-", ""));
        return res;
    }
}
