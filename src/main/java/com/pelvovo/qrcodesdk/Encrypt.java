package com.pelvovo.qrcodesdk;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's settings for an environment (1 test, 2 production), as the Base64 JSON that
 * QRCode.getString reads: addresses under the backend from the system property
 * "metro.backend.url" (this machine by default), cache keys and the protocol's field names.
 */
class Encrypt {

    static String getEnvStr(int env) {
        String backend = System.getProperty("metro.backend.url", "http://127.0.0.1:8765");
        String prefix = env == 1 ? "/ningbo-test" : "/ningbo";
        try {
            JSONObject json = new JSONObject();
            json.put("a", backend + prefix);
            json.put("b", "/itps/api/app/{channel}/qrcode/list");
            json.put("c", "/itps/api/app/{channel}/user/auth");
            json.put("d", "/itps/api/app/{channel}/across/list");
            json.put("e", "nbqrcode");
            json.put("f", "nbqrcode_time_difference");
            json.put("g", "nbqrcode_json_");
            json.put("h", "GuidUser");
            json.put("i", "Channel");
            json.put("j", "Code");
            json.put("k", "Data");
            json.put("l", "Token");
            json.put("m", "Message");
            json.put("n", "ITPS-TOKEN");
            json.put("o", "application/json; charset=utf-8");
            json.put("p", "/api/card/canbind");
            json.put("q", "/api/card/bind");
            json.put("r", "/itps/api/app/{channel}/card/list");
            json.put("s", backend + prefix + "/ucity");
            json.put("t", "UCITY-TOKEN");
            return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
