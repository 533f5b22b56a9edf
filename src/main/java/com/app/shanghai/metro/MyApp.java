package com.app.shanghai.metro;

import android.app.Application;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import java.util.Collections;

/**
 * The Application: keeps the instance the app's helpers reach it by, puts the language chosen in
 * the settings in force, and sets up the RPC client so that every call carries the login token. The backend's address is a setting: the system
 * property metro.backend.url, else the RPC client's default on this machine.
 */
public class MyApp extends Application {

    /** Where the login token is kept (AppUserInfoUitl writes it under this key). */
    private static final String AUTHTOKEN = "AUTHTOKEN";
    private static MyApp sInstance;

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        com.belnovik.subwaycode.sdk.common.RPSDK.init(this);
        com.torderix.draneria.TJMetroSdk.getInstance().init(this);
        // The language picked in the settings ("languageStatus") is in force from this start on.
        String chosen = SharePreferenceUtils.getString("languageStatus");
        if (!chosen.isEmpty()) {
            SharePreferenceUtils.putString("language", chosen);
        }
        RpcService.setHeaders(() -> {
            String token = ACache.get(this).getAsString(AUTHTOKEN);
            return token == null || token.isEmpty()
                    ? Collections.emptyMap() : Collections.singletonMap("authToken", token);
        });
    }
}
