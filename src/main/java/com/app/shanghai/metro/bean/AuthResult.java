/*
 * Reads the result map of an Alipay auth call into fields. The constructor copies three keys of
 * the map, then splits the result string on "&" and keeps the parts for alipay_open_id, auth_code
 * and result_code. Each value is the text after "key=", with one pair of wrapping quotes removed
 * when the caller asks for it. The getters only hand back what the constructor stored, so every
 * field that was not found stays null.
 */
package com.app.shanghai.metro.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: the map that the Alipay auth call returns (resultStatus, result, memo), with the
 * fields of the result string (success, result_code, auth_code, alipay_open_id, user_id) read out.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the quotes that wrap each value in the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null, so callers must check each getter's value for null.
        if (rawResult == null) {
            return;
        }
        // Only these three keys are read; any other key in the map is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // With no result string there is nothing more to parse, and the three parsed fields stay
        // null.
        if (result == null) {
            return;
        }
        // Each part is matched by the start of its key, then getValue drops "key=": the part
        // auth_code="X" gives "X" with its quotes, and the quotes go when removeBrackets is true.
        // Parts whose keys are not listed here, such as success, are skipped.
        for (String value : result.split("&")) {
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Removes at most one leading quote and one trailing quote; a null or empty string, or remove
     * being false, returns str unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Returns what follows the header; the caller has already matched the key at the start of
     * data.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
