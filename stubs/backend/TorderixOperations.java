// Stands in for the ride-code platforms behind the com.torderix modules (session and QR-code
// authorization, cert issuing, rule sync, online codes, the Tianjin pay channels and the
// interconnect/Chongqing code servers, whose auth token a rider keeps for two hours): the
// operations "torderix.<path>" that com.torderix.sdk.core.http.util.RequestUtil posts to /rpc.
// Certs carry fresh SM2 key pairs; what users open, sign and are issued is kept so that later
// calls see it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torderix.go.go.util.sign.SignEngine;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

final class TorderixOperations {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long a yx/cq auth token stays valid. */
    private static final int TOKEN_SECONDS = 7200;

    private TorderixOperations() {
    }

    static void register(MetroBackend b) {
        b.register("torderix.sessionAuth", c -> ok(sessionKeys(c)));
        b.register("torderix.qrCodeAuth", c -> ok(qrCodeAuth(c)));
        b.register("torderix.rideQrCode", TorderixOperations::rideQrCode);
        b.register("torderix.city.sessionAuth", c -> ok(citySession(c)));
        b.register("torderix.city.qrCodeAuth", c -> ok(cityAccount(c)));
        b.register("torderix.city.syncRule", c -> ok(citySyncRule(c)));
        b.register("torderix.module.check", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("success", true);
            r.add("modules", new JsonArray());
            return r;
        });
        b.register("torderix.tj.qrCodeStatus", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("opened", c.backend.get("tj.opened." + c.required("userId")) != null);
            d.addProperty("userId", c.field("userId"));
            return ok(d);
        });
        b.register("torderix.tj.openQrCode", c -> {
            c.backend.put("tj.opened." + c.required("userId"), new JsonObject());
            return ok(new JsonObject());
        });
        b.register("torderix.tj.allPayChannels", c -> ok(channels(c, false)));
        b.register("torderix.tj.payChannels", c -> ok(channels(c, true)));
        b.register("torderix.tj.sign", c -> {
            String user = c.required("userId");
            String payWay = c.required("payWay");
            c.backend.put("tj.signed." + user + "." + payWay, new JsonPrimitive(true));
            if (c.backend.get("tj.default." + user) == null) {
                c.backend.put("tj.default." + user, new JsonPrimitive(payWay));
            }
            return ok(new JsonObject());
        });
        b.register("torderix.tj.unsign", c -> {
            String user = c.required("userId");
            String payWay = c.required("payWay");
            if (!signed(c, user, payWay)) {
                throw new MetroBackend.Refusal("0004", "channel not signed");
            }
            c.backend.put("tj.signed." + user + "." + payWay, new JsonPrimitive(false));
            return ok(new JsonObject());
        });
        b.register("torderix.tj.setDefault", c -> {
            String user = c.required("userId");
            String payWay = c.required("pwId").replace("pw", "");
            if (!signed(c, user, payWay)) {
                throw new MetroBackend.Refusal("0004", "channel not signed");
            }
            c.backend.put("tj.default." + user, new JsonPrimitive(payWay));
            return ok(new JsonObject());
        });
        b.register("torderix.yx.cityList", c -> {
            JsonArray cities = new JsonArray();
            String[][] all = {{"3205", "苏州"}, {"3202", "无锡"}, {"3204", "常州"}, {"2102", "大连"}};
            for (String[] city : all) {
                JsonObject o = new JsonObject();
                o.addProperty("cityId", city[0]);
                o.addProperty("cityName", city[1]);
                cities.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", cities);
            return ok(d);
        });
        b.register("torderix.yx.accessId", c -> {
            String key = c.required("key");
            JsonElement kept = c.backend.get("yx.accessId." + key);
            if (kept == null) {
                kept = new JsonPrimitive("AC" + digits(12));
                c.backend.put("yx.accessId." + key, kept);
            }
            JsonObject d = new JsonObject();
            d.add("accessId", kept);
            return ok(d);
        });
        b.register("torderix.yx.createUser", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("cityId", c.required("cityId"));
            d.addProperty("opened", true);
            return ok(d);
        });
        for (String city : new String[]{"yx", "cq"}) {
            b.register("torderix." + city + ".auth", c -> {
                c.required("authStr");
                c.required("signature");
                // the rider's token is kept while valid, so that auths close together agree
                String key = city + ".token." + c.required("userId");
                JsonElement kept = c.backend.get(key);
                if (kept == null || kept.getAsJsonObject().get("expires").getAsLong() <= System.currentTimeMillis()) {
                    kept = new JsonObject();
                    kept.getAsJsonObject().addProperty("token", UUID.randomUUID().toString());
                    kept.getAsJsonObject().addProperty("expires", System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
                    c.backend.put(key, kept);
                }
                JsonObject d = new JsonObject();
                d.add("token", kept.getAsJsonObject().get("token"));
                d.addProperty("expiresIn", (kept.getAsJsonObject().get("expires").getAsLong() - System.currentTimeMillis()) / 1000L);
                return ok(d);
            });
            b.register("torderix." + city + ".qrCode", c -> {
                JsonElement kept = c.backend.get(city + ".token." + c.required("userId"));
                JsonObject token = kept == null ? null : kept.getAsJsonObject();
                if (token == null || token.get("expires").getAsLong() <= System.currentTimeMillis()
                        || !token.get("token").getAsString().equals(c.required("token"))) {
                    throw new MetroBackend.Refusal("0002", "token invalid");
                }
                JsonObject d = new JsonObject();
                d.addProperty("qrCode", city.toUpperCase() + c.field("cardId") + digits(18));
                d.addProperty("expiresIn", 60);
                return ok(d);
            });
        }
    }

    private static boolean signed(MetroBackend.Call c, String user, String payWay) {
        JsonElement e = c.backend.get("tj.signed." + user + "." + payWay);
        return e != null && e.getAsBoolean();
    }

    private static JsonObject channels(MetroBackend.Call c, boolean signedOnly) throws MetroBackend.Refusal {
        String user = c.required("userId");
        JsonElement def = c.backend.get("tj.default." + user);
        JsonArray list = new JsonArray();
        String[][] all = {{"102", "支付宝"}, {"103", "微信支付"}, {"101", "银联云闪付"}};
        for (String[] ch : all) {
            boolean s = signed(c, user, ch[0]);
            if (signedOnly && !s) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("payWay", ch[0]);
            o.addProperty("payWayName", ch[1]);
            o.addProperty("pwId", "pw" + ch[0]);
            o.addProperty("pwState", s ? 1 : null);
            o.addProperty("signState", s ? 1 : 0);
            if (def != null && def.getAsString().equals(ch[0])) {
                JsonArray first = new JsonArray();
                first.add(o);
                first.addAll(list);
                list = first;
            } else {
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.addProperty("message", "success");
        if (data.has("list")) {
            r.add("data", data.get("list"));
        } else {
            r.add("data", data);
        }
        return r;
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** A user's SM2 key pair, issued once and kept. */
    private static String[] keyPair(MetroBackend.Call c, String user) {
        JsonElement kept = c.backend.get("torderix.keys." + user);
        if (kept != null) {
            return new String[]{kept.getAsJsonObject().get("private").getAsString(), kept.getAsJsonObject().get("public").getAsString()};
        }
        byte[] d = new byte[32];
        RANDOM.nextBytes(d);
        d[0] = (byte) (d[0] & 0x7F | 0x01);
        StringBuilder hex = new StringBuilder();
        for (byte x : d) {
            hex.append(String.format("%02X", x));
        }
        String priv = hex.toString();
        String pub = SignEngine.getInstance().publicKeyOf(priv);
        JsonObject o = new JsonObject();
        o.addProperty("private", priv);
        o.addProperty("public", pub);
        c.backend.put("torderix.keys." + user, o);
        return new String[]{priv, pub};
    }

    private static JsonObject sessionKeys(MetroBackend.Call c) throws MetroBackend.Refusal {
        String user = c.required("userId");
        c.required("sessionId");
        c.required("random");
        JsonObject d = new JsonObject();
        d.addProperty("accessId", "AK" + user);
        d.addProperty("accessKey", UUID.randomUUID().toString());
        d.addProperty("accessSecret", UUID.randomUUID().toString());
        d.addProperty("appId", c.field("appId"));
        d.addProperty("validity", 7200);
        d.addProperty("createTime", System.currentTimeMillis());
        return d;
    }

    private static JsonObject qrCodeAuth(MetroBackend.Call c) throws MetroBackend.Refusal {
        String user = c.required("userId");
        String channel = c.required("channelId");
        c.required("appId");
        String[] keys = keyPair(c, user);
        JsonObject userCert = new JsonObject();
        JsonObject certData = new JsonObject();
        certData.addProperty("privateKey", keys[0]);
        certData.addProperty("publicKey", keys[1]);
        certData.addProperty("value", "");
        userCert.add("certData", certData);
        JsonObject cert = new JsonObject();
        cert.addProperty("channelId", channel);
        cert.addProperty("certData", String.format("%016X", Math.abs((long) user.hashCode())));
        cert.addProperty("keyIndex", "SM2");
        cert.addProperty("publicKey", userCert.toString());
        cert.addProperty("qrcodeFormat", "01");
        cert.addProperty("qrcodeType", "01");
        cert.addProperty("serial", "3100");
        cert.addProperty("expiresIn", 60);
        cert.addProperty("serverTime", System.currentTimeMillis());
        JsonArray certs = new JsonArray();
        certs.add(cert);
        JsonObject d = new JsonObject();
        d.addProperty("ruleType", "01");
        d.addProperty("expireTime", System.currentTimeMillis() + 24L * 3600 * 1000);
        d.add("certList", certs);
        return d;
    }

    private static JsonElement rideQrCode(MetroBackend.Call c) throws MetroBackend.Refusal {
        c.required("userId");
        c.required("channelId");
        byte[] code = new byte[48];
        RANDOM.nextBytes(code);
        JsonObject result = new JsonObject();
        result.addProperty("qrcodeFormat", "01");
        result.addProperty("qrcodeMode", "2");
        result.addProperty("direction", "00");
        result.addProperty("createTime", now());
        result.addProperty("expiresIn", 60);
        result.addProperty("qrcodeData", Base64.getEncoder().encodeToString(code));
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", "0000");
        r.addProperty("errorMsg", "success");
        r.add("result", result);
        return r;
    }

    private static JsonObject citySession(MetroBackend.Call c) throws MetroBackend.Refusal {
        c.required("userId");
        JsonObject d = new JsonObject();
        d.addProperty("accessKey", UUID.randomUUID().toString());
        d.addProperty("accessSecret", UUID.randomUUID().toString());
        d.addProperty("accessToken", UUID.randomUUID().toString());
        d.addProperty("authTime", System.currentTimeMillis());
        d.addProperty("validitySeconds", 7200);
        return d;
    }

    private static JsonObject rule(String scope) {
        JsonObject r = new JsonObject();
        r.addProperty("ruleId", "R1");
        r.addProperty("ruleType", "01");
        r.addProperty("ruleVersion", "1");
        r.addProperty("serviceScope", scope);
        r.addProperty("flags", "");
        r.addProperty("maxCount", 10);
        r.addProperty("authExpireTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
        r.addProperty("authTime", System.currentTimeMillis());
        r.addProperty("onlineSeconds", 60);
        r.addProperty("offlineSeconds", 600);
        r.addProperty("graceSeconds", 60);
        r.addProperty("serverTime", now());
        return r;
    }

    private static JsonObject cityAccount(MetroBackend.Call c) throws MetroBackend.Refusal {
        String user = c.required("userId");
        c.required("cityId");
        String scope = c.field("serviceScope").isEmpty() ? "01" : c.field("serviceScope");
        String[] keys = keyPair(c, user);
        JsonObject cert = rule(scope);
        cert.addProperty("cardNo", String.format("%016X", Math.abs((long) user.hashCode())));
        cert.addProperty("algorithm", "SM2");
        JsonObject secret = new JsonObject();
        secret.addProperty("private_secret", keys[0]);
        secret.addProperty("public_secret", keys[1]);
        cert.addProperty("secretJson", secret.toString());
        cert.addProperty("encodeType", "01");
        cert.addProperty("sequence", c.field("cityId"));
        JsonArray certs = new JsonArray();
        certs.add(cert);
        JsonObject d = new JsonObject();
        d.add("certList", certs);
        return d;
    }

    private static JsonObject citySyncRule(MetroBackend.Call c) throws MetroBackend.Refusal {
        c.required("userId");
        c.required("cityId");
        JsonArray rules = new JsonArray();
        rules.add(rule(c.field("serviceScope").isEmpty() ? "01" : c.field("serviceScope")));
        JsonObject d = new JsonObject();
        d.add("ruleInfos", rules);
        return d;
    }
}
