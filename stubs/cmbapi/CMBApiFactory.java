// Stand-in for the China Merchants Bank pay SDK (cmbapi), not served by Maven Central: holds the api.
package cmbapi;

import android.content.Context;

public class CMBApiFactory {
    private static CMBApi api;

    public static CMBApi createCMBAPI(Context context, String appId) {
        api = new CMBApi(appId);
        return api;
    }

    public static CMBApi getCMBApi() {
        return api;
    }
}
