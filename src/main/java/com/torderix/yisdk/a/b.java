/*
 * Two-step DdhBridge. requestQrCode checks Bluetooth, remembers the parameters, and asks the host
 * for auth info, sending the user's mobile as userId along with the city. The host answers through
 * sendAuthInfo, which draws certCode, userToken and factor into a bitmap and clears the pending
 * request. Listener calls go through the interfaces' default methods (onStateChange, onError,
 * loadQrCode, onQrCodeBitmap), which forward to their abstract ones. A second requestQrCode before
 * the answer arrives replaces the remembered parameters.
 */
package com.torderix.yisdk.a;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import com.torderix.sdk.core.util.QrBitmaps;
import com.torderix.yisdk.qrcode.BitmapListener;
import com.torderix.yisdk.qrcode.DdhBridge;
import com.torderix.yisdk.qrcode.DdhCallback;
import com.torderix.yisdk.qrcode.DdhLocationListener;
import com.torderix.yisdk.qrcode.DdhRequestListener;
import com.torderix.yisdk.qrcode.DdhResponse;
import com.torderix.yisdk.qrcode.QrCodeParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 大都会乘车码的桥（页面按类名反射创建）：请码时先要授权信息，拿到后把凭证画成码图。
 * 蓝牙未开时报状态 3 并失败。
 */
public class b implements DdhBridge {
    private final Activity activity;
    private final DdhLocationListener authListener;
    private final BitmapListener bitmapListener;
    private final DdhRequestListener requestListener;
    private final DdhCallback stateListener;
    /**
     * Holds the request awaiting auth info. It is null when none is pending, and sendAuthInfo then
     * fails with 1002.
     */
    private QrCodeParams pending;

    public b(Activity activity, DdhLocationListener authListener, BitmapListener bitmapListener,
             DdhRequestListener requestListener, DdhCallback stateListener) {
        this.activity = activity;
        this.authListener = authListener;
        this.bitmapListener = bitmapListener;
        this.requestListener = requestListener;
        this.stateListener = stateListener;
    }

    @Override
    public void requestQrCode(QrCodeParams params) {
        // A missing adapter, which means the device has no Bluetooth, is treated the same as
        // Bluetooth being off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            stateListener.onStateChange(3);
            requestListener.onError("1005", "蓝牙未开启");
            return;
        }
        pending = params;
        Map<String, String> message = new HashMap<>();
        message.put("userId", params.getUserMobile());
        message.put("city", params.getCity());
        authListener.loadQrCode(message);
    }

    @Override
    public void sendAuthInfo(DdhResponse response) {
        // Requires a pending request plus userToken and certCode; factor is optional.
        if (pending == null || response == null || response.userToken == null || response.certCode == null) {
            requestListener.onError("1002", "授权信息为空");
            return;
        }
        // Plain concatenation: certCode C1, userToken T1 and factor F1 give C1T1F1, and a null
        // factor adds nothing.
        String content = response.certCode + response.userToken + (response.factor == null ? "" : response.factor);
        Bitmap bitmap = QrBitmaps.encode(content, 400);
        // Cleared before reporting, so the request is consumed whether drawing succeeds or fails.
        pending = null;
        if (bitmap == null) {
            requestListener.onError("1005", "生成二维码失败");
        } else {
            bitmapListener.onQrCodeBitmap(bitmap);
        }
    }
}
