// Part of the backend stand-in (see MetroBackend): the operations the app's core needs at start
// and for the login state: login, logout, user info, and the client version check.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class CoreOperations {

    static final String LOGIN = "com.bangdao.metro.travel.user.login.post";
    static final String LOGOUT = "com.bangdao.metro.travel.user.logout.post";
    static final String USER_INFO = "com.bangdao.metro.travel.user.getUserInfo.get";
    static final String UPGRADE = "alipay.client.upgradeVersion";

    private CoreOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(LOGIN, CoreOperations::login);
        backend.register(LOGOUT, call -> {
            call.user();
            call.backend.logout(call.token);
            return MetroBackend.success(null);
        });
        backend.register(USER_INFO, call -> {
            JsonObject user = user(call.backend, call.user());
            JsonObject info = user.deepCopy();
            info.remove("password");
            return MetroBackend.success(info);
        });
        backend.register(UPGRADE, CoreOperations::upgrade);
    }

    /** data/users.json holds the accounts; a write of the account (user/<mobile>) wins over it. */
    static JsonObject user(MetroBackend backend, String mobile) {
        JsonElement written = backend.get("user/" + mobile);
        if (written != null) {
            return written.getAsJsonObject();
        }
        return MetroBackend.find(backend.data("users"), "userMobile", mobile);
    }

    private static JsonElement login(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.required("mobile");
        String password = call.required("password");
        JsonObject user = user(call.backend, mobile);
        if (user == null) {
            throw new MetroBackend.Refusal("1001", "account does not exist");
        }
        String stored = user.get("password").getAsString();
        if (!password.equals(stored) && !password.equalsIgnoreCase(md5(stored))) {
            throw new MetroBackend.Refusal("1002", "wrong mobile number or password");
        }
        JsonObject res = new JsonObject();
        res.addProperty("authToken", call.backend.login(mobile));
        return MetroBackend.success(res);
    }

    /** Answers resultStatus 201 (up to date) or 202 (a newer version) from data/upgrade.json. */
    private static JsonElement upgrade(MetroBackend.Call call) {
        JsonObject latest = call.backend.data("upgrade").getAsJsonObject().deepCopy();
        String current = call.field("clientVersion");
        boolean newer = compare(latest.get("newestVersion").getAsString(), current) > 0;
        latest.addProperty("resultStatus", newer ? 202 : 201);
        return latest;
    }

    /** Compares dotted versions numerically ("" is the oldest). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
