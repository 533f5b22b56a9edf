/*
 * onQrCodeBitmap is a default alias that forwards to onQrCodeGenerated, so implementers override
 * only that method.
 */
package com.torderix.yisdk.qrcode;

import android.graphics.Bitmap;

/** 码图生成 */
public interface BitmapListener {
    void onQrCodeGenerated(Bitmap bitmap);

    default void onQrCodeBitmap(Bitmap bitmap) {
        onQrCodeGenerated(bitmap);
    }
}
