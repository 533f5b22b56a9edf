package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.app.shanghai.metro.utils.EncodingUtils;

/**
 * Draws a Guangzhou ride code as a square QR image with the metro's logo in its middle.
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    /** logoScale is the logo's side as a part of the code's side (0.16: a sixth). */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoScale) {
        byte[] png = EncodingUtils.createQRCode(content, size, size, null);
        if (png == null) {
            return null;
        }
        Bitmap qr = BitmapFactory.decodeByteArray(png, 0, png.length).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int side = (int) (size * logoScale);
            int left = (size - side) / 2;
            new Canvas(qr).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        }
        return qr;
    }
}
