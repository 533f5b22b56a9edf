/*
 * Receives the auth string, its signature and the sign type from the host.
 */
package com.torderix.sdk.core.callback;

public interface AppAuthCallback {
    void onAuthResult(String authStr, String signature, String signType);
}
