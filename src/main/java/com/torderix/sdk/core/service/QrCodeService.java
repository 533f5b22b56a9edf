/*
 * Checks a certificate against the user, card and scope, builds an offline code from the app id,
 * scope and certificate, and reports the result to the callback. The indexed value for the user
 * and card is stored only after a code has been built. Every callback call happens on the caller's
 * thread, before the method returns.
 */
package com.torderix.sdk.core.service;

import com.torderix.a.a.qrcode.OfflineQrcodeGenerator;
import com.torderix.cert.auth.CertAuthHelper;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.sdk.core.callback.EntityCallback;
import com.torderix.sdk.core.cert.AuthResult2;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.util.result.ResultQuad;
import com.torderix.session.storage.PreferenceStore;

/**
 * 按证书本地生成城市离线码：先按规则检查证书，再生成并计数
 */
public class QrCodeService {
    private static final QrCodeService INSTANCE = new QrCodeService();

    public static QrCodeService getInstance() {
        return INSTANCE;
    }

    public void getQrCodeByAuth(String userId, String cardId, String serviceScope, String signType, String messageKey,
                                CertInfo certInfo, Object extra, EntityCallback callback, String tag) {
        CertAuthHelper helper = new CertAuthHelper(certInfo);
        ResultQuad<Boolean, String, Boolean, Boolean> check = helper.checkAuth(userId, cardId, serviceScope, false, false);
        // A null or false first element counts as a failed check, and the check's own message is
        // passed on to the caller.
        if (!Boolean.TRUE.equals(check.first)) {
            callback.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), check.second);
            return;
        }
        String code = new OfflineQrcodeGenerator().generate(SdkConfig.getAppId(), serviceScope, certInfo);
        // A null code means generation failed, so the enum's fixed message is reported instead of
        // a check message.
        if (code == null) {
            callback.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), ErrorCode.CREATE_OFFLINECODE_FAIL.getMessage());
            return;
        }
        PreferenceStore.appendIndexedValue(userId, cardId);
        // The long count of valid seconds is narrowed to int, which keeps only its low 32 bits.
        callback.onSuccess(new AuthResult2(code, certInfo.getEncodeType(), (int) helper.getTotalValidSeconds()));
    }
}
