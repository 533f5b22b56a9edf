// Part of the backend stand-in (see MetroBackend): the servers of the cities' ride-code SDKs,
// each on its own path (Shanghai /shqrcode, Wenzhou /wenzhou, Ningbo /ningbo, Xiamen /xmbrt,
// Guangzhou /gzmetro, the subway code /subwaycode, the network map /sjmap). They issue riders'
// tokens and code data from the current time, refuse what their servers refuse (no rider, an
// unknown token, an empty field, a city the rider hasn't opened: CityRegistrationOperations, or in Beijing
// signed no pay channel in) and keep gate passages; lists come from data/sdk_*.json. Guangzhou's card status follows the rider's last
// recorded entry or exit ("gzmetro/trip/<mobile>": {dealType 02 an exit, else an entry, stationCode,
// dealTime}): the gates' records, which a test keeps, and the rider's own (trip/finish, trip/makeup).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SdkOperations {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private SdkOperations() {
    }

    static void register(MetroBackend backend) {
        backend.route("/shqrcode/stationList", ex -> send(ex, 200, backend.data("sdk_sh_stations")));
        backend.route("/wenzhou/itps/api/sdk/", ex -> itps(backend, ex, "wenzhou", "iTPS_TOKEN"));
        backend.route("/ningbo/itps/api/app/", ex -> itps(backend, ex, "ningbo", "ITPS-TOKEN"));
        backend.route("/xmbrt/", ex -> xiamen(backend, ex));
        backend.route("/gzmetro/sdk/", ex -> guangzhou(backend, ex));
        backend.route("/subwaycode/", ex -> subway(backend, ex));
        backend.route("/sjmap/", ex -> map(backend, ex));
    }

    // --- Wenzhou and Ningbo: {"Code", "Data", "Message"}, 200 on success, 4206 for a bad token

    private static void itps(MetroBackend backend, HttpExchange ex, String city, String tokenHeader) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = body(ex);
        if (path.endsWith("/line/0/list")) {
            send(ex, 200, itpsAnswer(200, "", backend.data("sdk_nb_lines")));
        } else if (path.endsWith("/login") || path.endsWith("/user/auth")) {
            String guid = str(body, "GuidUser");
            if (guid.isEmpty() || str(body, "Channel").isEmpty()) {
                send(ex, 200, itpsAnswer(4001, "GuidUser and Channel are required", null));
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            backend.put(city + "/token/" + token, new com.google.gson.JsonPrimitive(guid));
            JsonObject data = new JsonObject();
            data.addProperty("Token", token);
            send(ex, 200, itpsAnswer(200, "", data));
        } else {
            String token = ex.getRequestHeaders().getFirst(tokenHeader);
            JsonElement guid = token == null ? null : backend.get(city + "/token/" + token);
            if (guid == null) {
                send(ex, 200, itpsAnswer(4206, "token expired", null));
            } else if (path.endsWith("/qr/build") || path.endsWith("/qrcode/list")) {
                send(ex, 200, itpsAnswer(200, "", codeList(city, guid.getAsString())));
            } else if (path.endsWith("/across/list")) {
                JsonElement kept = backend.get(city + "/across/" + guid.getAsString());
                JsonObject data = new JsonObject();
                data.add("Items", kept == null ? new JsonArray() : kept);
                send(ex, 200, itpsAnswer(200, "", data));
            } else if (path.endsWith("/card/list")) {
                JsonObject data = new JsonObject();
                data.add("Items", new JsonArray());
                send(ex, 200, itpsAnswer(200, "", data));
            } else {
                send(ex, 404, itpsAnswer(404, "unknown path " + path, null));
            }
        }
    }

    /** eight codes, each valid for a minute after the one before */
    private static JsonObject codeList(String city, String guid) {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            long invalid = now + i * 60_000L;
            JsonObject code = new JsonObject();
            code.addProperty("Content", city.toUpperCase() + "|" + guid + "|" + invalid / 1000 + "|" + hex(sha256(guid + invalid)).substring(0, 16));
            code.addProperty("TimeInvalid", format.format(new Date(invalid)));
            list.add(code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TimeBeginBuild", format.format(new Date(now)));
        data.add("ListQRCodeDetail", list);
        return data;
    }

    private static JsonObject itpsAnswer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Message", message);
        if (data != null) {
            answer.add("Data", data);
        }
        return answer;
    }

    // --- Xiamen BRT: {"code", "msg", "data"}, 0 on success

    private static void xiamen(MetroBackend backend, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex);
        if (path.endsWith("/getKeyFactor")) {
            String token = query.getOrDefault("token", "");
            if (token.isEmpty()) {
                send(ex, 200, xmAnswer(401, "token is required", null));
                return;
            }
            long now = System.currentTimeMillis() / 1000L;
            JsonObject data = new JsonObject();
            data.addProperty("cityCode", "3610");
            data.addProperty("businessCode", "0201");
            data.addProperty("merchantNo", "0001");
            data.addProperty("merchantAcc", "00000042");
            data.addProperty("conProKey", hex(sha256("xmbrt" + token)).substring(0, 32).toUpperCase());
            // server time (hex seconds), 5 digits of issue data, validity 0x05A = 90 minutes
            data.addProperty("factor", String.format("%08X", now) + "00000" + "05A");
            data.addProperty("token", hex(sha256(token)).substring(0, 20).toUpperCase());
            data.addProperty("userAuth", "CAFEBABE");
            data.addProperty("bankMac", "0BADF00D");
            data.addProperty("cardType", "01");
            data.addProperty("dataMac", "00000000");
            data.addProperty("refreshInterval", "300");
            data.addProperty("rfu", "00000000");
            data.addProperty("remark", "");
            send(ex, 200, xmAnswer(0, "", data));
        } else if (path.endsWith("/makeUp")) {
            JsonObject body = body(ex);
            JsonObject order = body.has("orderDTO") ? body.getAsJsonObject("orderDTO") : new JsonObject();
            if (str(order, "userId").isEmpty() || str(body, "sign").isEmpty()) {
                send(ex, 200, xmAnswer(400, "userId and sign are required", null));
                return;
            }
            JsonObject data = new JsonObject();
            data.addProperty("ticketSign", "BRT" + System.currentTimeMillis());
            send(ex, 200, xmAnswer(0, "", data));
        } else {
            send(ex, 404, xmAnswer(404, "unknown path " + path, null));
        }
    }

    private static JsonObject xmAnswer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data == null ? new JsonObject() : data);
        return answer;
    }

    // --- Guangzhou: {"code": "OK", "msg", "data": JSON text}; the request is {"data": JSON text, ...}

    private static void guangzhou(MetroBackend backend, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject envelope = body(ex);
        JsonObject params = new JsonObject();
        try {
            JsonElement inner = JsonParser.parseString(str(envelope, "data"));
            if (inner.isJsonObject()) {
                params = inner.getAsJsonObject();
            }
        } catch (RuntimeException ignore) {
        }
        String base = backend.baseUrl() + "/gzmetro/sdk/";
        if (path.endsWith("/workspace")) {
            JsonArray props = new JsonArray();
            String[][] values = {
                    {"SDK_PROP_QRCODE.API_GET_TICKET_STAT", base + "ticket/status"},
                    {"SDK_PROP_QRCODE.API_FINISH_TRIP", base + "trip/finish"},
                    {"SDK_PROP_QRCODE.API_MAKEUP_TRIP", base + "trip/makeup"},
                    {"SDK_PROP_QRCODE.API_GET_SIGN_TYPE", base + "sign/type"},
                    {"SDK_PROP_QRCODE.API_LOG_OUT", base + "logout"},
                    {"SDK_PROP_QRCODE.API_GET_FEE_LIST", backend.baseUrl() + TicketCountGuangzhouBillOperations.GZ_PATH + "trips"},
                    {"SDK_PROP_QRCODE.API_GET_SUP_LIST", backend.baseUrl() + TicketCountGuangzhouBillOperations.GZ_PATH + "sups"},
                    {"SDK_PROP_QRCODE.H5_HELP_URL", backend.baseUrl() + "/gzmetro/h5/help"},
                    {"SDK_PROP_QRCODE.API_GET_SIGN_PARAM", base + "sign/param"},
                    {"SDK_PROP_QRCODE.H5_AGREEMENT_URL", backend.baseUrl() + "/gzmetro/h5/agreement"},
                    {"SDK_PROP_QRCODE.TICKET_REFRESH_SEC", "5"}};
            for (String[] v : values) {
                JsonObject p = new JsonObject();
                p.addProperty("key", v[0]);
                p.addProperty("value", v[1]);
                props.add(p);
            }
            send(ex, 200, gzAnswer("OK", "", props.toString()));
        } else if (path.endsWith("/partner/login")) {
            String partnerUserId = str(params, "partneruserid");
            if (partnerUserId.isEmpty()) {
                send(ex, 200, gzAnswer("PARAM_ERROR", "partneruserid is required", null));
                return;
            }
            String userId = UUID.nameUUIDFromBytes(partnerUserId.getBytes(StandardCharsets.UTF_8)).toString();
            String token = UUID.randomUUID().toString().replace("-", "");
            backend.put("gzmetro/token/" + token, new com.google.gson.JsonPrimitive(userId));
            backend.put("gzmetro/mobile/" + userId, new com.google.gson.JsonPrimitive(str(params, "partnertoken")));
            JsonObject data = new JsonObject();
            data.addProperty("userid", userId);
            data.addProperty("token", token);
            send(ex, 200, gzAnswer("OK", "", data.toString()));
        } else if (path.endsWith("/line/stations")) {
            JsonObject data = new JsonObject();
            data.addProperty("version", "1");
            JsonElement lines = backend.data("sdk_gz_lines");
            data.addProperty("data", lines == null ? "[]" : lines.toString());
            send(ex, 200, gzAnswer("OK", "", data.toString()));
        } else if (path.endsWith("/sign/type") || path.endsWith("/sign/param")) {
            // The rider's channels (signed when the rider signed them at the pay app), or the
            // parameter of a channel's signing page; the rider is the SDK's user id.
            JsonElement mobile = backend.get("gzmetro/mobile/" + str(params, "userid"));
            JsonElement channels = backend.data("guangzhou-channels");
            if (mobile == null) {
                send(ex, 200, gzAnswer("USER_TOKEN_INVALID", "please sign in again", null));
            } else if (path.endsWith("/sign/type")) {
                JsonArray list = channels.deepCopy().getAsJsonArray();
                for (JsonElement c : list) {
                    boolean signed = CityPayChannelOperations.signed(backend, mobile.getAsString(), "440100", str(c.getAsJsonObject(), "channel"));
                    c.getAsJsonObject().addProperty("signstatus", signed ? "signed" : "unsigned");
                }
                send(ex, 200, gzAnswer("OK", "", list.toString()));
            } else if (MetroBackend.find(channels, "channel", str(params, "channel")) == null) {
                send(ex, 200, gzAnswer("PARAM_ERROR", "unknown channel", null));
            } else {
                JsonObject data = new JsonObject();
                String sign = "partner=" + str(params, "partnerid") + "&user=" + str(params, "userid") + "&channel=" + str(params, "channel");
                data.addProperty("body", "1".equals(str(params, "channel"))
                        ? "alipays://platformapi/startapp?appId=60000157&sign_params=" + java.net.URLEncoder.encode(sign, StandardCharsets.UTF_8)
                        : Integer.toHexString(sign.hashCode()));
                send(ex, 200, gzAnswer("OK", "", data.toString()));
            }
        } else if (path.endsWith("/trip/finish") || path.endsWith("/trip/makeup")) {
            // the rider's own record of an entry or exit the gates missed; the rider is the SDK's user id
            JsonElement mobile = backend.get("gzmetro/mobile/" + str(params, "userid"));
            if (mobile == null || str(params, "stationCode").isEmpty()) {
                send(ex, 200, gzAnswer(mobile == null ? "USER_TOKEN_INVALID" : "PARAM_ERROR", "userid and stationCode are required", null));
                return;
            }
            JsonObject deal = new JsonObject();
            for (String field : new String[]{"dealType", "stationCode", "dealTime"}) {
                deal.addProperty(field, str(params, field));
            }
            backend.put("gzmetro/trip/" + mobile.getAsString(), deal);
            send(ex, 200, gzAnswer("OK", "", "{}"));
        } else {
            String token = str(params, "token");
            JsonElement userId = token.isEmpty() ? null : backend.get("gzmetro/token/" + token);
            if (userId == null) {
                send(ex, 200, gzAnswer("USER_TOKEN_INVALID", "please sign in again", null));
            } else if (path.endsWith("/qrcode") && !gzOpened(backend, userId.getAsString())) {
                send(ex, 200, gzAnswer("USER_CARD_NOT_OPENED", "Open the Guangzhou ride code first", null));
            } else if (path.endsWith("/qrcode")) {
                long useless = System.currentTimeMillis() / 1000L + 24 * 3600L;
                JsonObject data = new JsonObject();
                data.addProperty("cardData", "01" + "02" + String.format("%08X", useless) + "0A0B0C0D");
                data.addProperty("cardNo", hex(sha256(userId.getAsString())).substring(0, 16).toUpperCase());
                data.addProperty("key", hex(sha256("gzkey" + userId.getAsString())).substring(0, 32).toUpperCase());
                data.addProperty("cardStatus", gzStatus(backend, userId.getAsString()).get("cardStatus").getAsString());
                send(ex, 200, gzAnswer("OK", "", data.toString()));
            } else if (path.endsWith("/ticket/status")) {
                send(ex, 200, gzAnswer("OK", "", gzStatus(backend, userId.getAsString()).toString()));
            } else {
                send(ex, 200, gzAnswer("OK", "", "{}"));
            }
        }
    }

    /** Whether the rider of the SDK's user id opened Guangzhou. */
    private static boolean gzOpened(MetroBackend backend, String userId) {
        JsonElement mobile = backend.get("gzmetro/mobile/" + userId);
        return mobile != null && CityRegistrationOperations.opened(backend, mobile.getAsString(), GuangzhouXiamenOperations.GUANGZHOU);
    }

    /** The card status of the rider's last entry (02, in a station) or exit (01), with its station and time. */
    private static JsonObject gzStatus(MetroBackend backend, String userId) {
        JsonElement mobile = backend.get("gzmetro/mobile/" + userId);
        JsonElement deal = mobile == null ? null : backend.get("gzmetro/trip/" + mobile.getAsString());
        JsonObject status = new JsonObject();
        status.addProperty("cardStatus", deal == null || "02".equals(str(deal.getAsJsonObject(), "dealType")) ? "01" : "02");
        String station = deal == null ? "" : str(deal.getAsJsonObject(), "stationCode");
        status.addProperty("stationName", "");
        for (JsonElement line : backend.data("sdk_gz_lines").getAsJsonArray()) {
            JsonObject named = MetroBackend.find(line.getAsJsonObject().get("child"), "stationcode", station);
            if (named != null) {
                status.add("stationName", named.get("stationname"));
            }
        }
        status.addProperty("ticketupdatetime", deal == null ? new SimpleDateFormat(FORMAT).format(new Date()) : str(deal.getAsJsonObject(), "dealTime"));
        return status;
    }

    private static JsonObject gzAnswer(String code, String msg, String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.addProperty("data", data);
        }
        gzSign(answer);
        return answer;
    }

    /**
     * Signs a Guangzhou answer as the SDK checks it (HttpManager.verifySign): RSA2 over the sorted
     * non-empty fields but the sign, with the SDK's key (KeyUtils: a pair made in the app's process,
     * which this stand-in shares when it runs in it). Run on its own, with no app to share a key
     * with, it answers unsigned.
     */
    static void gzSign(JsonObject answer) {
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : answer.entrySet()) {
            fields.put(field.getKey(), field.getValue().getAsString());
        }
        try {
            answer.addProperty("sign", com.melrerex.gzmetrolite.crypto.SignUtils.sign(
                    com.melrerex.gzmetrolite.utils.CommonUtils.splitSignedQuery(fields, "sign")[1].getBytes(),
                    com.melrerex.gzmetrolite.utils.KeyUtils.getPrivateKey()));
        } catch (Exception | LinkageError unsigned) {
            // no Android classes outside the app's process
        }
    }

    // --- subway code: {"resCode", "resMessage", "subCode", "subMessage", "resData"}, "0000" success

    private static void subway(MetroBackend backend, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/subwaycode/".length());
        JsonObject body = body(ex);
        if (str(body, "token").isEmpty() || str(body, "openId").isEmpty()) {
            send(ex, 200, subwayAnswer("A002", "rider not signed in", null));
            return;
        }
        String openId = str(body, "openId");
        if (path.startsWith("paychannel/") || path.equals("qrcode/business/open")) {
            send(ex, 200, payChannel(backend, path, body, openId));
            return;
        }
        if ((path.equals("qrcode/data") || path.equals("qrcode/sign")) && !CityRegistrationOperations.opened(backend, openId.replaceFirst("^bj-", ""), "110000")
                && !channelSigned(backend, openId)) {
            // no pay channel bound in Beijing: the SDK sends the rider to bind one
            JsonObject refused = subwayAnswer("0000", "", null);
            refused.addProperty("subCode", "B1150706");
            refused.addProperty("subMessage", "Bind a pay channel to ride in Beijing");
            send(ex, 200, refused);
            return;
        }
        JsonObject data = new JsonObject();
        switch (path) {
            case "qrcode/data":
                data.addProperty("cardNum", hex(sha256(openId)).substring(0, 16));
                data.addProperty("qrCodeNub", "20");
                break;
            case "qrcode/sign": {
                byte[] publicKey = Base64.getDecoder().decode(str(body, "publicKey"));
                long offset = System.currentTimeMillis() / 1000L - 1483200000L + 24 * 3600L;
                ByteArrayOutputStream sign = new ByteArrayOutputStream();
                sign.write(0x01);
                for (int shift = 24; shift >= 0; shift -= 8) {
                    sign.write((int) (offset >>> shift));
                }
                sign.write(publicKey, 0, publicKey.length);
                byte[] mac = sha256(openId + hex(publicKey) + offset);
                sign.write(mac, 0, 16);
                data.addProperty("signatureData", Base64.getEncoder().encodeToString(sign.toByteArray()));
                break;
            }
            case "qrcode/business/status":
                data.addProperty("cardNum", hex(sha256(openId)).substring(0, 16));
                break;
            case "trip/matched":
            case "trip/matching":
            case "trip/abnormal": {
                JsonElement kept = backend.get("subwaycode/" + path + "/" + openId);
                JsonObject answer = subwayAnswer("0000", "", null);
                answer.add("resData", kept == null ? new JsonArray() : kept);
                send(ex, 200, answer);
                return;
            }
            default:
                break;
        }
        send(ex, 200, subwayAnswer("0000", "", data));
    }

    /**
     * Beijing's pay channels of a rider (data/sdk_bj_paychannels.json), each with its status as
     * the rider's agreements left it (kept under subwaycode/paychannel/<openId>): "0" not signed,
     * "2" signed, "1" signed and charged for the rides (ride-code business opened on it, or changed
     * to), "3" its cancelling under review. A signing is an order that the pay app completes; the
     * pay apps never report back here, so it stays "01" (signing) unless a test marks the channel signed.
     */
    private static JsonObject payChannel(MetroBackend backend, String path, JsonObject body, String openId) {
        String key = "subwaycode/paychannel/" + openId;
        JsonObject states = backend.get(key) == null ? new JsonObject() : backend.get(key).getAsJsonObject().deepCopy();
        JsonArray channels = backend.data("sdk_bj_paychannels").getAsJsonObject().getAsJsonArray("channels");
        JsonObject data = new JsonObject();
        if (path.equals("paychannel/list")) {
            JsonArray signed = new JsonArray();
            JsonArray unsigned = new JsonArray();
            for (JsonElement e : channels) {
                JsonObject channel = e.getAsJsonObject().deepCopy();
                String status = str(states, channel.get("payChannelType").getAsString());
                channel.addProperty("status", status.isEmpty() ? "0" : status);
                (status.isEmpty() || status.equals("0") || status.equals("4") ? unsigned : signed).add(channel);
            }
            data.add("signedPayChannel", signed);
            data.add("unSignPayChannel", unsigned);
            return subwayAnswer("0000", "", data);
        }
        if (path.equals("paychannel/sign/result")) {
            JsonElement order = backend.get("subwaycode/order/" + str(body, "orderNum"));
            if (order == null || !openId.equals(str(order.getAsJsonObject(), "openId"))) {
                return subwayAnswer("B3150820", "no such signing order", null);
            }
            String type = str(order.getAsJsonObject(), "payChannel");
            boolean done = str(states, type).equals("1") || str(states, type).equals("2");
            data.addProperty("payChannelID", MetroBackend.find(channels, "payChannelType", type).get("payChannelId").getAsString());
            data.addProperty("signStatus", done ? "00" : "01");
            return subwayAnswer("0000", "", data);
        }
        // sign names the channel by its type; business/open, change and cancel by its id
        JsonObject channel = path.equals("paychannel/sign")
                ? MetroBackend.find(channels, "payChannelType", str(body, "payChannel"))
                : MetroBackend.find(channels, "payChannelId", str(body, path.equals("qrcode/business/open") ? "businessParam" : "payChannelNum"));
        if (channel == null) {
            return subwayAnswer("B3150810", "unknown pay channel", null);
        }
        String type = channel.get("payChannelType").getAsString();
        String status = str(states, type);
        boolean signed = status.equals("1") || status.equals("2");
        if (path.equals("paychannel/sign")) {
            if (signed || status.equals("3")) {
                return subwayAnswer("B3150851", "this pay channel is signed already", null);
            }
            String orderNum = "BJ" + System.currentTimeMillis() + Integer.toHexString(openId.hashCode());
            JsonObject order = new JsonObject();
            order.addProperty("openId", openId);
            order.addProperty("payChannel", type);
            backend.put("subwaycode/order/" + orderNum, order);
            data.addProperty("orderNum", orderNum);
            data.addProperty("token", type.equals("41") ? "{\"appid\":\"wxbjmetro\",\"pre_entrustweb_id\":\"" + orderNum + "\"}"
                    : "external_agreement_no=" + orderNum + "&personal_product_code=GENERAL_WITHHOLDING_P&sign_scene=INDUSTRY|METRO");
            return subwayAnswer("0000", "", data);
        }
        if (!signed) {
            return subwayAnswer("B3150811", "this pay channel is not signed", null);
        }
        if (path.equals("paychannel/cancel")) {
            states.addProperty(type, "3");
        } else {
            for (String other : states.keySet()) {
                if (str(states, other).equals("1")) {
                    states.addProperty(other, "2");
                }
            }
            states.addProperty(type, "1");
        }
        backend.put(key, states);
        return subwayAnswer("0000", "", null);
    }

    /** Whether the rider signed one of Beijing's pay channels ("1" or "2" in the rider's agreements). */
    private static boolean channelSigned(MetroBackend backend, String openId) {
        JsonElement states = backend.get("subwaycode/paychannel/" + openId);
        if (states == null) {
            return false;
        }
        for (String type : states.getAsJsonObject().keySet()) {
            String status = str(states.getAsJsonObject(), type);
            if (status.equals("1") || status.equals("2")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject subwayAnswer(String code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", code);
        answer.addProperty("resMessage", message);
        answer.addProperty("subCode", code);
        answer.addProperty("subMessage", message);
        if (data != null) {
            answer.add("resData", data);
        }
        return answer;
    }

    // --- network map: a token, the stations and the tile archive

    private static void map(MetroBackend backend, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex);
        if (path.endsWith("/oauth/token")) {
            // Only the query string is read for grant_type, and no client credentials are checked.
            // The OAuth 2.0 standard instead has the client send grant_type in a form-encoded
            // request body and authenticate. A refused grant also gets a 400 with {"msg": ...}
            // here, where the standard answers with an "error" field of "unsupported_grant_type".
            if (!"client_credentials".equals(query.get("grant_type"))) {
                send(ex, 400, error("unsupported grant type"));
                return;
            }
            // The token answer carries only access_token, whereas the OAuth 2.0 standard also
            // requires token_type in it. The token is not kept, and none of the station, notice or
            // tile paths below asks for it.
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            send(ex, 200, token);
        } else if (path.endsWith("/getMapStationInfo/v1")) {
            JsonElement stations = backend.data("sdk_map_stations");
            JsonObject answer = new JsonObject();
            JsonObject mapInfo = new JsonObject();
            mapInfo.addProperty("version", "1");
            mapInfo.addProperty("zipUrl", backend.baseUrl() + "/sjmap/tiles.zip");
            answer.add("mapInfo", mapInfo);
            answer.add("stationInfo", stations == null ? new JsonArray() : stations);
            send(ex, 200, answer);
        } else if (path.endsWith("/getTosInfo/v1")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            JsonArray information = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("color", "#2E7D32");
            line.addProperty("info", "All lines are running normally.");
            information.add(line);
            answer.add("information", information);
            answer.add("content", new JsonArray());
            send(ex, 200, answer);
        } else if (path.endsWith("/tiles.zip")) {
            byte[] zip = tiles();
            ex.getResponseHeaders().set("Content-Type", "application/zip");
            ex.sendResponseHeaders(200, zip.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(zip);
            }
        } else {
            send(ex, 404, error("unknown path " + path));
        }
    }

    /** the map's tile folders, one light tile each, as a zip */
    private static byte[] tiles() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String folder : new String[]{"line_bg", "tos_base", "statname"}) {
                zip.putNextEntry(new ZipEntry(folder + "/0_0.png"));
                zip.write(png(64, 64, 0xF5, 0xF5, 0xF5));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A w x h PNG of one colour. */
    static byte[] png(int w, int h, int r, int g, int b) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // --- helpers

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (!text.startsWith("{")) {
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> e : parse(text).entrySet()) {
                form.addProperty(e.getKey(), e.getValue());
            }
            return form;
        }
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? new HashMap<>() : parse(q);
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("msg", message);
        return e;
    }

    private static void send(HttpExchange ex, int status, JsonElement answer) throws IOException {
        byte[] bytes = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
