// Stands in for mPaaS push's com.alipay.pushsdk.rpc.net.NetFactory: there is no push gateway here, so the
// binding of the push token to the vendor channel token is kept on the device (shared preferences
// "mpaas_push_binding") and reported as done.
package com.alipay.pushsdk.rpc.net;

import android.content.Context;
import android.content.SharedPreferences;

public class NetFactory {
    private static final NetFactory INSTANCE = new NetFactory();

    public static NetFactory getIns() {
        return INSTANCE;
    }

    public ResultBean report(Context context, String token, int channelType, String channelToken) {
        SharedPreferences prefs = context.getSharedPreferences("mpaas_push_binding", Context.MODE_PRIVATE);
        prefs.edit().putString("token", token).putInt("channelType", channelType)
                .putString("channelToken", channelToken).apply();
        return new ResultBean(true, "100", "bound");
    }
}
