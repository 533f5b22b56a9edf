// Part of the backend stand-in (see MetroBackend): the operations the app's core needs at start
// and for the login state: login, logout, user info, the client version check and the system
// configuration (data/systemConfig.json, systemConfigBatch.json, configUrls.json).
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
    static final String CONFIG = "com.bangdao.metro.travel.systemConfig.get";
    static final String CONFIG_BATCH = "com.bangdao.metro.travel.systemConfig.batchGet";
    static final String CONFIG_URL = "com.bangdao.metro.travel.systemConfig.getUrl.get";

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
        backend.register(CONFIG, call -> {
            JsonObject res = new JsonObject();
            res.add("status", config(call.backend, "systemConfig", call.required("key")));
            return MetroBackend.success(res);
        });
        backend.register(CONFIG_BATCH, CoreOperations::configBatch);
        backend.register(CONFIG_URL, call -> {
            JsonElement url = config(call.backend, "configUrls", call.required("urlName"));
            JsonObject res = new JsonObject();
            res.add("url", url);
            res.add("configUrl", url);
            return MetroBackend.success(res);
        });
    }

    /** One value of a configuration file (data/<file>.json, an object); refused when it has none. */
    static JsonElement config(MetroBackend backend, String file, String key) throws MetroBackend.Refusal {
        JsonElement all = backend.data(file);
        JsonElement value = all == null ? null : all.getAsJsonObject().get(key);
        if (value == null) {
            throw new MetroBackend.Refusal("0002", "no configuration " + key);
        }
        return value;
    }

    /** The asked keys of data/systemConfigBatch.json (all of them when none are asked) under "data". */
    private static JsonElement configBatch(MetroBackend.Call call) {
        JsonObject all = call.backend.data("systemConfigBatch").getAsJsonObject();
        JsonObject data = new JsonObject();
        JsonElement keys = call.request.get("keys");
        if (keys == null || !keys.isJsonArray() || keys.getAsJsonArray().size() == 0) {
            data = all.deepCopy();
        } else {
            for (JsonElement key : keys.getAsJsonArray()) {
                if (all.has(key.getAsString())) {
                    data.add(key.getAsString(), all.get(key.getAsString()));
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return MetroBackend.success(res);
    }

    /** data/users.json holds the accounts; a write of the account (user/<mobile>) wins over it (null: the account moved away). */
    static JsonObject user(MetroBackend backend, String mobile) {
        JsonElement written = backend.get("user/" + mobile);
        if (written != null) {
            return written.isJsonObject() ? written.getAsJsonObject() : null;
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
