// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// a city's ride code. The code comes from the city's servers, which this build can't reach, so each
// request reports an error to the listener.
package com.ucitychina.iafc.intercon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class QRCode {
    public static final String ERROR_UNAVAILABLE = "9999";

    public interface GetQrCodeListener {
        void onBimap(Bitmap bitmap, String transData);

        void onError(String code, String message);
    }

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

    /** Asks for a code now; the answer goes to the listener on the main thread. */
    public void getQRCode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ERROR_UNAVAILABLE, "city ride-code service not available");
                }
            }
        });
    }

    /** Starts asking for codes (the Qingdao code refreshes while started). */
    public void start() {
        running = true;
        getQRCode();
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
