// Part of the backend stand-in (see MetroBackend): the city interconnection service that
// DataService's interconnection* calls reach as operations "intercon.<name>". The cities come
// from data/intercon_orgs.json; a user's registrations and signed pay channels are kept (writes).
// The open list names every city, status 1 once the user registered with it.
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
        backend.register("intercon.getRegInfo", call -> registration(call, call.user(), call.required("orgId")));
        backend.register("intercon.queryRegInfo", call -> {
            JsonObject reg = registration(call, call.user(), call.required("orgId"));
            if (!call.required("txHash").equals(reg.get("targetTxHash").getAsString())) {
                throw new MetroBackend.Refusal("0004", "no registration with this hash");
            }
            return reg;
        });
        backend.register("intercon.isBind", call -> new JsonPrimitive(
                call.backend.get(regKey(call.user(), call.required("orgId"))) != null
                        && signedChannel(call, call.user(), call.required("orgId")) != null));
        backend.register("intercon.getPayList", InterconOperations::payList);
        backend.register("intercon.payContact", InterconOperations::payContact);
        backend.register("intercon.queryPayContact", call -> {
            JsonObject res = new JsonObject();
            boolean signed = call.required("payChannel").equals(signedChannel(call, call.user(), call.required("orgId")));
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
                merchant.add("merchantId", org.get("orgID"));
                merchant.add("orgID", org.get("orgID"));
                merchant.add("orgName", org.get("orgName"));
                merchant.add("merchantName", org.get("orgName"));
                merchant.addProperty("isInterconnection", true);
                merchant.addProperty("status", call.backend.get(regKey(user, org.get("orgID").getAsString())) != null ? 1 : 0);
                open.add(merchant);
            }
            return open;
        });
    }

    private static String regKey(String user, String orgId) {
        return "intercon/" + user + "/" + orgId;
    }

    private static JsonObject org(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject org = MetroBackend.find(call.backend.data("intercon_orgs"), "orgID", call.required("orgId"));
        if (org == null) {
            throw new MetroBackend.Refusal("0003", "unknown city " + call.field("orgId"));
        }
        return org;
    }

    private static JsonObject registration(MetroBackend.Call call, String user, String orgId) throws MetroBackend.Refusal {
        JsonElement reg = call.backend.get(regKey(user, orgId));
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
        String signed = signedChannel(call, call.user(), call.required("orgId"));
        JsonArray list = org(call).getAsJsonArray("payList").deepCopy();
        for (JsonElement e : list) {
            JsonObject pay = e.getAsJsonObject();
            pay.addProperty("isBind", pay.get("payChannel").getAsString().equals(signed) ? 1 : 0);
        }
        return list;
    }

    private static JsonElement payContact(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String orgId = call.required("orgId");
        registration(call, user, orgId);
        call.backend.put(regKey(user, orgId) + "/channel", new JsonPrimitive(call.required("payChannel")));
        JsonObject res = new JsonObject();
        res.addProperty("code", SIGNING);
        res.addProperty("message", "signing");
        res.addProperty("txHash", UUID.randomUUID().toString().replace("-", ""));
        return res;
    }
}
