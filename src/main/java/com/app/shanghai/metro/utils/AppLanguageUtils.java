package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: "zh" or "en".
 */
public class AppLanguageUtils {
    /** The saved choice, else the system language; anything other than English counts as "zh". */
    public static String getCurrentLanguage() {
        String saved = SharePreferenceUtils.getString("language");
        String lang = TextUtils.isEmpty(saved) || "none".equals(saved) ? Locale.getDefault().getLanguage() : saved;
        return "en".equals(lang) ? "en" : "zh";
    }

    /** A context whose resources use the given language code; empty or "none" keeps the system one. */
    public static Context attachBaseContext(Context context, String language) {
        if (TextUtils.isEmpty(language) || "none".equals(language)) return context;
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
