package draneria.a;

import android.content.Context;

import com.torderix.draneria.TJMetroSdk;

/**
 * Settings of the Tianjin SDK: the app id, the server's RSA public key (Base64 X.509) that signs
 * the payload, and the rider's token. Values not set in memory are read from the "draneria_sdk"
 * preferences (APPID, PUBLICKEY, TOKEN).
 */
public class SdkConfig {
    public String appId;
    private String publicKey;
    private String token;

    public static class Holder {
        public static final SdkConfig INSTANCE = new SdkConfig();
    }

    public String getPublicKey() {
        if (publicKey == null) {
            publicKey = stored("PUBLICKEY");
        }
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getToken() {
        if (token == null) {
            token = stored("TOKEN");
        }
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private static String stored(String key) {
        Context context = TJMetroSdk.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("draneria_sdk", Context.MODE_PRIVATE).getString(key, null);
    }
}
