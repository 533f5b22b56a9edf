/*
 * Saves the key factor as JSON text in private preferences, under a key built from the current
 * user id, so each user has their own entry, and reads it back field by field. getMode loads the
 * factor fresh on each call and compares the current Unix time with expireOf and the refresh
 * interval. XMBRTLib.init must have run first, because both the preferences and the key come from
 * it.
 */
package com.quavevo.xmbrtlib.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.bean.CodeInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the rider's key factor (in the library's preferences, per user) and tells how the code
 * may start: 1001 the factor is valid, 1002 it is valid but ends within its refresh interval (show
 * it and ask for a new token), 1003 there is none or it has ended (ask for a token first). The
 * factor holds the server time (hex seconds, digits 0-7) and the validity (hex minutes, digits 13
 * on).
 */
public class CodeInfoStore {
    public static final CodeInfoStore INSTANCE = new CodeInfoStore();
    private static final String PREFS = "xmbrt_code_info";

    private CodeInfoStore() {
    }

    public static CodeInfoBean getCodeInfo() {
        return INSTANCE.load();
    }

    /**
     * commit writes synchronously before returning. A null field is left out of the JSON and loads
     * back as an empty string.
     */
    public void saveCodeInfo(CodeInfoBean bean) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", bean.getCityCode());
            json.put("businessCode", bean.getBusinessCode());
            json.put("merchantNo", bean.getMerchantNo());
            json.put("merchantAcc", bean.getMerchantAcc());
            json.put("conProKey", bean.getConProKey());
            json.put("factor", bean.getFactor());
            json.put("token", bean.getToken());
            json.put("userAuth", bean.getUserAuth());
            json.put("bankMac", bean.getBankMac());
            json.put("cardType", bean.getCardType());
            json.put("cardCnt", bean.getCardCnt());
            json.put("dataMac", bean.getDataMac());
            json.put("refreshInterval", bean.getRefreshInterval());
            json.put("rfu", bean.getRfu());
            json.put("remark", bean.getRemark());
            prefs().edit().putString(key(), json.toString()).commit();
        } catch (JSONException e) {
            // JSONException is turned into an unchecked exception, so callers need no handler.
            throw new IllegalStateException(e);
        }
    }

    public int getMode() {
        CodeInfoBean bean = load();
        // 14 characters is the shortest factor that reaches digit 13, where the validity starts.
        if (bean == null || bean.getFactor() == null || bean.getFactor().length() < 14) {
            return 1003;
        }
        long expire = expireOf(bean.getFactor());
        long now = System.currentTimeMillis() / 1000L;
        if (now >= expire) {
            return 1003;
        }
        // A missing or non-numeric interval counts as 0, and then 1002 is never returned, because
        // now >= expire has already been answered with 1003.
        long interval = 0;
        try {
            interval = Long.parseLong(bean.getRefreshInterval());
        } catch (NumberFormatException ignore) {
        }
        // e.g. expire 5400 and interval 600: now 4700 gives 1001, now 4800 gives 1002, and now
        // 5400 already gave 1003 above.
        return now >= expire - interval ? 1002 : 1001;
    }

    /** server time plus the validity, in Unix seconds */
    public static long expireOf(String factor) {
        // e.g. first eight digits "00000E10" give 3600 seconds, and a validity of 30 minutes adds
        // 1800, for 5400.
        return Long.parseLong(factor.substring(0, 8), 16) + HexUtils.hexToInt(factor.substring(13)) * 60L;
    }

    private CodeInfoBean load() {
        // Gives null when nothing is stored for this user, and also when the stored text is not
        // valid JSON.
        String text = prefs().getString(key(), null);
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            CodeInfoBean bean = new CodeInfoBean();
            bean.setCityCode(json.optString("cityCode"));
            bean.setBusinessCode(json.optString("businessCode"));
            bean.setMerchantNo(json.optString("merchantNo"));
            bean.setMerchantAcc(json.optString("merchantAcc"));
            bean.setConProKey(json.optString("conProKey"));
            bean.setFactor(json.optString("factor"));
            bean.setToken(json.optString("token"));
            bean.setUserAuth(json.optString("userAuth"));
            bean.setBankMac(json.optString("bankMac"));
            bean.setCardType(json.optString("cardType"));
            bean.setCardCnt(json.optInt("cardCnt"));
            bean.setDataMac(json.optString("dataMac"));
            bean.setRefreshInterval(json.optString("refreshInterval"));
            bean.setRfu(json.optString("rfu"));
            bean.setRemark(json.optString("remark"));
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return XMBRTLib.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // One entry per user id, so a different user passed to init sees a different factor.
        return "code_info_" + XMBRTLib.getUserId();
    }
}
