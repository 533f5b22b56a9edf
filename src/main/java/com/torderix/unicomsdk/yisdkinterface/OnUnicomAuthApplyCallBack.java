/*
 * The host's signed reply; BwtUnicomSDK forwards all three values to /cq/auth.
 */
package com.torderix.unicomsdk.yisdkinterface;

public interface OnUnicomAuthApplyCallBack {
    void needAuthCallBack(String authStr, String signature, String signType);
}
