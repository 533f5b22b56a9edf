// Stand-in for the China Merchants Bank pay SDK (cmbapi), not served by Maven Central:
// the bank's app and pages can't be reached from this build, so every request is answered unpaid
// (respCode -1) to the handler given to handleIntent.
package cmbapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class CMBApi {
    public static final int RESP_UNPAID = -1;

    private final String appId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CMBEventHandler handler;

    CMBApi(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void handleIntent(Intent intent, CMBEventHandler handler) {
        this.handler = handler;
    }

    public void sendReq(CMBRequest req) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResp(new CMBResponse(RESP_UNPAID, "CMB payment not available"));
                }
            }
        });
    }
}
