package com.belnovik.subwaycode.sdk.internal.qrcode.util;

/**
 * The listener for the result of a payment-channel agreement, which arrives after the rider comes
 * back from the payment app.
 */
public class CallbackHolder {
    public static SignResultCallback signResultCallback;

    public interface SignResultCallback {
        void onSuccess(String payChannelId);

        void onFailure(int code, String message);
    }
}
