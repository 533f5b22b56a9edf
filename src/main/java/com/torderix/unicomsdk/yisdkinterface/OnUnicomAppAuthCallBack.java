/*
 * BwtUnicomSDK passes cityId as authExtra, and the host must answer through apply for the flow to
 * continue.
 */
package com.torderix.unicomsdk.yisdkinterface;

/**
 * SDK 需要接入方签名授权请求时回调
 */
public interface OnUnicomAppAuthCallBack {
    void onAppAuth(String appId, String apiKey, String platPublicKey, String authRequest, String authExtra, OnUnicomAuthApplyCallBack apply);
}
