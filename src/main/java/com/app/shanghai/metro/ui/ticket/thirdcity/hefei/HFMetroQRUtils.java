package com.app.shanghai.metro.ui.ticket.thirdcity.hefei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.shanghai.metro.utils.EncodingUtils;

/**
 * Draws a Hefei ride code as a QR image.
 */
public final class HFMetroQRUtils {

    private HFMetroQRUtils() {
    }

    /** The QR image of the content at the size asked; throws when the content can't be drawn. */
    public static Bitmap createQRImage(String content, int width, int height) {
        byte[] png = EncodingUtils.createQRImage(content, width, height, null);
        if (png == null) {
            throw new IllegalArgumentException("cannot draw a QR code of " + content);
        }
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
