package com.belnovik.subwaycode.sdk.internal.qrcode.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnovik.subwaycode.sdk.common.storage.SharedStorage;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.SignPayChannelCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens the Alipay app on the agreement page for the server's sign token. The result comes back
 * later through SubwayCodeSdk.queryStoredSignResult; here the started order is reported, or 2012
 * when the app is missing.
 */
public class PayAgreementLauncher {

    public static void startAlipaySign(Context activity, String token, SignPayChannelCallBack callBack) {
        try {
            String url = "alipays://platformapi/startapp?appId=60000157&sign_params=" + URLEncoder.encode(token, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(activity instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess(SharedStorage.getString("RPSDK_SIGN_PAYCHANNEL_ORDERNUM"));
            }
        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
            if (callBack != null) {
                callBack.onFailure(2012, "启动支付宝签约失败");
            }
        }
    }
}
