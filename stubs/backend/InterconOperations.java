// Part of the backend stand-in (see MetroBackend): the city interconnection service that
// DataService's interconnection* calls reach as operations "intercon.<name>". The cities come
// from data/intercon_orgs.json; a user's registrations and signed pay channels are kept (writes).
// The open list names every city, status 1 once the user registered with it. A city that has a
// merchant number of its own (Hangzhou, Ningbo, Wenzhou, Qingdao) is listed and asked for by that
// number too; one whose own opening registers with the city (RuncitiesOperations) is registered
// and bound as that opening left it.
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
        backend.register("intercon.isBind", call -> new JsonPrimitive(org(call).has("merchantId")
                ? RuncitiesOperations.opened(call.backend, call.user(), org(call).get("merchantId").getAsString())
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
                merchant.add("merchantId", org.has("merchantId") ? org.get("merchantId") : org.get("orgID"));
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
        return b.get(regKey(user, org.get("orgID").getAsString())) != null || org.has("merchantId")
                && RuncitiesOperations.registered(b, user, org.get("merchantId").getAsString());
    }

    /** Whether the user registered with the org and signed one of its pay channels. */
    static boolean bound(MetroBackend b, String user, String orgId) {
        return b.get(regKey(user, orgId)) != null && b.get(regKey(user, orgId) + "/channel") != null;
    }

    /** The org asked for, by its id or its city's merchant number. */
    private static JsonObject org(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement orgs = call.backend.data("intercon_orgs");
        JsonObject org = MetroBackend.find(orgs, "orgID", call.required("orgId"));
        org = org != null ? org : MetroBackend.find(orgs, "merchantId", call.required("orgId"));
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
