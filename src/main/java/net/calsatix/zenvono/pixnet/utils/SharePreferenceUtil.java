/*
 * Wraps one private preferences file, named by the caller, that stores a version string and an
 * access token.
 */
package net.calsatix.zenvono.pixnet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The map's saved state: its data version and the service access token.
 */
public class SharePreferenceUtil {
    private final SharedPreferences prefs;

    public SharePreferenceUtil(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getVersion() {
        // A missing key reads as the empty string, never null.
        return prefs.getString("version", "");
    }

    public void setVersion(String version) {
        // apply() saves in the background, and the value is readable immediately.
        prefs.edit().putString("version", version).apply();
    }

    public String getAccessToken() {
        return prefs.getString("access_token", "");
    }

    public void setAccessToken(String token) {
        prefs.edit().putString("access_token", token).apply();
    }
}
