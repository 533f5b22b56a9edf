// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// the ride code comes from the city's servers, which this build can't reach, so a request reports
// an error to its listener.
package com.ucitychina.iafc.intercon;

import android.content.Context;
import android.graphics.Bitmap;

public class QRCode {
    public static final String ERROR_UNAVAILABLE = "9999";

    public interface GetQrCodeListener {
        void onBimap(Bitmap bitmap, String transData);

        void onError(String code, String message);
    }

    private final String targetOrgId;
    private final String appScheme;

    public QRCode(String targetOrgId, String appScheme) {
        this.targetOrgId = targetOrgId;
        this.appScheme = appScheme;
    }

    public String getTargetOrgId() {
        return targetOrgId;
    }

    public String getAppScheme() {
        return appScheme;
    }

    public void getQRCode(Context context, GetQrCodeListener listener) {
        if (listener != null) {
            listener.onError(ERROR_UNAVAILABLE, "city ride-code service not available");
        }
    }
}
