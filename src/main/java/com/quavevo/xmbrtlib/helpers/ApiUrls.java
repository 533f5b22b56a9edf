package com.quavevo.xmbrtlib.helpers;

/**
 * Server of the library: the backend named by the system property "metro.backend.url" (this
 * machine by default). Paths are appended to the base, which ends with '/'.
 */
public class ApiUrls {
    public static class Host {
        public static String getBaseUrl() {
            return System.getProperty("metro.backend.url", "http://localhost:8089") + "/xmbrt/";
        }
    }
}
