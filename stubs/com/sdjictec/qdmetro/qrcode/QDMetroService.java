// Stand-in for the Qingdao metro ride-code SDK (com.sdjictec.qdmetro), not served by Maven Central:
// the ride code comes from Qingdao's servers, which this build can't reach, so start() reports an
// error to the code listener (the context itself, or one that was set).
package com.sdjictec.qdmetro.qrcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdjictec.qdmetro.qrcode.listener.OnCheckDeviceListener;
import com.sdjictec.qdmetro.qrcode.listener.OnShowQrCodeListener;

public class QDMetroService {
    public static final int ERROR_UNAVAILABLE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShowQrCodeListener showQrCodeListener;
    private OnCheckDeviceListener checkDeviceListener;
    private boolean started;

    public QDMetroService(Context context) {
        if (context instanceof OnShowQrCodeListener) {
            showQrCodeListener = (OnShowQrCodeListener) context;
        }
        if (context instanceof OnCheckDeviceListener) {
            checkDeviceListener = (OnCheckDeviceListener) context;
        }
    }

    public void setOnShowQrCodeListener(OnShowQrCodeListener listener) {
        this.showQrCodeListener = listener;
    }

    public void setOnCheckDeviceListener(OnCheckDeviceListener listener) {
        this.checkDeviceListener = listener;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && showQrCodeListener != null) {
                    showQrCodeListener.onShowQrCodeError(ERROR_UNAVAILABLE, "Qingdao ride-code service not available");
                }
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void destory() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        showQrCodeListener = null;
        checkDeviceListener = null;
    }
}
