// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// a city's ride code. The city's code server is stood in for by the backend (operation
// "intercon.getQrCode", which refuses a rider not registered with the city or with no signed pay
// channel); the code is drawn as a QR bitmap and handed to the listener with the card config.
package com.ucitychina.iafc.intercon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCode {
    public interface GetQrCodeListener {
        void onBimap(Bitmap bitmap, String transData);

        void onError(String code, String message);
    }

    /** How often a started code is asked for anew. */
    static final long REFRESH_MS = 30_000;
    private static QRCode started;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String targetOrgId;
    private final String appScheme;
    private GetQrCodeListener listener;
    private boolean running;

    public QRCode(Context context, String targetOrgId, String appScheme, GetQrCodeListener listener) {
        this.targetOrgId = targetOrgId;
        this.appScheme = appScheme;
        this.listener = listener;
    }

    public String getTargetOrgId() {
        return targetOrgId;
    }

    public String getAppScheme() {
        return appScheme;
    }

    /** Asks the city's server for a code now; the answer goes to the listener on the main thread. */
    public void getQRCode() {
        new Thread(() -> {
            Runnable answer;
            try {
                JsonObject res = (JsonObject) RpcService.call("intercon.getQrCode",
                        "{\"orgId\":\"" + targetOrgId + "\"}", JsonObject.class);
                if (res.has("qrCode")) {
                    Bitmap bitmap = draw(res.get("qrCode").getAsString());
                    String config = res.has("cardConfig") ? res.get("cardConfig").toString() : null;
                    answer = () -> listener.onBimap(bitmap, config);
                } else {
                    answer = () -> listener.onError(res.get("errCode").getAsString(), res.get("errMsg").getAsString());
                }
            } catch (RpcException e) {
                answer = () -> listener.onError(String.valueOf(e.getCode()), e.getMsg());
            }
            Runnable post = answer;
            handler.post(() -> {
                if (listener != null) {
                    post.run();
                }
            });
        }).start();
    }

    private static Bitmap draw(String code) {
        try {
            int size = 400;
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = m.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Asks for a new code every REFRESH_MS until stopped (the Qingdao code refreshes itself); one code runs at a time. */
    public void start() {
        if (started != null && started != this) {
            started.stop();
        }
        started = this;
        running = true;
        handler.postDelayed(this::refresh, REFRESH_MS);
    }

    private void refresh() {
        getQRCode();
        handler.postDelayed(this::refresh, REFRESH_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isRunning() {
        return running;
    }

    public void destroyQRCode() {
        stop();
    }

    public void destory() {
        stop();
        listener = null;
    }
}
