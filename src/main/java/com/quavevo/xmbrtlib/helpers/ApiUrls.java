package com.quavevo.xmbrtlib.helpers;

/**
 * Server of the library: the backend named by the system property "metro.backend.url" (this
 * machine by default). Paths are appended to the base, which ends with '/'.
 */
public class ApiUrls {
    public static class Host {
        public static String getBaseUrl() {
            return System.getProperty("metro.backend.url", "http://127.0.0.1:8765") + "/xmbrt/";
        }
    }
}
