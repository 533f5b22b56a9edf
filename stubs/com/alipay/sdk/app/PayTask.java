// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask: no payment can be made here, so every order
// answers unpaid (resultStatus 6001, the user left without paying) unless a test has set the answer.
// As the pay service does, a paid answer (9000) is first told to the merchant's server: a POST of the
// order's out_trade_no and trade_status=TRADE_SUCCESS to its notify_url, read against the app's backend
// (RpcService's base URL, the setting metro.backend.url), before payV2 returns.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import com.alipay.mobile.framework.service.common.RpcService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Tests only: the answer every payV2 gives from now on; null restores unpaid. */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> preset = testResult;
        if (preset != null) {
            if ("9000".equals(preset.get("resultStatus"))) {
                notifyMerchant(String.valueOf(orderInfo));
            }
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Order not paid: payments are not available");
        result.put("result", "");
        return result;
    }

    /** Tells the order's notify_url (none: nobody to tell) that its trade is paid; a failure leaves the app's own upload. */
    private static void notifyMerchant(String orderInfo) {
        Matcher notifyUrl = Pattern.compile("notify_url=([^&]+)").matcher(orderInfo);
        Matcher tradeNo = Pattern.compile("\"out_trade_no\":\"([^\"]+)\"").matcher(orderInfo);
        if (!notifyUrl.find() || !tradeNo.find()) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(new URL(RpcService.getBaseUrl()), notifyUrl.group(1)).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("out_trade_no=" + tradeNo.group(1) + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            conn.getResponseCode();
            conn.disconnect();
        } catch (IOException e) {
            Log.w("PayTask", "payment notice not delivered: " + e);
        }
    }

    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = payV2(orderInfo, showLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={}";
    }
}
