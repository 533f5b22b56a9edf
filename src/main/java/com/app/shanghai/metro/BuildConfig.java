package com.app.shanghai.metro;

/**
 * This build's constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.app.shanghai.metro";
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;
    /** The help centre page (served by the backend stand-in on this machine). */
    public static final String serviceHotline_url = AppConfig.Domain + "/h5/help.html";

    private BuildConfig() {
    }
}
