// Part of the backend stand-in (see MetroBackend): the account operations of the mine tab:
// checking the signed-in user's identity card number (data/runaccount-certs.json, by mobile),
// moving the account to a new phone number after its texted code, and binding a phone to a
// third-party sign-in. No third-party sign-in happens here: a binding is refused unless a test
// has left the pending sign-in's key with backend.put("quickLogin/<key>", source).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RunaccountOperations {

    static final String CERT_VERIFY = "com.bangdao.metro.travel.metroAccount.certificateVerify.post";
    static final String CHANGE_BIND = "com.bangdao.metro.travel.metroAccount.changeBind.post";
    static final String BIND_CHECK = "com.bangdao.metro.travel.user.quickLoginBindCheck.post";
    static final String BIND_NEW = "com.bangdao.metro.travel.user.quickLoginBindNew.post";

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
    }

    /** The signed-in account takes the new number (its session with it); a number in use is refused. */
    private static JsonElement changeBind(MetroBackend.Call call) throws MetroBackend.Refusal {
        String old = call.user();
        String mobile = call.required("mobile");
        MineOperations.checkCode(call, mobile);
        if (CoreOperations.user(call.backend, mobile) != null) {
            throw new MetroBackend.Refusal("1004", "this mobile number is registered already");
        }
        JsonObject user = CoreOperations.user(call.backend, old).deepCopy();
        user.addProperty("userMobile", mobile);
        call.backend.put("user/" + mobile, user);
        call.backend.sessions.put(call.token, mobile);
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
