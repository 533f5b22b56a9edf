// Part of the backend stand-in (see MetroBackend): the account operations of the mine tab:
// checking the signed-in user's identity card number (data/account-certs.json, by mobile),
// moving the account to a new phone number after its texted code (the old one then signs in no
// more), the third-party sign-in (the Alipay SDK's sign string; quickLogin names the rider by the
// auth code the pay app handed back: one whose phone is bound signs in, else the sign-in waits as
// "quickLogin/<loginKey>") and binding a phone to it, and the detail of a collected route (the
// transitMap that the route screen sent with collectLine, kept by RideRecordOperations). A binding is
// refused without a waiting sign-in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class AccountOperations {

    static final String CERT_VERIFY = "com.bangdao.metro.travel.metroAccount.certificateVerify.post";
    static final String CHANGE_BIND = "com.bangdao.metro.travel.metroAccount.changeBind.post";
    static final String BIND_CHECK = "com.bangdao.metro.travel.user.quickLoginBindCheck.post";
    static final String BIND_NEW = "com.bangdao.metro.travel.user.quickLoginBindNew.post";
    static final String QUICK_SIGN = "com.bangdao.metro.travel.verification.alipayQuickLoginSign.post";
    static final String QUICK_LOGIN = "com.bangdao.metro.travel.user.quickLogin.post";
    static final String COLLECT_LINE2 = "com.bangdao.metro.travel.collection.collectLine2.post";
    static final String LINE_DETAIL = "com.bangdao.metro.travel.collection.lineCollectDetail.get";

    private AccountOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(CERT_VERIFY, call -> {
            String certNo = call.required("certNo");
            JsonElement known = call.backend.data("account-certs").getAsJsonObject().get(call.user());
            if (known == null || !known.getAsString().equalsIgnoreCase(certNo)) {
                throw new MetroBackend.Refusal("1007", "the ID number does not match the account");
            }
            return MetroBackend.success(null);
        });
        backend.register(CHANGE_BIND, AccountOperations::changeBind);
        backend.register(BIND_CHECK, AccountOperations::bindPhone);
        backend.register(BIND_NEW, AccountOperations::bindPhone);
        backend.register(QUICK_SIGN, call -> {
            String params = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                    + "&sign_type=RSA2&target_id=" + UUID.randomUUID().toString().replace("-", "");
            JsonObject res = new JsonObject();
            res.addProperty("sign", params + "&sign=" + CoreOperations.md5(params));
            return MetroBackend.success(res);
        });
        backend.register(QUICK_LOGIN, AccountOperations::quickLogin);
        backend.register(COLLECT_LINE2, backend.operation(RideRecordOperations.COLLECT_LINE));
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
     * the old number then names no account, and a third-party sign-in bound to it names the new one.
     * A number in use is refused.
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
        for (String field : user.keySet()) {
            // a third-party sign-in bound to the account (bindPhone keeps its key as "<source>Key") follows it
            if (field.endsWith("Key") && call.backend.get("quickLoginBound/" + user.get(field).getAsString()) != null) {
                call.backend.put("quickLoginBound/" + user.get(field).getAsString(), new JsonPrimitive(mobile));
            }
        }
        call.backend.put("user/" + mobile, user);
        call.backend.put("user/" + old, JsonNull.INSTANCE);
        call.backend.sessions.replaceAll((token, owner) -> owner.equals(old) ? mobile : owner);
        return MetroBackend.success(null);
    }

    /**
     * A third-party sign-in: the auth code names the rider at loginSource; one bound to a phone is
     * signed in (loginResultCode "1"), else the sign-in waits under its loginKey for a phone to be
     * bound (loginResultCode "2").
     */
    private static JsonElement quickLogin(MetroBackend.Call call) throws MetroBackend.Refusal {
        String source = call.required("loginSource");
        String key = source + "-" + CoreOperations.md5(source + "/" + call.required("authCode")).substring(0, 16);
        JsonElement bound = call.backend.get("quickLoginBound/" + key);
        JsonObject res = new JsonObject();
        if (bound != null) {
            res.addProperty("loginResultCode", "1");
            res.addProperty("authToken", call.backend.login(bound.getAsString()));
        } else {
            call.backend.put("quickLogin/" + key, new JsonPrimitive(source));
            res.addProperty("loginResultCode", "2");
            res.addProperty("loginKey", key);
        }
        return MetroBackend.success(res);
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
        call.backend.put("quickLoginBound/" + key, new JsonPrimitive(mobile));
        JsonObject res = new JsonObject();
        res.addProperty("loginResultCode", "1");
        res.addProperty("authToken", call.backend.login(mobile));
        return MetroBackend.success(res);
    }
}
