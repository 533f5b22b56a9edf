// Part of the backend stand-in (see MetroBackend): the account operations of the mine tab:
// checking the signed-in user's identity card number (data/runaccount-certs.json, by mobile),
// moving the account to a new phone number after its texted code (the old one then signs in no
// more), binding a phone to a third-party sign-in, and the detail of a collected route (the transitMap that the route screen
// sent with collectLine, kept by Travel2Operations). No third-party sign-in happens here: a binding is refused unless a test
// has left the pending sign-in's key with backend.put("quickLogin/<key>", source).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class RunaccountOperations {

    static final String CERT_VERIFY = "com.bangdao.metro.travel.metroAccount.certificateVerify.post";
    static final String CHANGE_BIND = "com.bangdao.metro.travel.metroAccount.changeBind.post";
    static final String BIND_CHECK = "com.bangdao.metro.travel.user.quickLoginBindCheck.post";
    static final String BIND_NEW = "com.bangdao.metro.travel.user.quickLoginBindNew.post";
    static final String COLLECT_LINE2 = "com.bangdao.metro.travel.collection.collectLine2.post";
    static final String LINE_DETAIL = "com.bangdao.metro.travel.collection.lineCollectDetail.get";

    private RunaccountOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(CERT_VERIFY, call -> {
            String certNo = call.required("certNo");
            JsonElement known = call.backend.data("runaccount-certs").getAsJsonObject().get(call.user());
            if (known == null || !known.getAsString().equalsIgnoreCase(certNo)) {
                throw new MetroBackend.Refusal("1007", "the ID number does not match the account");
            }
            return MetroBackend.success(null);
        });
        backend.register(CHANGE_BIND, RunaccountOperations::changeBind);
        backend.register(BIND_CHECK, RunaccountOperations::bindPhone);
        backend.register(BIND_NEW, RunaccountOperations::bindPhone);
        backend.register(COLLECT_LINE2, backend.operation(Travel2Operations.COLLECT_LINE));
        backend.register(LINE_DETAIL, call -> {
            JsonElement saved = call.backend.get("collections/" + call.user());
            JsonObject line = saved == null ? null
                    : MetroBackend.find(saved.getAsJsonObject().get("lineCollectList"), "lineCollectId", call.required("lineCollectId"));
            if (line == null) {
                throw new MetroBackend.Refusal("1005", "no such collection");
            }
            JsonElement route = line.get("transitMap");
            JsonObject detail = route != null && route.isJsonObject() ? route.getAsJsonObject().deepCopy() : new JsonObject();
            for (String field : new String[]{"collectName", "collectDesc", "departureTime"}) {
                detail.add(field, line.get(field));
            }
            return MetroBackend.success(detail);
        });
    }

    /**
     * The signed-in account moves to the new number, with its sessions and what its writes kept;
     * the old number then names no account. A number in use is refused.
     */
    private static JsonElement changeBind(MetroBackend.Call call) throws MetroBackend.Refusal {
        String old = call.user();
        String mobile = call.required("mobile");
        MineOperations.checkCode(call, mobile);
        if (CoreOperations.user(call.backend, mobile) != null) {
            throw new MetroBackend.Refusal("1004", "this mobile number is registered already");
        }
        JsonObject user = CoreOperations.user(call.backend, old).deepCopy();
        user.addProperty("userMobile", mobile);
        call.backend.moveUser(old, mobile);
        call.backend.put("user/" + mobile, user);
        call.backend.put("user/" + old, JsonNull.INSTANCE);
        call.backend.sessions.replaceAll((token, owner) -> owner.equals(old) ? mobile : owner);
        return MetroBackend.success(null);
    }

    /** Binds the number to the pending third-party sign-in and signs in (loginResultCode "1"). */
    private static JsonElement bindPhone(MetroBackend.Call call) throws MetroBackend.Refusal {
        String key = call.required("loginKey");
        JsonElement pending = call.backend.get("quickLogin/" + key);
        if (pending == null || !pending.getAsString().equals(call.field("loginSource"))) {
            throw new MetroBackend.Refusal("1008", "the sign-in has expired, please sign in again");
        }
        String mobile = call.required("mobile");
        MineOperations.checkCode(call, mobile);
        JsonObject user = CoreOperations.user(call.backend, mobile);
        user = user == null ? new JsonObject() : user.deepCopy();
        if (!user.has("userMobile")) {
            user.addProperty("userMobile", mobile);
            user.addProperty("userId", "U" + mobile);
            user.addProperty("nickname", "");
            user.addProperty("hasPassword", "0");
            user.addProperty("password", "");
            user.addProperty("isOpenMetropay", "0");
        }
        user.addProperty(pending.getAsString() + "Key", key);
        call.backend.put("user/" + mobile, user);
        JsonObject res = new JsonObject();
        res.addProperty("loginResultCode", "1");
        res.addProperty("authToken", call.backend.login(mobile));
        return MetroBackend.success(res);
    }
}
