/*
 * Read-only result passed to onSuccess; BwtUnicomSDK.Result implements it.
 */
package com.torderix.unicomsdk.yientity;

import android.graphics.Bitmap;

/**
 * 乘车码结果：码图与有效秒数
 */
public interface IQrCodeResult {
    Bitmap getBitmap();

    int getExpiresIn();
}
