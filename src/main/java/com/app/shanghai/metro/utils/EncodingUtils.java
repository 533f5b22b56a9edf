package com.app.shanghai.metro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes and barcodes drawn with ZXing. The QR forms return PNG bytes (null when the content
 * can't be encoded), with an optional logo drawn in the middle.
 */
public class EncodingUtils {

    private static Bitmap qrBitmap(String content, int width, int height, Bitmap logo, int margin,
                                   ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        Bitmap bitmap = toBitmap(matrix);
        if (logo != null) {
            Canvas canvas = new Canvas(bitmap);
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] qr(String content, int width, int height, Bitmap logo, int margin,
                             ErrorCorrectionLevel level) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        try {
            return png(qrBitmap(content, width, height, logo, margin, level));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] createQRImage(String content, int width, int height, Bitmap logo) {
        return qr(content, width, height, logo, 1, ErrorCorrectionLevel.L);
    }

    public static byte[] createQRCode(String content, int width, int height, Bitmap logo) {
        return qr(content, width, height, logo, 1, ErrorCorrectionLevel.H);
    }

    public static byte[] createHangZhouQRImage(String content, int width, int height, Bitmap logo) {
        return qr(content, width, height, logo, 0, ErrorCorrectionLevel.M);
    }

    public static byte[] createQRImageNingBo(String content, int width, int height, Bitmap logo) {
        return qr(content, width, height, logo, 0, ErrorCorrectionLevel.M);
    }

    /** A CODE-128 barcode; with displayCode the text is written under the bars. */
    public static Bitmap createBarcode(String content, int width, int height, boolean displayCode) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        int textHeight = displayCode ? height / 4 : 0;
        try {
            BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height - textHeight);
            Bitmap bars = toBitmap(matrix);
            if (!displayCode) return bars;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bars, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(content, width / 2f, height - textHeight * 0.2f, paint);
            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
