/*
 * Builds a new header map on each call, with fresh nonce, timestamp and sequence values.
 */
package com.torderix.sdk.core.http;

import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.http.util.SequenceGenerator;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.util.mac.MacUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求头：appId、随机数、时间戳、序号、签名类型与以 signKey 算出的签名
 */
public class HeaderBuilder {
    public static Map<String, String> buildHeaders(String signType, String signKey, String messageKey) {
        Map<String, String> headers = new HashMap<>();
        String nonce = RequestUtil.getRandomNumbers();
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String sequence = SequenceGenerator.nextSequence();
        headers.put("appId", SdkConfig.getAppId());
        headers.put("nonce", nonce);
        headers.put("timestamp", timestamp);
        headers.put("sequence", sequence);
        headers.put("signType", signType);
        headers.put("messageKey", messageKey);
        // Only appid, nonce, sequence and timestamp are signed, in that order; signType and
        // messageKey are not, and the signed key is lowercase appid while the header key is appId.
        String content = "appid=" + SdkConfig.getAppId() + "&nonce=" + nonce + "&sequence=" + sequence + "&timestamp=" + timestamp;
        // A null signKey sends an empty signature instead of failing.
        headers.put("signature", signKey == null ? "" : MacUtil.createMac(content, signKey, 0));
        return headers;
    }
}
