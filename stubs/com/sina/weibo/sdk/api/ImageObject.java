// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central:
// a shared image, kept as PNG bytes like the SDK does.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, os);
        imageData = os.toByteArray();
    }
}
