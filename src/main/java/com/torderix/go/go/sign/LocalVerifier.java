/*
 * Checks an incoming request's signature against its headers and UTF-8 body, returning true as
 * soon as one verification passes. The app id and signature each have a second header spelling
 * tried when the first is empty, and the verifying public key is either the platform key or one
 * found in CertRegistry through the request's access key. Every failure path builds a diagnostic
 * message and logs it before returning false.
 */
package com.torderix.go.go.sign;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.CertRegistry;
import com.torderix.go.go.verify.go.SignVerifier;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LocalVerifier {
    public static boolean verifyLocal(Map<String, String> headers, byte[] body, RequestInfo requestInfo) {
        String failLog;
        String platpublickey = null;
        String accessappid = null;
        String accesspublickey = null;
        String accessprivatekey = null;
        // The body runs once; do-while(false) lets break jump to the shared logging at the end.
        do {
            // When headers and body fail CheckUtils.hasContent, this block is skipped and the
            // "parameters empty" message is logged instead.
            if (CheckUtils.hasContent(headers, body)) {
                // The body is decoded as UTF-8.
                String bodyDataStr = new String(body, StandardCharsets.UTF_8);
                String appId = headers.get("appId");
                if (CheckUtils.isEmpty(appId)) {
                    appId = headers.get("appid");
                }
                String signature = headers.get("signature");
                if (CheckUtils.isEmpty(signature)) {
                    signature = headers.get("Signature");
                }
                // Only appId and signature have fallback spellings; nonce, timestamp and sequence
                // must match exactly.
                String nonce = headers.get("nonce");
                String timestamp = headers.get("timestamp");
                String sequnce = headers.get("sequence");
                // prepare runs before any RequestInfo getter below is read.
                requestInfo.prepare();
                platpublickey = requestInfo.getPlatformPublicKey();
                // 平台 appId 或未配置 accessKey 时用平台公钥验签，否则用 accessKey 对应的公钥
                if (CheckUtils.isEqual(appId, requestInfo.getAppId()) || CheckUtils.isEmpty(requestInfo.getAccessKey())) {
                    if (SignVerifier.verify(appId, timestamp, nonce,sequnce, signature, bodyDataStr, platpublickey, requestInfo.getSignConfig())) {
                        return true;
                    }
                } else {
                    // With no registry entry for the access key, accesspublickey stays null,
                    // verification is skipped and control falls through to the failure log.
                    AccessKeyInfo accessKeyInfo = CertRegistry.getInstance().getAccessKeyInfo(requestInfo.getAccessKey());
                    if (CheckUtils.isNotNull(accessKeyInfo)) {
                        accesspublickey = accessKeyInfo.getPublicKey();
                        accessappid = accessKeyInfo.getAppId();
                        accessprivatekey = accessKeyInfo.getPrivateKey();
                    }
                    if (CheckUtils.isNotEmpty(accesspublickey) && SignVerifier.verify(appId, timestamp, nonce,sequnce, signature, bodyDataStr, accesspublickey, requestInfo.getSignConfig())) {
                        return true;
                    }
                }

                StringBuilder builder = LogStrings.newBuilderThreeStrings("本地验签失败：body:", bodyDataStr, "; \nheader:");
                builder.append(JsonUtil2.mapToJson(headers));
                builder.append("; \nappid:");
                builder.append(appId);
                builder.append("; \nplatPublicKey:");
                builder.append(platpublickey);
                LogStrings.appendFourStrings(builder, "; \naccessappid:", accessappid, "; \naccesspublickey:", accesspublickey);
                // The access private key is logged only as "***", or as null when none was found.
                failLog = LogStrings.appendPairAndGet(builder, "; \naccessprivatekey:",
                        accessprivatekey == null ? null : "***");
                break;
            }
            failLog = "本地验签失败：参数为空!"+"\nbody:"+body+"; \nheader:"+ JsonUtil2.mapToJson(headers);
        } while (false);
        SdkSignHelper.logDebug(failLog);
        return false;
    }
}
